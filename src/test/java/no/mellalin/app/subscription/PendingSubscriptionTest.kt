package no.mellalin.app.subscription

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PendingSubscriptionTest : Hosted() {

    @Test
    fun thePendingChangeShowsAndOpensItsDetails() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        awaitValue { Screen.hasText(main, "49.5,-").takeIf { it } } // the usage tab has all of the plan's data
        Screen.click(main, "Mobile plan")
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "Your new subscription starts soon.") && Screen.hasText(main, "Activates in 12 days"))
        Screen.click(main, "Activates in")
        awaitValue { Screen.hasText(main, "199,- per month").takeIf { it } }
        val shown = Screen.texts(main)
        assertTrue(Screen.dump(main), listOf("Pending subscription", "Norge 5 GB", "5 GB data", "Unused data rolls over",
            "199,- per month").all { it in shown })
        assertTrue(Screen.dump(main), !Screen.hasText(main, "Your new subscription starts soon."))
    }
}
