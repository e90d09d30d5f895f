/*
 * Launches the sign-in screen with no session stored and checks that it shows Log in and starts no
 * other activity.
 */
package no.mellalin.app.signin

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignInActivityTest : Hosted() {

    @Test
    fun appStartsToTheSignInScreen() {
        val activity = startSignIn()
        assertTrue(Screen.dump(activity), Screen.hasText(activity, "Log in"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
