/*
 * Collects the password for a mobile number and sends it either to a login call or to a sign-up
 * call, chosen by the "sendToRegistration" argument. The sign-up form lives in
 * RegistrationViewModel and is kept in step with the fields as the user types. Continue copies the
 * fields into the form once more, runs the registration and shows the errors it leaves. Both view
 * models answer through LiveData observed with the view's lifecycle: a login result starts the
 * session, and a sign-up success starts the SMS retriever and opens OtpActivity.
 */
package ph

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.OtpActivity
import com.garsavex.parentapp.auth.ui.uimodel.RegistrationCommons
import com.garsavex.parentapp.auth.ui.viewmodel.PasswordLoginViewModel
import com.garsavex.parentapp.auth.ui.viewmodel.RegistrationViewModel
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import base.FragmentBackHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.ResourceStatus

/**
 * The password step after the mobile number. A parent with a password logs in with it
 * (PasswordLoginViewModel); a new number signs up (RegistrationViewModel: password, confirm, terms),
 * which sends the sign-up code that OtpActivity's sign-up flow verifies.
 */
class GoalOtpFragment : Fragment(R.layout.fragment_goal_otp), FragmentBackHandler {
    private val passwordLogin: PasswordLoginViewModel by viewModel()
    private val registration: RegistrationViewModel by viewModel()

    override fun shouldCloseOnBack(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mobile = requireArguments().getString("mobile").orEmpty()
        val signUp = requireArguments().getBoolean("sendToRegistration")
        val password = view.requireViewById<EditText>(R.id.et_password)
        val confirm = view.requireViewById<EditText>(R.id.confirmpwd)
        val terms = view.requireViewById<CheckBox>(R.id.terms_checkbox)
        val message = view.requireViewById<TextView>(R.id.message)
        view.requireViewById<TextView>(R.id.goals_title)
            .setText(if (signUp) R.string.sign_in_create_password else R.string.sign_in_enter_password)
        confirm.visibility = if (signUp) View.VISIBLE else View.GONE
        // Confirm and terms show or hide together, and only on sign-up.
        terms.visibility = confirm.visibility
        if (signUp) {
            // The form follows the fields so the view model's watchers clear a corrected field's error.
            val form = registration.registrationBindingModel
            password.doOnTextChanged { text, _, _, _ -> form.password = text.toString() }
            confirm.doOnTextChanged { text, _, _, _ -> form.confirmPassword = text.toString() }
            password.addTextChangedListener(registration.passwordTextWatcher)
            confirm.addTextChangedListener(registration.confirmPasswordTextWatcher)
            val clearCorrected = {
                if (form.passwordError == null) password.error = null
                if (form.confirmPasswordError == null) confirm.error = null
            }
            // These after-change listeners are added after the view model's watchers, so
            // clearCorrected reads the form after those watchers have handled the same edit. It
            // only removes a field's shown error once its form error is null; it never sets one.
            password.doAfterTextChanged { clearCorrected() }
            confirm.doAfterTextChanged { clearCorrected() }
        }

        // A null prompt clears the password error; any other value is a string resource shown on
        // the field.
        passwordLogin.getValidatePassword().observe(viewLifecycleOwner) { prompt ->
            password.error = prompt?.let { getString(it) }
        }
        passwordLogin.getLoginData().observe(viewLifecycleOwner) { loggedIn(it, mobile, message) }
        // Hands the mobile number to the registration view model on every view creation, before
        // any sign-up can run.
        registration.fetchCommons(RegistrationCommons(mobile, ""))
        registration.signUpData.observe(viewLifecycleOwner) { result ->
            if (result?.status == ResourceStatus.SUCCESS) {
                (requireActivity() as GoalsContainerActivity).startSmsRetriever()
                // The password passed on comes from the registration view model rather than from
                // the field.
                startActivity(
                    Intent(requireContext(), OtpActivity::class.java)
                        .putExtra("mobile", mobile)
                        .putExtra("password", registration.password)
                        .putExtra("QUESTION_POSITION", true)
                        .putExtra("fromScreen", "Registration Flow")
                )
            } else {
                result?.let { message.text = errorText(it) }
            }
        }

        view.requireViewById<View>(R.id.btn_continue).setOnClickListener {
            // Any earlier error text is cleared before the new attempt.
            message.text = null
            if (signUp) {
                val form = registration.registrationBindingModel
                // The fields are copied again here because the text listeners exist only on
                // sign-up and the terms box has none.
                form.password = password.text.toString()
                form.confirmPassword = confirm.text.toString()
                form.tncAccepted = terms.isChecked
                // The form's errors are read right after this call, so only the errors it sets
                // before returning are shown. A null or 0 error both count as none and clear the
                // field's error.
                registration.registerUserDetails()
                password.error = form.passwordError?.takeIf { it != 0 }?.let { getString(it) }
                confirm.error = form.confirmPasswordError?.takeIf { it != 0 }?.let { getString(it) }
                // A form-wide error fills the message; without one the message stays empty, and a
                // sign-up success arrives later through signUpData.
                message.text = form.formError?.let { getString(it) }
            } else {
                // Login reads the password from the view model's binding model, so it is set
                // before login is called.
                passwordLogin.getPasswordBindingModel().password = password.text.toString()
                passwordLogin.login(mobile, "")
            }
        }
    }

    /**
     * The view models are scoped to the fragment and outlive its view, so their teardown runs here
     * even though the fragment itself may come back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        registration.onDestroyView()
        passwordLogin.clear()
    }
}
