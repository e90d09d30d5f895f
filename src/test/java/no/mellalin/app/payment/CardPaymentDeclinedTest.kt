package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test

class CardPaymentDeclinedTest : Hosted() {

    @Test
    fun aDeclinedCardShowsTheTransactionError() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "CARD")
        Screen.click(pay, "Go to payment")
        returnFromCardPage(this, pay, "https://shop.example/app/betaling/avvist")
        awaitValue { Screen.hasText(pay, "The transaction failed.").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "The transaction failed."))
    }
}
