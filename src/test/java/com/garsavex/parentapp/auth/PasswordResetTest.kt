/*
 * Tests the forgot-password screen and the reset screen under Robolectric against the BackendRule
 * backend, with connectivity turned on before each test. forgotPassword stores the seed number
 * first, and the screen is expected to prefill its input from that number. reset opens the reset
 * screen with the same mobile and fromScreen extras that the forgot-password screen is shown to
 * pass on. fill enters the code, both passwords and the terms choice and submits in one call, so
 * each form case takes one line. Dialogs, snackbars and backend state are checked only after
 * settle is handed the condition they depend on.
 */
package com.garsavex.parentapp.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.ui.ForgotPwdActivity
import com.garsavex.parentapp.auth.ui.ResetPwdActivity
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.termsandconditions.ui.TermsAndConditions
import com.garsavex.parentapp.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ph.ParentGoalsFragment
import utils.SharedPreferenceManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    /**
     * The rule is applied around each test, so each test sees its own backend.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Each test starts online. The failure case stops the server later instead of going offline.
     */
    @Before
    fun online() = connectToInternet()

    private fun forgotPassword(): ForgotPwdActivity {
        // The number is saved before the screen is built, because the first test expects the input
        // to show it as soon as the screen opens.
        SharedPreferenceManager.getInstance().saveMobile(SEED_MOBILE)
        return Robolectric.buildActivity(ForgotPwdActivity::class.java).setup().get()
    }

    private fun reset(): ResetPwdActivity {
        // These extras match the ones the forgot-password flow is asserted to pass to this screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity::class.java)
            .putExtra("mobile", SEED_MOBILE)
            .putExtra("fromScreen", "Forgot Password")
        return Robolectric.buildActivity(ResetPwdActivity::class.java, intent).setup().get()
    }

    private fun ResetPwdActivity.fill(otp: String, password: String, confirm: String, terms: Boolean) {
        view<EditText>(R.id.otp).setText(otp)
        view<EditText>(R.id.password).setText(password)
        view<EditText>(R.id.confirmpwd).setText(confirm)
        view<CheckBox>(R.id.terms_checkbox).isChecked = terms
        view<View>(R.id.submit_ll).performClick()
    }

    @Test
    fun forgotPasswordSendsTheCodeAndOpensTheReset() {
        val activity = forgotPassword()
        assertEquals(SEED_MOBILE, activity.view<EditText>(R.id.mobile_input).text.toString())

        activity.view<View>(R.id.submit_button).performClick()
        // The screen finishing shows that the server accepted the request. Only then are the
        // pending code and the next screen checked.
        backend.settle { activity.isFinishing }
        assertNotNull(backend.auth.pendingOtp(SEED_MOBILE))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ResetPwdActivity::class.java.name, next.component!!.className)
        assertEquals(SEED_MOBILE, next.getStringExtra("mobile"))
        assertEquals("Forgot Password", next.getStringExtra("fromScreen"))
    }

    @Test
    fun forgotPasswordChecksTheNumberAndShowsRefusalsAndFailures() {
        val activity = forgotPassword()
        val input = activity.view<EditText>(R.id.mobile_input)
        // A five-digit number gets the length error on the input itself.
        input.setText("98765")
        activity.view<View>(R.id.submit_button).performClick()
        assertEquals(activity.getString(R.string.mobile_lenght_prompt), input.error)

        input.setText(NEW_MOBILE)
        activity.view<View>(R.id.submit_button).performClick()
        // NEW_MOBILE has no account, so the server's refusal, with its count of attempts left,
        // shows in an error dialog and the screen stays open.
        backend.settle { errorDialogText() != null }
        assertEquals("No account for this number (0 attempts left)", errorDialogText())
        assertFalse(activity.isFinishing)

        // With the server stopped the request fails, and the screen shows the generic
        // something-went-wrong snackbar instead of a dialog.
        backend.server.stop()
        input.setText(SEED_MOBILE)
        activity.view<View>(R.id.submit_button).performClick()
        backend.settle { snackbarText(activity) == activity.getString(R.string.something_went_wrong) }
    }

    @Test
    fun forgotPasswordGivesTheSendButtonBackOnceTheServerAnswers() {
        val activity = forgotPassword()
        val submit = activity.view<TextView>(R.id.submit_button)
        activity.view<EditText>(R.id.mobile_input).setText(NEW_MOBILE)
        submit.performClick()
        backend.settle { errorDialogText() != null }
        // Once the refusal is in, the button shows the send label again and is enabled, so the
        // user can try another number.
        assertEquals(activity.getString(R.string.auth_send_otp), submit.text.toString())
        assertTrue(submit.isEnabled)
    }

    @Test
    fun resetSetsTheNewPasswordThenLeadsToTheParentGoals() {
        // A forgot-password code is made pending before the screen opens, so the SMS delivered
        // next carries it into the code field.
        backend.auth.send(SEED_MOBILE, "forgot_password")
        val activity = reset()
        backend.deliverSms(SEED_MOBILE)
        val otp = activity.view<EditText>(R.id.otp).text.toString()
        assertEquals(backend.auth.pendingOtp(SEED_MOBILE), otp)

        activity.fill(otp, "newsecret1", "newsecret1", terms = true)
        // The confirmation dialog appears only after the server has answered, and the new password
        // is then checked in the server's state.
        backend.settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val userId = backend.server.state().userIdForMobile(SEED_MOBILE)!!
        assertTrue(backend.server.state().passwordMatches(userId, "newsecret1"))

        // Confirming the dialog starts the goals container with ParentGoalsFragment and NEW_TASK
        // plus CLEAR_TASK, so the reset screens are dropped from the task.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the click's work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GoalsContainerActivity::class.java.name, next.component!!.className)
        assertEquals(ParentGoalsFragment::class.java.canonicalName, next.getStringExtra("fragment_to_load"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
    }

    @Test
    fun resetChecksItsFormBeforeSending() {
        backend.auth.send(SEED_MOBILE, "forgot_password")
        val activity = reset()
        // The real code is used in the later cases, so each of them fails only on the field under
        // test.
        val code = backend.auth.pendingOtp(SEED_MOBILE)!!

        // Each submission fails on one point: a five-digit code, a too-short password, a
        // mismatched confirmation, and finally unchecked terms, which shows a snackbar instead of
        // a field error.
        activity.fill("12345", "newsecret1", "newsecret1", terms = true)
        assertEquals(activity.getString(R.string.otp_invalid_prompt), activity.view<EditText>(R.id.otp).error)
        activity.fill(code, "short", "short", terms = true)
        assertEquals(activity.getString(R.string.password_not_valid), activity.view<EditText>(R.id.password).error)
        activity.fill(code, "newsecret1", "newsecret2", terms = true)
        assertEquals(activity.getString(R.string.password_dont_prompt), activity.view<EditText>(R.id.confirmpwd).error)
        activity.fill(code, "newsecret1", "newsecret1", terms = false)
        assertEquals(activity.getString(R.string.terms_and_conditions_error_msg), snackbarText(activity))
        // The pending code is still the same one, so none of the refused submissions replaced or
        // consumed it.
        assertEquals(code, backend.auth.pendingOtp(SEED_MOBILE))
    }

    @Test
    fun resendSendsANewCodeThenWaitsThirtySecondsAndTheServerKeepsItsOwnLock() {
        val activity = reset()
        val resend = activity.view<TextView>(R.id.resend_otp)

        // The first resend sends an SMS and then disables the link for thirty seconds of looper
        // time.
        resend.performClick()
        backend.settle { backend.auth.lastSms(SEED_MOBILE) != null }
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(resend.isEnabled)

        // The screen's timer has run out, but the server still refuses a second request this soon.
        // It answers with its wait message and four attempts left, and the link is disabled again.
        resend.performClick()
        backend.settle { errorDialogText() != null }
        assertEquals("Please wait before asking for another OTP (4 attempts left)", errorDialogText())
        assertFalse(resend.isEnabled)
    }

    @Test
    fun policyLinksOpenTheDocumentScreen() {
        val activity = reset()
        activity.view<View>(R.id.pp_text).performClick()
        // Each link starts the document screen with a URL_LABEL and a TITLE_LABEL extra.
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(TermsAndConditions::class.java.name, policy.component!!.className)
        assertEquals("https://static-docs.example/docs/v1/parentapp_pp.html", policy.getStringExtra("URL_LABEL"))
        assertEquals(activity.getString(R.string.str_privacy_policy), policy.getStringExtra("TITLE_LABEL"))

        activity.view<View>(R.id.t_n_c_text).performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals("https://static-docs.example/docs/v1/parentapp_tnc.html", terms.getStringExtra("URL_LABEL"))
        // Only the two expected starts took place, and nothing else is queued.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
