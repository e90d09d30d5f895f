/*
 * Enters a number, switches to password login and submits a wrong password. An alert with the
 * generic alert title must show and no activity may start, so the customer stays signed out.
 */
package no.mellalin.app.signin

import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class WrongPasswordTest : Hosted() {

    @Test
    fun aWrongPasswordShowsTheAlertAndStaysSignedOut() {
        val activity = startSignIn()
        enterNumber(activity, "41234567")
        Screen.click(activity, "Log in with password")
        Screen.type(activity, 0, "wrong")
        Screen.click(activity, "Log in")
        settle()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.alert_title), dialog.title)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
