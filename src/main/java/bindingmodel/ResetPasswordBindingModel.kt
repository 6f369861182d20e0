package bindingmodel

import androidx.databinding.BaseObservable
import com.garsavex.parentapp.BR

/**
 * The reset-password form: the new password.
 */
class ResetPasswordBindingModel : BaseObservable() {
    var password: String = ""
        set(value) {
            field = value
            // Only bindings that observe BR.password re-read their value; other properties of this
            // model are not refreshed.
            notifyPropertyChanged(BR.password)
        }
}
