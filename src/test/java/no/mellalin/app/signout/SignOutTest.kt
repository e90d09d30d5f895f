/*
 * Signs in, logs out from the profile tab and confirms the dialog. The app must start
 * SignInActivity and clear the stored token. Relaunching SignInActivity with that intent must then
 * stay on the login card instead of going on as it does with a stored session.
 */
package no.mellalin.app.signout

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.signin.SignInActivity
import no.mellalin.app.storage.Storage
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import android.view.View
import no.mellalin.app.R

class SignOutTest : Hosted() {

    @Test
    fun logOutFromTheProfileMenuReturnsToTheLoginCard() {
        val intent = signIn(startSignIn(), "41234567")!!
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, intent).setup().get().settled()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        settle()
        Screen.click(main, "Log out")
        // Log out first asks for confirmation; only the positive button goes on to sign out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = started(main)
        assertEquals(Screen.dump(main), SignInActivity::class.java.name, next?.component?.className)
        // Checked right after confirming, so that the next launch already finds no token.
        assertNull(Storage.getStoredToken())

        val relaunched = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get().settled()
        // No next activity means the relaunched screen found no session to resume.
        assertNull(shadowOf(relaunched).nextStartedActivity)
        assertTrue(Screen.dump(relaunched), Screen.hasText(relaunched, "Log in"))
    }
}
