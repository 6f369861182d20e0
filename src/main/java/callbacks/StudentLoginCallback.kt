package callbacks

/**
 * What StudentLoginPresenter reports: the portal login code and its sequence number.
 */
interface StudentLoginCallback {
    fun onLoginCodeReceived(credentials: String?, sessionPin: Int?)
}
