/*
 * Exercises the auth view models, resolved from Koin, against the backend that BackendRule starts
 * for each test. The flows covered are number routing, login form checks, password and OTP login,
 * sign-up, password reset and the city-school-class-student lookup. Calls reach the server off the
 * main thread and post back through the main looper, so answers are read with result(), which
 * idles the looper until the LiveData holds a value that is not LOADING. Server-side effects such
 * as pending codes, login counts and stored passwords are checked through the backend's state and
 * its auth handler.
 */
package com.garsavex.parentapp.auth

import android.os.Looper
import androidx.lifecycle.LiveData
import bh.SelectionType
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.domain.entity.ForgotPasswordEntity
import com.garsavex.parentapp.auth.domain.entity.LoginEntity
import com.garsavex.parentapp.auth.domain.entity.LocationEntity
import com.garsavex.parentapp.auth.domain.entity.OtpEntity
import com.garsavex.parentapp.auth.domain.entity.VerifyOtpEntity
import com.garsavex.parentapp.auth.ui.uimodel.GuardianModel
import com.garsavex.parentapp.auth.ui.uimodel.RegistrationCommons
import com.garsavex.parentapp.auth.ui.viewmodel.FindYourPhoneViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.ForgotPasswordViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.MainLoginViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.OTPLoginViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.PasswordLoginViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.RegistrationViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.ResetPasswordViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.SelectPhoneNumberViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource
import resource.ResourceStatus
import utils.SharedPreferenceManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthViewModelsTest {
    /**
     * A new backend per test, so codes sent and passwords changed in one test do not reach the
     * next.
     */
    @get:Rule
    val backend = BackendRule()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The result the view model posts once its call has come back. */
    private fun <T> LiveData<out Resource<T>?>.result(): Resource<T> {
        // Accepts any non-null value that is not LOADING, including an ERROR left over from an
        // earlier call; if none arrives within the rule's twenty seconds, the test fails.
        backend.settle { value != null && value!!.status != ResourceStatus.LOADING }
        return value!!
    }

    /**
     * One full routing round trip: set the number, have the server check it, and return what the
     * server decided.
     */
    private fun route(mobile: String): Resource<com.garsavex.parentapp.auth.domain.entity.MobileResponseEntity> {
        val model = koin<MainLoginViewModel>()
        model.setPhoneNumberIfAvailable(mobile)
        model.validateMobile()
        return model.validatedData.result()
    }

    @Test
    fun mainLoginSendsEachNumberItsWay() {
        assertTrue(route(NEW_MOBILE).data!!.sendToRegistration)
        assertTrue(route(SEED_MOBILE).data!!.sendToPasswordLogin)
        // a number the school registered has no password: the server sends a login code
        val guardian = route("9123456780").data!!
        assertTrue(guardian.sendToOTPLogin)
        assertEquals(6, guardian.otpLength)
        // The server holds a pending code whose length matches the otpLength it returned.
        assertEquals(6, backend.auth.pendingOtp("9123456780")!!.length)
    }

    @Test
    fun mobileFormNeedsTenDigitsStartingWithSixToNine() {
        val model = koin<MainLoginViewModel>()
        // Each pair is an input and its expected prompt. "98765" is too short, and "5876543210"
        // has ten digits but starts with 5. The seed number is valid, shown by -1, so
        // validateLoginForm returns true and formValidation must hold -1.
        val checks = listOf("" to R.string.mobile_empty_prompt, "98765" to R.string.mobile_lenght_prompt,
            "5876543210" to R.string.mobile_invalid_prompt, SEED_MOBILE to -1)
        for ((mobile, prompt) in checks) {
            model.loginBindingModel.mobileNo = mobile
            assertEquals(prompt == -1, model.validateLoginForm(model.loginBindingModel))
            // formValidation is posted rather than set, so the looper must run before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(prompt, model.formValidation.value)
        }
    }

    @Test
    fun chosenGuardianNumberIsValidated() {
        val model = koin<SelectPhoneNumberViewModel>()
        // validateMobile sends the chosen guardian's number, and the server answers with OTP login
        // for it.
        model.setSelectedGuardian(GuardianModel("Mother", "7012345678", "female", "guardian-token"))
        model.validateMobile()
        assertTrue(model.validatedData.result().data!!.sendToOTPLogin)
    }

    @Test
    fun passwordLoginLogsInThenReadsTheOnboardingStatus() {
        val model = koin<PasswordLoginViewModel>()
        // A blank password is caught before any request: the empty-password prompt is posted and
        // loginData stays null.
        model.getPasswordBindingModel().password = " "
        model.login(SEED_MOBILE, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.password_empty_prompt, model.getValidatePassword().value)
        assertNull(model.getLoginData().value)

        model.getPasswordBindingModel().password = "wrong-one"
        model.login(SEED_MOBILE, "")
        // The server's error message for a wrong password reaches the view model unchanged.
        assertEquals("The password is not correct", model.getLoginData().result().message)

        // result() would otherwise return the earlier error value at once, because it waits only
        // for any value that is not LOADING.
        model.clear()
        model.getPasswordBindingModel().password = "secret123"
        model.login(SEED_MOBILE, "")
        val login = model.getLoginData().result().data as LoginEntity
        assertEquals(1L, login.userId)

        // The token from this login is saved before the onboarding call, and the status that comes
        // back is the seed parent's, with userId 1.
        SharedPreferenceManager.getInstance().saveToken(login.token)
        model.getOnboardingStatus()
        val status = model.getParentOnboardingStatus().result().data!!
        assertEquals("SCHOOL", status.programCode)
        assertEquals(1, status.userId)
    }

    @Test
    fun otpLoginCountsDownLogsInWithTheCodeAndResendRestartsTheCount() {
        // The parameter is the resend wait in milliseconds: resend stays off until the looper is
        // advanced 30 seconds, and then the countdown reads 0.
        val model = GlobalContext.get().get<OTPLoginViewModel> { parametersOf(30_000L) }
        assertEquals(false, model.isResendEnable().value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(true, model.isResendEnable().value)
        assertEquals(0L, model.getCountDown().value)

        // Has the backend issue a login code for the number, so pendingOtp has a code to submit.
        backend.auth.send("9123456780", "login")
        model.login("9123456780", "", backend.auth.pendingOtp("9123456780")!!)
        assertTrue(model.getLoginData().result().data is LoginEntity)
        // The backend counts exactly one login for this number.
        assertEquals(1, backend.auth.logins("9123456780"))

        // The first resend is answered with a code and a 30 000 ms wait, and it turns resend off
        // again. A second resend made at once is refused, so the test waits for ERROR.
        model.resend("9988776655", "", "login")
        assertEquals(30_000L, (model.getOtpData().result().data as OtpEntity).nextAttemptAfterInMillis)
        assertEquals(false, model.isResendEnable().value)
        model.resend("9988776655", "", "login")
        backend.settle { model.getOtpData().value?.status == ResourceStatus.ERROR }
    }

    @Test
    fun signUpRegistersAndTheCodeCreatesTheAccount() {
        val model = koin<RegistrationViewModel>()
        val form = model.registrationBindingModel
        // An empty form fails on both password fields before any other check.
        model.registerUserDetails()
        assertEquals(R.string.error_enter_password, form.passwordError)
        assertEquals(R.string.error_reenter_password, form.confirmPasswordError)
        // "abc12" has five characters and fails the minimum length; "abc123", with six, passes it.
        form.password = "abc12"
        model.registerUserDetails()
        assertEquals(R.string.error_password_min_limit, form.passwordError)
        form.password = "abc123"
        form.confirmPassword = "abc124"
        model.registerUserDetails()
        assertEquals(R.string.error_password_mismatch, form.formError)
        form.confirmPassword = "abc123"
        model.registerUserDetails()
        assertEquals(R.string.error_tnc_not_accepted, form.formError)
        // No validation failure sends a request, so signUpData stays null.
        assertNull(model.signUpData.value)

        form.tncAccepted = true
        // fetchCommons supplies the mobile number that the sign-up is sent for.
        model.fetchCommons(RegistrationCommons(NEW_MOBILE, ""))
        model.registerUserDetails()
        backend.settle { model.signUpData.value != null }
        assertEquals(6, model.signUpData.value!!.data!!.otpLength)
        // Progress is turned off once the answer has arrived.
        assertFalse(form.showProgress)

        val otp = GlobalContext.get().get<OTPLoginViewModel> { parametersOf(30_000L) }
        // Verifying the pending code with the signup purpose creates the account, and the
        // backend's state then has a user for the number with the form's password.
        otp.verifyOtp(NEW_MOBILE, backend.auth.pendingOtp(NEW_MOBILE)!!, "signup")
        assertTrue((otp.getVerifyOtpData().result().data as VerifyOtpEntity).token.isNotEmpty())
        val userId = backend.server.state().userIdForMobile(NEW_MOBILE)!!
        assertTrue(backend.server.state().passwordMatches(userId, "abc123"))
    }

    @Test
    fun forgottenPasswordIsResetWithTheVerifiedCode() {
        val forgot = koin<ForgotPasswordViewModel>()
        forgot.setPhoneNumberIfAvailable(SEED_MOBILE)
        forgot.validateMobile()
        // Validating a registered number on the forgot-password screen makes the server send a
        // six-digit code.
        assertEquals(6, (forgot.validatedData.result().data as ForgotPasswordEntity).otpLength)

        val otp = GlobalContext.get().get<OTPLoginViewModel> { parametersOf(30_000L) }
        otp.verifyOtp(SEED_MOBILE, backend.auth.pendingOtp(SEED_MOBILE)!!, "forgot_password")
        // The verification token from the checked code, not the code itself, authorizes the reset
        // below.
        val token = (otp.getVerifyOtpData().result().data as VerifyOtpEntity).otpVerificationToken!!

        val reset = koin<ResetPasswordViewModel>()
        // "short" fails the local password rule and posts password_not_valid; only "brandnew99" is
        // stored, as passwordMatches shows later.
        reset.bindingModel.password = "short"
        reset.resetPassword(SEED_MOBILE, token)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.password_not_valid, reset.formValidation.value)
        reset.bindingModel.password = "brandnew99"
        reset.resetPassword(SEED_MOBILE, token)
        assertEquals(ResourceStatus.SUCCESS, reset.responseData.result().status)
        // The seed parent is user 1.
        assertTrue(backend.server.state().passwordMatches(1, "brandnew99"))
    }

    @Test
    fun findYourPhoneGoesFromCityToTheGuardianNumbers() {
        val model = koin<FindYourPhoneViewModel>()
        // A lastTypedTime of now makes getLocation skip the lookup, so locationData stays null; a
        // value of 0 lets the lookup run.
        model.lastTypedTime = System.currentTimeMillis()
        model.getLocation("pun")
        assertNull(model.locationData.value)

        model.lastTypedTime = 0
        model.getLocation("pun")
        val city = model.locationData.result().data!!.locations.single()
        assertEquals("Pune", city.name)
        // Each pick feeds the next lookup: city coordinates to schools, school id to classes, then
        // student search and the student's registered numbers.
        model.onItemClicked(city)
        model.getSchoolByLatLong("green", 18.52, 73.86)
        val schools = model.schoolData.result().data!!.schools
        assertEquals(listOf("Green Valley School", "Green Park School"), schools.map { it.name })
        model.onItemClicked(schools[0])
        model.getClass(schools[0].id!!)
        val classes = model.classData.result().data!!.classes
        assertEquals(listOf("Class 6", "Class 7"), classes.map { it.name })
        model.onItemClicked(classes[0])
        model.getStudent("kav")
        val student = model.studentData.result().data!!.students.single()
        assertEquals("Kavya Iyer", student.name)
        model.onItemClicked(student)
        model.getRegisteredNumbers(student.id!!)
        assertEquals(listOf("9123456780", "9988776655"), model.numberData.result().data!!.map { it.number })

        // Resetting from the school level keeps the chosen school but clears everything below it,
        // here the class and the student.
        model.resetData(SelectionType.SCHOOL_NAME.type)
        assertEquals(schools[0], model.selectedSchool.value)
        assertNull(model.selectedClass.value)
        assertNull(model.selectedStudent.value)
        // Picking a location directly replaces the selected location.
        model.onItemClicked(LocationEntity("Mumbai"))
        assertEquals("Mumbai", model.selectedLocation.value!!.name)
    }
}
