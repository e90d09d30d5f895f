/*
 * Stops the postpaid plan's renewal through the dialog and checks both sides. The server's open
 * renewals must go from containing 2002 to empty, and after the reload the plan screen must no
 * longer offer Stop renewal.
 */
package no.mellalin.app.subscription

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StopRenewalTest : Hosted() {

    @Test
    fun stoppingRenewalStopsItAtTheServerAndTheScreenNoLongerOffersIt() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        awaitValue { Screen.hasText(main, "49.5,-").takeIf { it } } // the usage tab has all of the plan's data
        Screen.click(main, "Mobile plan")
        settle()
        // Checked first, so the empty list later can only come from the stop.
        assertTrue(openRenewals(server.url(), "91234567").contains("2002"))
        Screen.click(main, "Stop renewal")
        settle()
        val asked = awaitValue { dialogNodes().mapNotNull { text(it) }.takeIf { it.isNotEmpty() } } ?: emptyList()
        assertTrue(asked.toString(), "Do you want to stop the renewal of Norge 5 GB?" in asked)
        clickInDialog("Stop")
        // The longer settle lets the stop request finish before the server is asked.
        settle(60)
        // Spaces are stripped so the check holds however the server spaces an empty JSON array.
        assertEquals("[]", openRenewals(server.url(), "91234567").replace(" ", ""))
        // the screen syncs, waits 2.5 s on the main clock and reloads the plan
        awaitValue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Screen.hasText(main, "Norge 5 GB").takeIf { it } }
        // Checked only after the plan name is back, so a missing Stop renewal cannot come from a
        // screen still loading.
        assertFalse(Screen.dump(main), Screen.hasText(main, "Stop renewal"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "Norge 5 GB"))
    }
}
