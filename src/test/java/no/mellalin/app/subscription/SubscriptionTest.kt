/*
 * For the prepaid customer, opens the Mobile plan card from the usage tab. The plan screen must
 * list the plan name, its data, the rollover note, the renewal countdown and Stop renewal.
 */
package no.mellalin.app.subscription

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SubscriptionTest : Hosted() {

    @Test
    fun theMobilePlanCardOpensThePlanWithItsPendingChangeAndServices() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        awaitValue { Screen.hasText(main, "Kontant 2").takeIf { it } } // the usage tab has the plan's data
        Screen.click(main, "Mobile plan")
        settle()
        // The texts are read once after settle, so every label is checked against the same
        // snapshot.
        val shown = Screen.texts(main)
        assertTrue(Screen.dump(main), listOf("My subscription", "Kontant 2 GB", "2 GB data", "Unused data rolls over",
            "Renews in 20 days", "Stop renewal").all { it in shown })
    }
}
