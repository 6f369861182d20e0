/*
 * Validates a mobile number through MainLoginViewModel and routes to the next sign-in step, chosen
 * by the server's answer. Continue copies the field into the view model and starts validation; the
 * form prompt and the result arrive through LiveData. On success the result is cleared, and next
 * replaces the content with either the code step or the password step, passing both the same three
 * arguments. Two helpers shared by the sign-in steps live here as well: errorText maps a failed
 * result to a message, and loggedIn starts the session from a login result.
 */
package ph

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.LoginSession
import com.garsavex.parentapp.auth.domain.entity.LoginEntity
import com.garsavex.parentapp.auth.domain.entity.MobileResponseEntity
import com.garsavex.parentapp.auth.utils.AuthMarker
import com.garsavex.parentapp.auth.ui.viewmodel.MainLoginViewModel
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import base.FragmentBackHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import resource.ResourceStatus

/**
 * The goals screen of a guest that GoalsContainerActivity opens first: the mobile number step of
 * signing in. The server's answer picks the next step: a login code was sent (GoalOtpVerifyFragment),
 * or a password is entered or created (GoalOtpFragment).
 */
class ParentGoalsFragment : Fragment(R.layout.fragment_parent_goals), FragmentBackHandler {
    private val viewModel: MainLoginViewModel by viewModel()

    override fun shouldCloseOnBack(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mobile = view.requireViewById<EditText>(R.id.mobile_input)
        val message = view.requireViewById<TextView>(R.id.message)
        viewModel.formValidation.observe(viewLifecycleOwner) { prompt ->
            mobile.error = if (prompt == -1) null else getString(prompt)
        }
        viewModel.validatedData.observe(viewLifecycleOwner) { result ->
            val route = result?.data
            if (result?.status == ResourceStatus.SUCCESS && route != null) {
                // LiveData hands its last value to each new observer, so clearing it before
                // leaving keeps a rebuilt view from routing again after Back.
                viewModel.clearLiveData()
                // The number comes from the binding model that Continue filled, not from the
                // field.
                next(viewModel.loginBindingModel.mobileNo, route)
            } else {
                result?.let { message.text = errorText(it) }
            }
        }
        view.requireViewById<View>(R.id.btn_continue).setOnClickListener {
            message.text = null
            viewModel.loginBindingModel.mobileNo = mobile.text.toString()
            viewModel.validateMobile()
        }
    }

    private fun next(mobile: String, route: MobileResponseEntity) {
        val container = requireActivity() as GoalsContainerActivity
        val step = if (route.sendToOTPLogin) {
            // The SMS retriever starts only for the code step, and before its fragment is shown.
            container.startSmsRetriever()
            GoalOtpVerifyFragment()
        } else {
            GoalOtpFragment()
        }
        // Both steps get the same bundle and each reads only its own keys: the code step uses
        // "nextAttemptInMillis", the password step uses "sendToRegistration".
        step.arguments = bundleOf(
            "mobile" to mobile,
            "sendToRegistration" to route.sendToRegistration,
            "nextAttemptInMillis" to route.nextOTPLoginAttemptInMillis
        )
        container.replaceFragment(R.id.frmContent, step, true)
    }
}

/** The text a sign-in step shows for a failed call (nothing while it is loading). */
internal fun Fragment.errorText(result: Resource<*>): String? = when (result.status) {
    // ERROR shows the server's own message. Any status not listed here, SUCCESS included, gives
    // null, which clears the message.
    ResourceStatus.ERROR -> result.message
    ResourceStatus.NO_INTERNET -> getString(R.string.internet_check_msg)
    ResourceStatus.UNKNOWN -> getString(R.string.something_went_wrong)
    else -> null
}

/** A login's answer: a logged-in parent's session starts, a failure shows its text. */
internal fun Fragment.loggedIn(result: Resource<AuthMarker?>?, mobile: String, message: TextView) {
    val login = result?.data as? LoginEntity
    // The data must be a LoginEntity to supply the token the session starts with.
    if (result?.status == ResourceStatus.SUCCESS && login != null) {
        LoginSession.start(requireActivity(), login.token, mobile)
    } else {
        result?.let { message.text = errorText(it) }
    }
}
