package binding

import androidx.databinding.BaseObservable
import com.garsavex.parentapp.BR

/**
 * The forgot-password form: the mobile number typed in.
 */
class ForgotPasswordBindingModel : BaseObservable() {
    var mobileNo = ""
        set(mobile) {
            field = mobile
            notifyPropertyChanged(BR.mobileNo)
        }
}
