/*
 * Drives a password login screen. The view writes the typed password into a shared
 * PasswordBindingModel, and login checks that it is not blank before running the login use case on
 * the IO dispatcher and publishing the outcome through getLoginData. The onboarding status request
 * follows the same pattern and publishes through getParentOnboardingStatus. Each request first
 * posts a loading Resource, then maps the use case's ResourceStatus to a matching Resource, so
 * observers see loading before the result. Validation failures go to a separate stream as a string
 * resource id, and clear resets both the login and validation streams.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.domain.entity.LoginRequestEntity
import com.garsavex.parentapp.auth.domain.entity.OnboardingStatusEntity
import com.garsavex.parentapp.auth.model.password.PasswordBindingModel
import com.garsavex.parentapp.auth.utils.AuthMarker
import com.garsavex.parentapp.config.ui.uimodel.ConfigResponse
import configusecase.ConfigRepositoryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import resource.Resource
import resource.ResourceStatus
import usecase.GetOnboardingStatusUseCase
import usecase.LoginViaPasswordUseCase

class PasswordLoginViewModel(
    private val loginViaPasswordUseCase: LoginViaPasswordUseCase,
    private val configRepositoryUseCase: ConfigRepositoryUseCase
) : ViewModel() {

    /**
     * Shared with the view through getPasswordBindingModel; login reads its password at call time,
     * so whatever the view last wrote is what gets validated and sent.
     */
    private val passwordBindingModel = PasswordBindingModel()

    private val _loginData = MutableLiveData<Resource<AuthMarker>>()
    /**
     * Holds a string resource id for the password error, or null when there is none.
     */
    private val _validatePassword = MutableLiveData<Int?>()
    private val _configData = MutableLiveData<Resource<ConfigResponse>>()
    private val _parentOnboardingStatus = MutableLiveData<Resource<OnboardingStatusEntity>>()
    /**
     * Looked up from Koin lazily, so the use case is resolved only the first time
     * getOnboardingStatus reads value.
     */
    private val getOnboardingStatusUseCase: Lazy<GetOnboardingStatusUseCase> =
            inject(GetOnboardingStatusUseCase::class.java)

    /**
     * Observers of these two streams receive null after this, so they must handle a null value;
     * setting value directly requires the main thread.
     */
    fun clear() {
        _loginData.value = null
        _validatePassword.value = null
    }

    fun getConfigData(): LiveData<Resource<ConfigResponse>> {
        return _configData
    }

    fun getLoginData(): LiveData<Resource<AuthMarker>> {
        return _loginData
    }

    fun getOnboardingStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before the call so the view can show progress while the use case
            // runs off the main thread.
            _parentOnboardingStatus.postValue(Resource.loading(null))
            val response = getOnboardingStatusUseCase.value.execute()
            withContext(Dispatchers.Main) {
                // Any status other than the four handled here posts nothing.
                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        // A success with null data posts nothing, leaving observers on the loading
                        // state.
                        response.data?.let {
                            _parentOnboardingStatus.postValue(Resource.success(it))
                        }
                    }
                    ResourceStatus.ERROR -> {
                        // A missing message becomes an empty string, and no data is carried with
                        // this error.
                        _parentOnboardingStatus.postValue(
                            Resource.error(
                                null,
                                response.message ?: ""
                            )
                        )
                    }
                    ResourceStatus.NO_INTERNET -> {
                        _parentOnboardingStatus.postValue(Resource.noInternet())
                    }
                    ResourceStatus.UNKNOWN -> {
                        _parentOnboardingStatus.postValue(Resource.unknown())
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun getParentOnboardingStatus(): LiveData<Resource<OnboardingStatusEntity>> {
        return _parentOnboardingStatus
    }

    fun getPasswordBindingModel(): PasswordBindingModel {
        return passwordBindingModel
    }

    fun getValidatePassword(): LiveData<Int?> {
        return _validatePassword
    }

    fun login(mobileNumber: String, token: String) {
        // A blank password stops here: no loading state is posted and only the validation stream
        // changes.
        if (validateForm(passwordBindingModel.password)) {
            viewModelScope.launch(Dispatchers.IO) {
                _loginData.postValue(Resource.loading(null))
                val loginRequestEntity = LoginRequestEntity(
                    mobile = mobileNumber,
                    password = passwordBindingModel.password,
                    token = token
                )
                val loginResponse = loginViaPasswordUseCase.execute(loginRequestEntity)
                withContext(Dispatchers.Main) {
                    when (loginResponse.status) {
                        ResourceStatus.SUCCESS -> {
                            _loginData.postValue(Resource.success(loginResponse.data))
                        }
                        ResourceStatus.UNKNOWN -> {
                            _loginData.postValue(Resource.unknown())
                        }
                        ResourceStatus.NO_INTERNET -> {
                            _loginData.postValue(Resource.noInternet())
                        }
                        ResourceStatus.ERROR -> {
                            // Unlike the onboarding error, this keeps any data the use case
                            // returned alongside the message.
                            _loginData.postValue(
                                Resource.error(loginResponse.data, loginResponse.message ?: "")
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun validateForm(password: String): Boolean {
        return when {
            // Trimming means a password of only spaces, such as "   ", is rejected; a valid
            // password posts nothing, so an earlier error stays until clear runs.
            password.trim().isEmpty() -> {
                _validatePassword.postValue(R.string.password_empty_prompt)
                false
            }
            else -> true
        }
    }
}
