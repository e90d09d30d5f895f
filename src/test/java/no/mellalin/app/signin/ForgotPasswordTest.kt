/*
 * Covers the forgot-password path. After a number is entered and password login is chosen, tapping
 * Forgot password must show an alert with the forgot-password title, and the server must report an
 * SMS code for that number.
 */
package no.mellalin.app.signin

import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ForgotPasswordTest : Hosted() {

    @Test
    fun forgotPasswordConfirmsThatANewPasswordWasSent() {
        val activity = startSignIn()
        enterNumber(activity, "41234567")
        Screen.click(activity, "Log in with password")
        Screen.click(activity, "Forgot password?")
        settle()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.alert_forgot_password_title), dialog.title)
        assertNotNull("the stand-in sent a new password", server.lastSmsCode("41234567"))
    }
}
