/*
 * For the postpaid customer, opens the plan card and checks the pending-change notice and its
 * countdown, then opens the details of the new plan. Finally it recreates the activity from saved
 * state and checks that the bottom navigation shows.
 */
package no.mellalin.app.subscription

import android.view.View
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PendingSubscriptionTest : Hosted() {

    @Test
    fun thePendingChangeShowsAndOpensItsDetails() {
        val opened = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup()
        val main = opened.get().settled()
        awaitValue { Screen.hasText(main, "49.5,-").takeIf { it } } // the usage tab has all of the plan's data
        Screen.click(main, "Mobile plan")
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "Your new subscription starts soon.") && Screen.hasText(main, "Activates in 12 days"))
        Screen.click(main, "Activates in")
        awaitValue { Screen.hasText(main, "199,- per month").takeIf { it } }
        val shown = Screen.texts(main)
        assertTrue(Screen.dump(main), listOf("Pending subscription", "Norge 5 GB", "5 GB data", "Unused data rolls over",
            "199,- per month").all { it in shown })
        // The notice must be gone, so the details screen has replaced the plan screen and does not
        // just lie on top of it.
        assertTrue(Screen.dump(main), !Screen.hasText(main, "Your new subscription starts soon."))
        // restored from its saved state, the details screen comes back before the main screen opens its usage tab again
        val turned = opened.restored()
        assertTrue(Screen.dump(turned), turned.findViewById<View>(R.id.navigation).isShown)
    }
}
