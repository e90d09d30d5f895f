package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test

class SavedCardPaymentTest : Hosted() {

    @Test
    fun theSavedCardPaysAtOnceAndEndsOnTheReceipt() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "**** 4242")
        Screen.click(pay, "Go to payment")
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "49,00"))
    }
}
