/*
 * Holds an observable mobile number that notifies data-binding observers on every assignment.
 */
package com.garsavex.parentapp.auth.model.login

import androidx.databinding.BaseObservable

class LoginBindingModel: BaseObservable() {
    var mobileNo = ""
    set(mobile) {
        field = mobile
        notifyPropertyChanged(91)
    }
}
