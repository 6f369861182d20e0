/*
 * Runs an OTP sign-in screen. A countdown controls when a new code may be requested. Resend,
 * verify, login and onboarding-status requests each run a use case on the IO dispatcher, switch to
 * Main, and publish the result as a Resource on their own LiveData. Construction starts the
 * countdown with the supplied millis, and a successful resend restarts it with the server's wait.
 * Screens observe the read-only getters and call onDestroyed to clear result streams and stop the
 * timer.
 */
package com.garsavex.parentapp.auth.ui.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.auth.domain.entity.LoginRequestEntity
import com.garsavex.parentapp.auth.domain.entity.OnboardingStatusEntity
import com.garsavex.parentapp.auth.domain.entity.OtpEntity
import com.garsavex.parentapp.auth.utils.AuthMarker
import com.garsavex.parentapp.config.ui.uimodel.ConfigResponse
import usecase.GetOnboardingStatusUseCase
import ih.LoginViaOtpUseCase
import ih.ResendOtpUseCase
import resource.Resource
import resource.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import configusecase.ConfigRepositoryUseCase
import org.koin.java.KoinJavaComponent

class OTPLoginViewModel(
    private val resendOtpUseCase: ResendOtpUseCase,
    private val loginViaOtpUseCase: LoginViaOtpUseCase,
    private val configRepositoryUseCase: ConfigRepositoryUseCase,
    millis: Long,
) : ViewModel() {
    /**
     * Starts false, so resend stays disabled until a countdown finishes. setTimer sets it back to
     * false and onFinish sets it to true.
     */
    private val _isResendEnable = MutableLiveData<Boolean>(false)
    /**
     * Remaining milliseconds reported by each tick. It is set to 0 when the timer finishes or when
     * onDestroyed runs.
     */
    private val _countDown = MutableLiveData<Long>()
    private val _otpData = MutableLiveData<Resource<AuthMarker?>>()
    private val _loginData = MutableLiveData<Resource<AuthMarker?>>()
    private val _configData = MutableLiveData<Resource<ConfigResponse?>>()
    private val _verifyOtpData = MutableLiveData<Resource<AuthMarker?>>()
    private val _parentOnboardingStatus = MutableLiveData<Resource<OnboardingStatusEntity?>>()
    /**
     * inject returns a Lazy, so the use case is resolved from Koin on the first `.value` access in
     * getOnboardingStatus, not at construction.
     */
    private val getOnboardingStatusUseCase =
        KoinJavaComponent.inject<GetOnboardingStatusUseCase>(GetOnboardingStatusUseCase::class.java)

    /**
     * Holds the most recently started timer so onDestroyed can cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    fun getConfigData(): LiveData<Resource<ConfigResponse?>> = _configData

    fun getCountDown(): LiveData<Long> = _countDown

    fun getLoginData(): LiveData<Resource<AuthMarker?>> = _loginData

    /**
     * Posts loading, then maps the use case status. A SUCCESS with null data posts nothing, and so
     * does any status not listed, so observers keep seeing loading in those cases.
     */
    fun getOnboardingStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            _parentOnboardingStatus.postValue(Resource.loading(null))
            val resource = getOnboardingStatusUseCase.value.execute()
            withContext(Dispatchers.Main) {
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        resource.data?.let {
                            _parentOnboardingStatus.postValue(Resource.success(it))
                        }
                    }

                    ResourceStatus.ERROR -> {
                        // A null message is posted as an empty string.
                        _parentOnboardingStatus.postValue(Resource.error(null, resource.message ?: ""))
                    }

                    ResourceStatus.NO_INTERNET -> {
                        _parentOnboardingStatus.postValue(Resource.noInternet())
                    }

                    ResourceStatus.UNKNOWN -> {
                        _parentOnboardingStatus.postValue(Resource.unknown())
                    }

                    else -> Unit
                }
            }
        }
    }

    fun getOtpData(): LiveData<Resource<AuthMarker?>> = _otpData

    fun getParentOnboardingStatus(): LiveData<Resource<OnboardingStatusEntity?>> = _parentOnboardingStatus

    fun getVerifyOtpData(): LiveData<Resource<AuthMarker?>> = _verifyOtpData

    fun isResendEnable(): LiveData<Boolean> = _isResendEnable

    /**
     * Writes LiveData with `.value`, so it must run on the main thread. The init block and
     * resend's Main context both call it, and both pass an explicit duration. With a 1000 ms
     * interval, millis 30000 produces ticks of roughly 30000, 29000 and so on; onFinish then sets
     * the count to 0 and enables resend.
     */
    private fun setTimer(millis: Long = 30000L) {
        _isResendEnable.value = false
        countDownTimer =
            object : CountDownTimer(
                millis,
                1000L,
            ) {
                override fun onFinish() {
                    _isResendEnable.value = true
                    _countDown.value = 0L
                }

                override fun onTick(millisUntilFinished: Long) {
                    _countDown.value = millisUntilFinished
                }
            }
        // Started only after the field is assigned, so onDestroyed can cancel the running
        // instance.
        countDownTimer!!.start()
    }

    /**
     * otpCode must parse as an Int because it is sent numerically. For example, "0123" is sent as
     * 123. Loading is posted before the parse runs.
     */
    fun login(
        mobileNumber: String,
        shortLivingToken: String,
        otpCode: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _loginData.postValue(Resource.loading(null))
            val int = otpCode.toInt()
            val resource =
                loginViaOtpUseCase.execute(
                    LoginRequestEntity(
                        mobileNumber,
                        otpCode = int,
                        token = shortLivingToken,
                    ),
                )
            withContext(Dispatchers.Main) {
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // The data is cast to AuthMarker? so it matches the LiveData's type.
                        _loginData.postValue(Resource.success(resource.data as AuthMarker?))
                    }

                    ResourceStatus.UNKNOWN -> {
                        _loginData.postValue(Resource.unknown())
                    }

                    ResourceStatus.NO_INTERNET -> {
                        _loginData.postValue(Resource.noInternet())
                    }

                    ResourceStatus.ERROR -> {
                        _loginData.postValue(
                            Resource.error(resource.data as AuthMarker?, resource.message ?: ""),
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Uses `.value`, so it must be called on the main thread. Clearing these three streams stops a
     * returning observer from receiving a stale result. Config and onboarding data are kept.
     */
    fun onDestroyed() {
        _otpData.value = null
        _loginData.value = null
        _verifyOtpData.value = null
        countDownTimer?.cancel()
        _countDown.value = 0L
    }

    /**
     * Unlike the other requests, this one posts no loading state.
     */
    fun resend(
        mobileNumber: String,
        token: String,
        resendType: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val resource =
                resendOtpUseCase.execute(
                    mobileNumber,
                    token,
                    resendType,
                )
            withContext(Dispatchers.Main) {
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        _otpData.postValue(Resource.success(resource.data))
                        // Only an OtpEntity with a non-null nextAttemptAfterInMillis restarts the
                        // countdown. For example, 60000 disables resend for about sixty one-second
                        // ticks. Any other data leaves the current timer running.
                        resource.data?.let { otpData ->
                            (otpData as? OtpEntity)?.nextAttemptAfterInMillis?.let { otpTime ->
                                setTimer(otpTime)
                            }
                        }
                    }

                    ResourceStatus.UNKNOWN -> {
                        _otpData.postValue(Resource.unknown())
                    }

                    ResourceStatus.NO_INTERNET -> {
                        _otpData.postValue(Resource.noInternet())
                    }

                    ResourceStatus.ERROR -> {
                        _otpData.postValue(Resource.error(resource.data, resource.message ?: ""))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Passes the code to the use case as a String, unlike login, which converts it to an Int.
     */
    fun verifyOtp(
        mobileNo: String,
        otpCode: String,
        type: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _verifyOtpData.postValue(Resource.loading(null))
            val resource = loginViaOtpUseCase.verifyOtp(mobileNo, otpCode, type)
            withContext(Dispatchers.Main) {
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        _verifyOtpData.postValue(Resource.success(resource.data as AuthMarker?))
                    }

                    ResourceStatus.UNKNOWN -> {
                        _verifyOtpData.postValue(Resource.unknown())
                    }

                    ResourceStatus.NO_INTERNET -> {
                        _verifyOtpData.postValue(Resource.noInternet())
                    }

                    ResourceStatus.ERROR -> {
                        _verifyOtpData.postValue(
                            Resource.error(resource.data as AuthMarker?, resource.message ?: ""),
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Starts the countdown as soon as the ViewModel is created, so resend is disabled when the
     * screen opens.
     */
    init {
        setTimer(millis)
    }
}
