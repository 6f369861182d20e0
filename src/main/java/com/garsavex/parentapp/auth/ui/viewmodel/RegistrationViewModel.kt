/*
 * Runs a sign-up form whose input lives in registrationBindingModel, with error and progress state
 * written back to it as string resource ids and flags. The two text watchers only clear errors
 * while the user types. validateRegistrationDetails is the only place errors are set.
 * registerUserDetails validates first, then calls the use case on an IO coroutine with the mobile
 * and token from commons, and maps the result status into signUpData. fetchCommons should run
 * before registering, because otherwise empty strings are sent.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.domain.entity.RegistrationEntity
import com.garsavex.parentapp.auth.ui.uimodel.RegistrationCommons
import usecase.RegistrationUseCase
import resource.Resource
import resource.ResourceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bindingmodel.RegistrationBindingModel

class RegistrationViewModel constructor(private val useCase: RegistrationUseCase) : ViewModel() {

    /**
     * Stays null until fetchCommons runs; while null, registerUserDetails passes empty strings for
     * mobile and token.
     */
    private var commons: RegistrationCommons? = null
    /**
     * Parent of every registration coroutine and cancelled in onCleared. As a SupervisorJob, a
     * failing child does not cancel it, so later registrations can still launch.
     */
    private val registrationJob = SupervisorJob()
    val registrationBindingModel = RegistrationBindingModel()
    private val _signUpData = MutableLiveData<Resource<RegistrationEntity>?>()
    var passwordTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Reads the binding model rather than charSequence, so it depends on the model already
            // holding the new text; it only clears the error and never sets one.
            if (registrationBindingModel.password.isNotEmpty())
                registrationBindingModel.passwordError = null
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {}

    }
    var confirmPasswordTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Any text in the confirmation field clears its error, even before it matches the
            // password.
            if (registrationBindingModel.confirmPassword.isNotEmpty())
                registrationBindingModel.confirmPasswordError = null

            // Both errors clear early once the password has at least 6 characters and matches.
            if (registrationBindingModel.password.length >= 6 &&
                registrationBindingModel.password == registrationBindingModel.confirmPassword
           ) {
                registrationBindingModel.passwordError = null
                registrationBindingModel.confirmPasswordError = null
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {}

    }

    val signUpData: LiveData<Resource<RegistrationEntity>?>
        get() = _signUpData

    val password: String
        get() = registrationBindingModel.password

    val tncStatus: Boolean
        get() = registrationBindingModel.tncAccepted

    fun fetchCommons(commons: RegistrationCommons) {
        this.commons = commons
    }

    /**
     * When validation fails nothing is launched, and the errors written by
     * validateRegistrationDetails are the only feedback.
     */
    fun registerUserDetails() {
        if (validateRegistrationDetails(registrationBindingModel)) {
            showProgress()
            // Progress is shown before the launch and hidden again in each of the four handled
            // status branches.
            CoroutineScope(Dispatchers.IO + registrationJob).launch {

                val resource = useCase.registerUser(
                    commons?.mobile ?: "",
                    commons?.token ?: "",
                    password = registrationBindingModel.password,
                    isTnCSelected = registrationBindingModel.tncAccepted
                )

                // Results are published on the main thread
                withContext(Dispatchers.Main) {
                    // Each handled status is re-wrapped into a fresh Resource; an ERROR keeps its
                    // data and turns a null message into an empty string.
                    when (resource.status) {
                        ResourceStatus.SUCCESS -> {
                            hideProgress()
                            _signUpData.postValue(Resource.success(resource.data))
                        }
                        ResourceStatus.ERROR -> {
                            hideProgress()
                            _signUpData.postValue(
                                Resource.error(
                                    resource.data,
                                    resource.message ?: ""
                                )
                            )
                        }
                        ResourceStatus.UNKNOWN -> {
                            hideProgress()
                            _signUpData.postValue(Resource.unknown())
                        }
                        ResourceStatus.NO_INTERNET -> {
                            hideProgress()
                            _signUpData.postValue(Resource.noInternet())
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Resets the result to null so that observers attaching to a new view see null instead of the
     * last sign-up outcome.
     */
    fun onDestroyView() {
        _signUpData.value = null
    }

    override fun onCleared() {
        registrationJob.cancel()
        super.onCleared()
    }

    /**
     * Checks run in a fixed order and only the first failing one writes errors. For example,
     * password "abc" with an empty confirmation yields only error_password_min_limit, and the
     * confirmation error is not set until the password reaches 6 characters.
     */
    fun validateRegistrationDetails(registrationBindingModel: RegistrationBindingModel): Boolean {
        when {
            // Only the case where both fields are empty flags both fields at once.
            registrationBindingModel.password.isEmpty() && registrationBindingModel.confirmPassword.isEmpty() -> {
                registrationBindingModel.passwordError = R.string.error_enter_password
                registrationBindingModel.confirmPasswordError = R.string.error_reenter_password
                return false
            }
            registrationBindingModel.password.isEmpty() -> {
                registrationBindingModel.passwordError = R.string.error_enter_password
                return false
            }
            registrationBindingModel.password.length < 6 -> {
                registrationBindingModel.passwordError = R.string.error_password_min_limit
                return false
            }
            registrationBindingModel.confirmPassword.isEmpty() -> {
                registrationBindingModel.confirmPasswordError = R.string.error_reenter_password
                return false
            }
            // Reached only when the password has 6 or more characters and the confirmation is
            // non-empty, as in "secret1" against "secret2". The message goes to formError rather
            // than to a field.
            registrationBindingModel.password != registrationBindingModel.confirmPassword -> {
                registrationBindingModel.passwordError = 0
                registrationBindingModel.confirmPasswordError = 0
                registrationBindingModel.formError = R.string.error_password_mismatch
                return false
            }
            // The terms are checked only after both passwords pass, so an unaccepted box stays
            // silent while a password error exists.
            !registrationBindingModel.tncAccepted -> {
                registrationBindingModel.formError = R.string.error_tnc_not_accepted
                return false

            }
            else -> {
                // Success clears all three errors, including a formError left over from an earlier
                // mismatch or terms failure.
                registrationBindingModel.formError = null
                registrationBindingModel.confirmPasswordError = null
                registrationBindingModel.passwordError = null
                return true
            }
        }
    }

    fun showProgress() {
        registrationBindingModel.showProgress = true
    }

    fun hideProgress() {
        registrationBindingModel.showProgress = false
    }

}
