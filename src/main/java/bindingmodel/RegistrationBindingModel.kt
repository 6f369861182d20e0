package bindingmodel

import androidx.databinding.BaseObservable

/**
 * The sign-up form: password, its confirmation and the terms, with the error of each field and
 * of the form (string ids; 0 flags a field without text) and the progress state. Every change
 * refreshes the whole form.
 */
class RegistrationBindingModel : BaseObservable() {
    var password: String = ""
        set(value) { field = value; notifyChange() }
    var confirmPassword: String = ""
        set(value) { field = value; notifyChange() }
    var passwordError: Int? = null
        set(value) { field = value; notifyChange() }
    var confirmPasswordError: Int? = null
        set(value) { field = value; notifyChange() }
    var formError: Int? = null
        set(value) { field = value; notifyChange() }
    var tncAccepted: Boolean = false
        set(value) { field = value; notifyChange() }
    var showProgress: Boolean = false
        set(value) { field = value; notifyChange() }
}
