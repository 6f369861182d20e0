/*
 * Maps each auth endpoint to a Retrofit method. Several endpoints appear twice: once returning a
 * Call and once as a suspend function returning Response, each with its own request and response
 * models. Call forms are run with execute() or enqueue(), and suspend forms must be called from a
 * coroutine. In neither form does an unsuccessful status throw. The caller reads the Response's
 * code and error body, and ApiClient.errorMessage can turn that body into the server's message.
 */
package network

import com.garsavex.parentapp.auth.data.model.ClassesResponseModel
import com.garsavex.parentapp.auth.data.model.ForgotPasswordRequestModel
import com.garsavex.parentapp.auth.data.model.ForgotPasswordResponseModel
import com.garsavex.parentapp.auth.data.model.LocationResponseModel
import com.garsavex.parentapp.auth.data.model.LoginRequestModel
import com.garsavex.parentapp.auth.data.model.MobileResponseModel
import com.garsavex.parentapp.auth.data.model.OnboardingStatusResponse
import com.garsavex.parentapp.auth.data.model.OtpRequestModel
import com.garsavex.parentapp.auth.data.model.OtpResponseModel
import com.garsavex.parentapp.auth.data.model.RegisteredNumbersResponseModel
import com.garsavex.parentapp.auth.data.model.RegistrationRequestModel
import com.garsavex.parentapp.auth.data.model.RegistrationResponseModel
import com.garsavex.parentapp.auth.data.model.ResetPasswordRequestModel
import com.garsavex.parentapp.auth.data.model.ResetPasswordResponseModel
import com.garsavex.parentapp.auth.data.model.SchoolResponseModel
import com.garsavex.parentapp.auth.data.model.StudentResponseModel
import com.garsavex.parentapp.auth.data.model.VerifyOtpRequestModel
import com.garsavex.parentapp.auth.data.model.VerifyOtpResponseModel
import com.garsavex.parentapp.auth.model.login.LoginResponse
import com.garsavex.parentapp.auth.model.login.UserLoginData
import com.garsavex.parentapp.auth.model.login.ValidateMobile
import com.garsavex.parentapp.auth.model.otp.ResendOTPModel
import com.garsavex.parentapp.auth.model.password.ForgetPwdModel
import com.garsavex.parentapp.auth.model.password.ResetPwdModel
import com.garsavex.parentapp.auth.model.registration.RegistrationResponse
import com.garsavex.parentapp.model.LeadApiResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The sign-in calls: OTPs, login, sign-up, password reset, mobile validation and the search for a
 * registered phone. The presenter uses the Call forms, the use cases the suspend forms.
 */
interface AuthApi {

    /**
     * Same endpoint as verifyOtpCode, with different request and response models.
     */
    @POST("api/v1/auth/otp/verify")
    fun verifyOtp(@Body body: UserLoginData): Call<RegistrationResponse>

    /**
     * Same endpoint and types as loginUser; only the calling style differs.
     */
    @POST("api/v1/auth/login")
    fun login(@Body body: LoginRequestModel): Call<LoginResponse>

    /**
     * Same endpoint as resendOtp, but it sends a ForgetPwdModel and parses a ResendOTPModel.
     */
    @POST("api/v1/auth/otp")
    fun requestOtp(@Body body: ForgetPwdModel): Call<ResendOTPModel>

    @POST("api/v1/auth/forgot-password")
    fun forgotPassword(@Body body: ForgetPwdModel): Call<RegistrationResponse>

    /**
     * Shares its endpoint with resetPasswordWithToken. The two serialize different models, so the
     * JSON each one sends follows its own model class.
     */
    @POST("api/v1/auth/reset-password")
    fun resetPassword(@Body body: ResetPwdModel): Call<RegistrationResponse>

    @POST("api/v1/auth/validate-mobile")
    suspend fun validateMobile(@Body body: ValidateMobile): Response<MobileResponseModel>

    @POST("api/v1/auth/login")
    suspend fun loginUser(@Body body: LoginRequestModel): Response<LoginResponse>

    @POST("api/v1/auth/otp")
    suspend fun resendOtp(@Body body: OtpRequestModel): Response<OtpResponseModel>

    @POST("api/v1/auth/otp/verify")
    suspend fun verifyOtpCode(@Body body: VerifyOtpRequestModel): Response<VerifyOtpResponseModel>

    @POST("api/v1/auth/forgot-password")
    suspend fun forgotPasswordOtp(@Body body: ForgotPasswordRequestModel): Response<ForgotPasswordResponseModel>

    @POST("api/v1/auth/reset-password")
    suspend fun resetPasswordWithToken(@Body body: ResetPasswordRequestModel): Response<ResetPasswordResponseModel>

    @POST("api/v1/auth/register")
    suspend fun register(@Body body: RegistrationRequestModel): Response<RegistrationResponseModel>

    /**
     * The only GET here, so it sends no body; the server's data arrives wrapped in
     * LeadApiResponse.
     */
    @GET("api/v1/parent/onboarding-status")
    suspend fun onboardingStatus(): Response<LeadApiResponse<OnboardingStatusResponse>>

    /**
     * Both keys and values are strings.
     */
    @POST("api/v1/auth/locations")
    suspend fun locations(@Body body: Map<String, String>): Response<LocationResponseModel>

    @POST("api/v1/auth/schools")
    suspend fun schools(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<SchoolResponseModel>

    @POST("api/v1/auth/classes")
    suspend fun classes(@Body body: Map<String, Int>): Response<ClassesResponseModel>

    /**
     * Same wildcard suppression as schools(), but the values here can't be null.
     */
    @POST("api/v1/auth/students")
    suspend fun students(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<StudentResponseModel>

    /**
     * Takes integer values only.
     */
    @POST("api/v1/auth/registered-numbers")
    suspend fun registeredNumbers(@Body body: Map<String, Int>): Response<RegisteredNumbersResponseModel>
}
