/*
 * Drives the mobile-number step of the main login screen. The number is held in loginBindingModel.
 * validateMobile runs local format checks that post a string resource id, or -1, on
 * formValidation. Only when these checks pass does it wrap the number in ValidateMobile and send
 * it to the use case on the IO dispatcher. validatedData gets loading first and then the mapped
 * status with a MobileResponseEntity. clearLiveData resets only validatedData.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.domain.entity.MobileResponseEntity
import com.garsavex.parentapp.auth.model.login.LoginBindingModel
import com.garsavex.parentapp.auth.model.login.ValidateMobile

import usecase.MainLoginUseCase

import resource.Resource
import resource.ResourceStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainLoginViewModel(private val useCase: MainLoginUseCase) : ViewModel() {

    val loginBindingModel : LoginBindingModel = LoginBindingModel()

    private var _formValidation = MutableLiveData<Int>()
    val formValidation: LiveData<Int> get() = _formValidation

    /**
     * This backing field is public and mutable, so code outside the class can post to it as well.
     */
    var _validatedData = MutableLiveData<Resource<MobileResponseEntity>>()
    val validatedData: LiveData<Resource<MobileResponseEntity>> get() = _validatedData

    var isValidated = false

    /**
     * This must run on the main thread. The last formValidation value is kept.
     */
    fun clearLiveData(){
        _validatedData.value = null
    }

    fun setPhoneNumberIfAvailable(phoneNumber : String?) {
        phoneNumber?.let { loginBindingModel.mobileNo = it }
    }

    /**
     * The parameter shadows the property of the same name, so the model passed in is what gets
     * checked. For example, "9000000000" passes and "1234567890" fails on its leading digit.
     */
    fun validateLoginForm(loginBindingModel: LoginBindingModel) : Boolean {
        when {
            loginBindingModel.mobileNo.isBlank() -> {
                _formValidation.postValue(R.string.mobile_empty_prompt)
                return false
            }
            loginBindingModel.mobileNo.length != 10 -> {
                _formValidation.postValue(R.string.mobile_lenght_prompt)
                return false
            }
            !MOBILE_NUMBER_REGEX.toRegex().matches(loginBindingModel.mobileNo) -> {
                _formValidation.postValue(R.string.mobile_invalid_prompt)
                return false
            }
            loginBindingModel.mobileNo.contains("+") || loginBindingModel.mobileNo.contains(" ")-> {
                _formValidation.postValue(R.string.mobile_invalid_prompt)
                return false
            }
        }
        _formValidation.postValue(-1)
        return true
    }


    fun validateMobile() {
        isValidated = validateLoginForm(loginBindingModel)
        if (isValidated) {
            // The request is built before launching, so it captures the number as it is at call
            // time.
            val mobileValidation = ValidateMobile(loginBindingModel.mobileNo)
            viewModelScope.launch(Dispatchers.IO) {
                // Loading is posted first, so observers can show progress during the call.
                _validatedData.postValue(Resource.loading(null))
                val result = useCase.validateMobile(mobileValidation)
                // Statuses not listed here post nothing, which leaves loading as the latest value.
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            _validatedData.postValue(Resource.success(result.data))
                        }
                        ResourceStatus.UNKNOWN -> _validatedData.postValue(Resource.unknown())
                        ResourceStatus.NO_INTERNET -> _validatedData.postValue(Resource.noInternet())
                        // A null message is replaced by an empty string.
                        ResourceStatus.ERROR -> _validatedData.postValue(Resource.error(result.data, result.message ?: ""))
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The pattern is a leading 6–9 followed by nine digits, ten in total, which matches the
         * length rule.
         */
        const val MOBILE_NUMBER_REGEX = "^[6789]\\d{9}$"
    }

}
