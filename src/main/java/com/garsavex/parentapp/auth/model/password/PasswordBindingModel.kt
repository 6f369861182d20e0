package com.garsavex.parentapp.auth.model.password

import androidx.databinding.BaseObservable

class PasswordBindingModel : BaseObservable() {

    var password: String = ""
        set(value) {
            field = value
            // Binding id of the password property
            notifyPropertyChanged(101)
        }
}
