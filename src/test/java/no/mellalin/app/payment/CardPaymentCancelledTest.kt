/*
 * Checks a cancelled card page. Submitting action=cancel must return to the cancel address, and
 * the payment screen must finish and start a new NewPaymentActivity. That new screen must list the
 * payment methods again, including CARD, with the price 49,-.
 */
package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CardPaymentCancelledTest : Hosted() {

    @Test
    fun aCancelledCardPageStartsThePaymentOverOnItsMethods() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "CARD")
        Screen.click(pay, "Go to payment")
        val cancel = submitCardPage(this, pay, "action=cancel")
        assertTrue(cancel, cancel.endsWith("/app/betaling/avbrutt"))

        // Up from the card page, whose method list was popped: the payment screen starts again on its methods.
        assertTrue(pay.isFinishing)
        // The next activity that pay started; its component must be NewPaymentActivity itself.
        val again = started(pay)!!
        assertEquals(NewPaymentActivity::class.java.name, again.component?.className)
        // Built from that intent, and the 49,- check shows it still carries the product being paid
        // for.
        val restarted = Robolectric.buildActivity(NewPaymentActivity::class.java, again).setup().get().settled()
        awaitValue { Screen.hasText(restarted, "Go to payment").takeIf { it } }
        assertTrue(Screen.dump(restarted), Screen.hasText(restarted, "CARD") && Screen.hasText(restarted, "49,-"))
    }
}
