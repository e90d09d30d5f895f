/*
 * Signs in with a password and checks that MycallMainActivity is started. A second launch of the
 * sign-in screen must then go straight to the main screen, so the session outlives the first
 * activity.
 */
package no.mellalin.app.signin

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordSignInTest : Hosted() {

    @Test
    fun signInWithPasswordOpensTheMainScreenAndARestartRestoresTheSession() {
        val activity = startSignIn()
        val main = signIn(activity, "41234567")
        assertEquals(Screen.dump(activity), MycallMainActivity::class.java.name, main?.component?.className)

        // The token, credentials and user info are stored: the launcher goes straight on.
        assertEquals(MycallMainActivity::class.java.name, started(startSignIn())?.component?.className)
    }
}
