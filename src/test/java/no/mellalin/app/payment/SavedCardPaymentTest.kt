package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SavedCardPaymentTest : Hosted() {

    @Test
    fun theSavedCardPaysAtOnceAndEndsOnTheReceipt() {
        // Kari (Kontant 2 GB and a Data 1 GB top-up) buys her plan again.
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup()
        val pay = startPaymentFrom(this, main, kontant2Gb)
        main.pause().stop()
        Screen.click(pay, "**** 4242")
        Screen.click(pay, "Go to payment")
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "149,00"))
        Screen.click(pay, "Close")
        main.restart()
        shadowOf(main.get()).receiveResult(pay.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        main.resume()
        // back on the usage tab, once it has the new plan's counters: its plan card names the plan, not the top-up
        awaitValue { Screen.hasText(main.get(), "100 of 100 min left").takeIf { it } }
        assertTrue(Screen.dump(main.get()), Screen.hasText(main.get(), "Kontant 2") && !Screen.hasText(main.get(), "Data 1"))
    }
}
