/*
 * Registers the sign-in area with Koin: the API client, the use cases and the view models those
 * screens ask for. Every factory makes a new object on each request, and each get() is resolved by
 * the type the constructor asks for, so changing a constructor needs a matching definition here.
 */
package com.garsavex.parentapp.auth

import com.garsavex.parentapp.auth.ui.viewmodel.FindYourPhoneViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.ForgotPasswordViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.MainLoginViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.OTPLoginViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.PasswordLoginViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.RegistrationViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.ResetPasswordViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.SelectPhoneNumberViewModel
import configusecase.ConfigRepositoryUseCase
import ih.FindYourPhoneUseCase
import ih.LoginViaOtpUseCase
import ih.ResendOtpUseCase
import network.ApiClient
import network.AuthApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.ForgotPasswordUseCase
import usecase.GetOnboardingStatusUseCase
import usecase.LoginViaPasswordUseCase
import usecase.MainLoginUseCase
import usecase.RegistrationUseCase
import usecase.ResetPasswordUseCase

/**
 * The sign-in area's Koin definitions: its server calls, use cases and view models. The OTP login
 * view model takes the countdown length (ms) as its parameter.
 */
val authModule = module {
    // Makes a new AuthApi client on every request, since a factory keeps no shared instance.
    factory { ApiClient.create(AuthApi::class.java) }
    factory { MainLoginUseCase(get()) }
    factory { LoginViaPasswordUseCase(get()) }
    factory { GetOnboardingStatusUseCase(get()) }
    factory { ForgotPasswordUseCase(get()) }
    factory { ResetPasswordUseCase(get()) }
    factory { RegistrationUseCase(get()) }
    factory { ResendOtpUseCase(get()) }
    factory { LoginViaOtpUseCase(get()) }
    factory { FindYourPhoneUseCase(get()) }
    // Takes no dependency, so it can be built without any other definition in this module.
    factory { ConfigRepositoryUseCase() }

    viewModel { MainLoginViewModel(get()) }
    // Koin resolves each of the two dependencies by its constructor parameter's type.
    viewModel { PasswordLoginViewModel(get(), get()) }
    // The countdown is not taken from the graph. The caller must pass a Long through parametersOf,
    // and a request without one fails to resolve.
    viewModel { (millis: Long) -> OTPLoginViewModel(get(), get(), get(), millis) }
    viewModel { RegistrationViewModel(get()) }
    viewModel { ForgotPasswordViewModel(get()) }
    viewModel { ResetPasswordViewModel(get()) }
    viewModel { FindYourPhoneViewModel(get()) }
    viewModel { SelectPhoneNumberViewModel(get()) }
}
