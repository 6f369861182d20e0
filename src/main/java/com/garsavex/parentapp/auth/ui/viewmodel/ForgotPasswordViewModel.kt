/*
 * Backs the forgot-password screen. The entered number lives in bindingModel. validateMobile runs
 * local format checks and, only if they pass, asks the use case to validate the number on the IO
 * dispatcher. formValidation reports a string resource id for the first failed rule, or -1 when
 * all pass. validatedData receives loading and then the use case's outcome. clear resets both
 * streams.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.utils.AuthMarker

import usecase.ForgotPasswordUseCase

import resource.Resource
import resource.ResourceStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import binding.ForgotPasswordBindingModel

class ForgotPasswordViewModel(private val useCase: ForgotPasswordUseCase) : ViewModel() {

    val bindingModel : ForgotPasswordBindingModel = ForgotPasswordBindingModel()

    private var _formValidation = MutableLiveData<Int>()
    val formValidation: LiveData<Int> get() = _formValidation

    private var _validatedData = MutableLiveData<Resource<AuthMarker>>()
    val validatedData: LiveData<Resource<AuthMarker>> get() = _validatedData

    /**
     * Set by validateMobile to the result of the latest local form check.
     */
    var isValidated = false

    /**
     * This uses setValue, so it must be called on the main thread, and observers then receive
     * null.
     */
    fun clear(){
        _validatedData.value = null
        _formValidation.value = null
    }

    /**
     * A null number leaves whatever is already in the form unchanged.
     */
    fun setPhoneNumberIfAvailable(phoneNumber : String?) {
        phoneNumber?.let { bindingModel.mobileNo = it }
    }

    /**
     * Rules are checked in order and only the first failure is posted. For example, "98765 4321"
     * is ten characters but fails the pattern, "5123456789" fails on its leading digit, and
     * "9876543210" posts -1 and returns true.
     */
    fun validateLoginForm(loginBindingModel: ForgotPasswordBindingModel) : Boolean {
        when {
            loginBindingModel.mobileNo.isBlank() -> {
                _formValidation.postValue(R.string.mobile_empty_prompt)
                return false
            }
            loginBindingModel.mobileNo.length != 10 -> {
                _formValidation.postValue(R.string.mobile_lenght_prompt)
                return false
            }
            // The number must start with 6, 7, 8 or 9 and be followed by exactly nine digits.
            !"^[6789]\\d{9}$".toRegex().matches(loginBindingModel.mobileNo) -> {
                _formValidation.postValue(R.string.mobile_invalid_prompt)
                return false
            }
            loginBindingModel.mobileNo.contains("+") || loginBindingModel.mobileNo.contains(" ")-> {
                _formValidation.postValue(R.string.mobile_invalid_prompt)
                return false
            }


        }
        // -1 is the success marker that observers tell apart from the prompt resource ids.
        _formValidation.postValue(-1)
        return true
    }


    fun validateMobile() {
        isValidated = validateLoginForm(bindingModel)
        if (isValidated) {
            viewModelScope.launch(Dispatchers.IO) {
                // Loading is posted before the use-case call, so the screen can show progress
                // while the call runs.
                _validatedData.postValue(Resource.loading(null))
                val result = useCase.validateMobile(bindingModel.mobileNo)
                withContext(Dispatchers.Main) {
                    // Each handled status is rebuilt as a new Resource. Any other status posts
                    // nothing, which leaves loading as the last value.
                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            _validatedData.postValue(Resource.success(result.data))
                        }
                        // A null message becomes an empty string.
                        ResourceStatus.ERROR -> _validatedData.postValue(Resource.error(result.data, result.message ?: ""))
                        ResourceStatus.UNKNOWN -> _validatedData.postValue(Resource.unknown())
                        ResourceStatus.NO_INTERNET -> _validatedData.postValue(Resource.noInternet())
                        else -> {}
                    }
                }
            }
        }
    }
}
