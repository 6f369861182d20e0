/*
 * Checks two things about the auth response models: Gson parses response JSON into them through
 * their serialized names, and a login response comes back equal after a round trip through an
 * Android Parcel.
 */
package com.garsavex.parentapp.auth

import android.os.Parcel
import com.garsavex.parentapp.auth.data.model.ErrorMessage
import com.garsavex.parentapp.auth.data.model.MobileResponseModel
import com.garsavex.parentapp.auth.model.login.LoginResponse
import com.garsavex.parentapp.auth.model.registration.RegistrationResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthModelsTest {

    @Test
    fun responsesParseThroughTheirSerializedNames() {
        val registration = Gson().fromJson(
            """{"attempt_count_left":2,"success":true,"msg":"OTP sent"}""",
            RegistrationResponse::class.java
        )
        // The JSON key success fills isMsg and the key msg fills success, so the message string is
        // read back from the success property.
        assertEquals(2, registration.attempt_count_left)
        assertTrue(registration.isMsg)
        assertEquals("OTP sent", registration.success)

        val mobile = Gson().fromJson(
            """{"success":true,"sendToRegistration":true,"msg":"new user","otpLength":6}""",
            MobileResponseModel::class.java
        )
        // Keys missing from the JSON must leave nextOTPLoginAttemptInMillis at 0 and error at
        // null, or this data-class equality fails.
        assertEquals(MobileResponseModel(true, true, "new user", otpLength = 6, nextOTPLoginAttemptInMillis = 0, error = null), mobile)
    }

    @Test
    fun loginResponseKeepsItsErrorThroughAParcel() {
        val login = LoginResponse(false, false, "token", null, "wrong password", 7L, null,
            ErrorMessage("wrong password", "password"), true)
        val parcel = Parcel.obtain()
        login.writeToParcel(parcel, 0)
        // The parcel is rewound before reading, since createFromParcel starts at the current
        // position, which is the end of what was just written.
        parcel.setDataPosition(0)
        assertEquals(login, LoginResponse.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
