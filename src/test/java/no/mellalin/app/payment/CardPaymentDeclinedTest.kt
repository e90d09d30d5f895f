package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test

class CardPaymentDeclinedTest : Hosted() {

    @Test
    fun anExpiredCardIsDeclinedOnTheCardPageAndShowsTheTransactionError() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "CARD")
        Screen.click(pay, "Go to payment")
        // January 2020 has passed: the stand-in's card page declines the card and sends the browser to the decline address.
        val decline = submitCardPage(this, pay, "action=pay&card=4925000000000004&expiry=0120")
        assertTrue(decline, decline.endsWith("/app/betaling/avvist"))
        awaitValue { Screen.hasText(pay, "The transaction failed.").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "The transaction failed."))
    }
}
