/*
 * Signs in with a one-time code: the server's last SMS code for the number is read back and typed
 * in, and Next must then start MycallMainActivity.
 */
package no.mellalin.app.signin

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class OneTimeCodeSignInTest : Hosted() {

    @Test
    fun signInWithAOneTimeCode() {
        val activity = startSignIn()
        enterNumber(activity, "91234567")
        Screen.click(activity, "Log in with one-time code")
        settle()
        // Read only after settle, so the code request has reached the server before it is asked.
        val code = server.lastSmsCode("91234567")
        assertNotNull(Screen.dump(activity), code)
        Screen.type(activity, 0, code)
        Screen.click(activity, "Next")
        assertEquals(Screen.dump(activity), MycallMainActivity::class.java.name, started(activity)?.component?.className)
    }
}
