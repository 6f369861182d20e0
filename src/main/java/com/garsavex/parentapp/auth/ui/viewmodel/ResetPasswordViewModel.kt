/*
 * Resets a password for a given mobile number and token. validatePassword publishes either a
 * prompt id or -1 through formValidation, and only a valid password lets resetPassword start a
 * viewModelScope coroutine on IO. That coroutine posts loading, calls the use case, and maps the
 * returned status into a UiResource on responseData. clear() empties both streams.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.domain.entity.ResetPasswordEntity
import usecase.ResetPasswordUseCase
import resource.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bindingmodel.ResetPasswordBindingModel
import uistate.UiResource

class ResetPasswordViewModel constructor(private val useCase: ResetPasswordUseCase) : ViewModel() {

    val bindingModel = ResetPasswordBindingModel()

    private val _responseData = MutableLiveData<UiResource<ResetPasswordEntity?>>()
    /**
     * Holds a string resource id for invalid input, -1 once the password passes, and null after
     * clear.
     */
    private var _formValidation = MutableLiveData<Int?>()

    val formValidation: LiveData<Int?>
        get() = _formValidation

    val responseData: LiveData<UiResource<ResetPasswordEntity?>>
        get() = _responseData

    /**
     * Nothing is launched when validation fails. The coroutine is tied to viewModelScope, so it is
     * cancelled with the ViewModel.
     */
    fun resetPassword(mobileNo: String, token: String) {
        if (validatePassword(bindingModel)) {
            viewModelScope.launch(Dispatchers.IO) {

                // Loading is posted before the use-case call, so observers see it before any
                // result.
                _responseData.postValue(UiResource.loading(null))
                val status = useCase.resetPassword(mobileNo, token, bindingModel.password)

                // Results are published on the main thread
                withContext(Dispatchers.Main) {
                    when (status.status) {
                        ResourceStatus.SUCCESS -> {
                            _responseData.postValue(UiResource.success(status.data))
                        }
                        // An ERROR drops any returned data by passing null, and turns a null
                        // message into an empty string.
                        ResourceStatus.ERROR -> {
                            _responseData.postValue(
                                UiResource.error(
                                    null,
                                    status.message ?: ""
                                )
                            )
                        }
                        ResourceStatus.UNKNOWN -> {
                            _responseData.postValue(UiResource.unknown())
                        }
                        ResourceStatus.NO_INTERNET -> {
                            _responseData.postValue(UiResource.noInternet())
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Uses setValue, which LiveData only allows on the main thread.
     */
    fun clear() {
        _responseData.value = null
        _formValidation.value = null
    }

    /**
     * Uses isBlank, so eight spaces count as empty and get password_empty_prompt. "abc1234" (7
     * characters) gets password_not_valid, and any 8-character non-blank value passes and posts
     * -1.
     */
    fun validatePassword(bindingModel: ResetPasswordBindingModel): Boolean {
        when {
            bindingModel.password.isBlank() -> {
                _formValidation.postValue(R.string.password_empty_prompt)
                return false
            }
            bindingModel.password.length < 8 -> {
                _formValidation.postValue(R.string.password_not_valid)
                return false
            }
            else -> {
                // -1 marks the form as valid
                _formValidation.postValue(-1)
                return true
            }
        }
    }
}
