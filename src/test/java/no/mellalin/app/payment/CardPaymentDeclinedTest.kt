package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test

class CardPaymentDeclinedTest : Hosted() {

    @Test
    fun anExpiredCardIsDeclinedWithTheTransactionErrorAndTryingAgainWithAValidCardPays() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "CARD")
        Screen.click(pay, "Go to payment")
        // January 2020 has passed: the stand-in's card page declines the card and sends the browser to the decline address.
        val decline = submitCardPage(this, pay, "action=pay&card=4925000000000004&expiry=0120")
        assertTrue(decline, decline.endsWith("/app/betaling/avvist"))
        awaitValue { Screen.hasText(pay, "The transaction failed.").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "The transaction failed."))

        // The declined order still awaits payment: trying again on the card page with a valid card pays it.
        Screen.click(pay, "Try again")
        val accept = submitCardPage(this, pay, "action=pay&card=4925000000000004&expiry=1230")
        assertTrue(accept, accept.endsWith("/app/betaling/godkjent"))
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "49,00"))
    }
}
