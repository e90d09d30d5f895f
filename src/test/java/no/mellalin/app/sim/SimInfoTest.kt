/*
 * Opens the SIM card screen from the profile tab and checks that the SIM number, PIN and PUK the
 * server holds for the prepaid customer are all shown.
 */
package no.mellalin.app.sim

import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SimInfoTest : Hosted() {

    @Test
    fun theSimScreenShowsSimNumberPinAndPuk() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        settle()
        Screen.click(main, "SIM card")
        // The SIM data arrives asynchronously, so the test waits for the SIM number. If awaitValue
        // gives null, ?: false turns it into a failed assertion that prints the screen dump.
        val shown = awaitValue { Screen.hasText(main, "89470000210000012345").takeIf { it } } ?: false
        assertTrue(Screen.dump(main), shown && Screen.texts(main).containsAll(listOf("89470000210000012345", "1234", "87654321")))
    }
}
