/*
 * Drives OtpActivity under Robolectric against the backend that BackendRule sets up. The tests
 * cover the resend timer, login with a code and a password, sign-up with a code only, input checks
 * and the outgoing links. Each test builds the screen through start, which packs the extras the
 * screen reads. It then types into the fields through enter and hands settle the backend or view
 * condition it needs before asserting on views or on the backend's auth and server state. Checks
 * that depend on a server reply always come after such a settle call.
 */
package com.garsavex.parentapp.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.OtpActivity
import com.garsavex.parentapp.auth.ui.ForgotPwdActivity
import com.garsavex.parentapp.language.ui.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import usecase.RegistrationUseCase

@RunWith(RobolectricTestRunner::class)
class OtpActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Builds and fully sets up the screen for one number. Passing signUpPassword adds the
     * QUESTION_POSITION flag and the password, and the sign-up test shows that this opens the
     * screen with the password field hidden.
     */
    private fun start(mobile: String, signUpPassword: String? = null): OtpActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OtpActivity::class.java)
            .putExtra("mobile", mobile)
            .putExtra("SHORT_LIVING_TOKEN", "short-token")
            .putExtra("fromScreen", "Login Flow")
        if (signUpPassword != null) intent.putExtra("QUESTION_POSITION", true).putExtra("password", signUpPassword)
        return Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get()
    }

    /**
     * Fills the code, and fills the password only when one is given because sign-up passes null
     * for its hidden field, then taps continue.
     */
    private fun OtpActivity.enter(otp: String, password: String?) {
        view<EditText>(R.id.et_otp).setText(otp)
        password?.let { view<EditText>(R.id.et_password).setText(it) }
        view<View>(R.id.btn_continue).performClick()
    }

    @Test
    fun resentCodeArrivesBySmsThenVerifiesAndLogsIn() {
        val activity = start(SEED_MOBILE)
        val resend = activity.view<TextView>(R.id.tv_resend_otp)
        assertFalse(resend.isEnabled)
        // Advancing the main looper by thirty seconds of fake time lets the screen's countdown run
        // out. Until then the resend link stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(resend.isEnabled)

        resend.performClick()
        // The resend request answers asynchronously, so the test waits until the backend has
        // recorded an SMS for the number before delivering it. The screen then fills the code
        // field from that SMS.
        backend.settle { backend.auth.lastSms(SEED_MOBILE) != null }
        backend.deliverSms(SEED_MOBILE)
        val otp = activity.view<EditText>(R.id.et_otp).text.toString()
        assertEquals(backend.auth.pendingOtp(SEED_MOBILE), otp)

        activity.enter(otp, "secret123")
        // Two waits in order: first the backend must count exactly one login, then the spinner
        // must be hidden, so the screen has handled the reply before the consumed code is checked.
        backend.settle { backend.auth.logins(SEED_MOBILE) == 1 }
        backend.settle { activity.view<View>(R.id.progress_bar).visibility == View.GONE }
        // After a successful login the backend holds no pending code for the number.
        assertNull(backend.auth.pendingOtp(SEED_MOBILE))
    }

    @Test
    fun loginScreenOpensWithThePasswordAndNoSpinner() {
        val activity = start(SEED_MOBILE)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.password_layout).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun signUpVerifiesTheCodeCreatesTheAccountAndLogsIn() {
        // the sign-up screen registered the number, which sent the code
        runBlocking { GlobalContext.get().get<RegistrationUseCase>().registerUser(NEW_MOBILE, "", "newpass99", true) }
        // Registration has already made a code pending, so the screen opens in sign-up mode and
        // the password field is gone.
        val activity = start(NEW_MOBILE, signUpPassword = "newpass99")
        assertEquals(View.GONE, activity.view<View>(R.id.password_layout).visibility)

        // The code is read straight from the backend, and the !! fails the test if registration
        // sent none.
        activity.enter(backend.auth.pendingOtp(NEW_MOBILE)!!, null)
        backend.settle { backend.auth.logins(NEW_MOBILE) == 1 }
        // The new account's password is checked in the server's own state, not through the app.
        val userId = backend.server.state().userIdForMobile(NEW_MOBILE)!!
        assertTrue(backend.server.state().passwordMatches(userId, "newpass99"))
    }

    @Test
    fun inputIsCheckedBeforeAndAnswersAfterTheRequest() {
        backend.auth.send(SEED_MOBILE, "signup")
        val activity = start(SEED_MOBILE)

        // Three entries fail on the screen, each with its own snackbar prompt: an empty code, a
        // four-digit code, and then a six-digit code with a blank password.
        activity.enter("", "secret123")
        assertEquals(activity.getString(R.string.otp_prompt), snackbarText(activity))
        activity.enter("1234", "secret123")
        assertEquals(activity.getString(R.string.valid_otp_prompt), snackbarText(activity))
        activity.enter("123456", " ")
        assertEquals(activity.getString(R.string.password_empty_prompt), snackbarText(activity))

        // Picks a six-digit code that surely differs from the pending one: 111111 if the pending
        // code is 000000, otherwise 000000.
        val wrong = if (backend.auth.pendingOtp(SEED_MOBILE) == "000000") "111111" else "000000"
        activity.enter(wrong, "secret123")
        // This text arrives with the server's answer, so the test waits for it, and the login
        // count stays at zero.
        backend.settle { snackbarText(activity) == "The OTP is not valid" }
        assertEquals(0, backend.auth.logins(SEED_MOBILE))

        // the code is right but the password is refused: the screen says so
        activity.enter(backend.auth.pendingOtp(SEED_MOBILE)!!, "not-my-password")
        backend.settle { snackbarText(activity) == "The password is not correct" }
        // After the refusal the spinner is hidden again and still no login was counted.
        assertEquals(View.GONE, activity.view<View>(R.id.progress_bar).visibility)
        assertEquals(0, backend.auth.logins(SEED_MOBILE))
    }

    @Test
    fun linksOpenForgotPasswordAndTheLanguageChoice() {
        val activity = start(SEED_MOBILE)

        activity.view<View>(R.id.tv_language).performClick()
        // The language screen is started for a result, with request code 1 and the forResult extra
        // set.
        val language = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, language.intent.component!!.className)
        assertEquals(1, language.requestCode)
        assertTrue(language.intent.getBooleanExtra("forResult", false))

        activity.view<View>(R.id.tv_forgot_password).performClick()
        assertEquals(ForgotPwdActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Opening forgot password also finishes this screen.
        assertTrue(activity.isFinishing)
        assertNotNull(activity)
    }
}
