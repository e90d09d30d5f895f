/*
 * A prepaid customer quick-buys 1 GB straight from the buy tab and pays from the balance. The
 * purchase must then appear under today's date in Purchase history on the profile tab. A click on
 * the product alone starts NewPaymentActivity, with no Order step. The test checks the configured
 * product id, then builds the payment screen, hands its result back to the main screen and opens
 * the history.
 */
package no.mellalin.app.buy

import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.payment.NewPaymentActivity
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class QuickBuyTest : Hosted() {

    @Test
    fun prepaidCustomerQuickBuysDataAndItShowsInPurchaseHistory() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_buy
        settle()
        awaitValue { Screen.hasText(main, "1 GB").takeIf { it } }
        // A quick-buy product needs no Order click: this click alone must start the payment
        // screen.
        Screen.click(main, "1 GB")
        val payment = started(main)
        assertEquals(Screen.dump(main), NewPaymentActivity::class.java.name, payment?.component?.className)
        // The order must hold exactly one product, with id 301.
        assertEquals("301", NewPaymentConfigurator.shared.configuration!!.products!!.single().productId)
        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, payment).setup().get().settled()
        awaitValue { Screen.hasText(pay, "BALANCE").takeIf { it } }
        Screen.click(pay, "BALANCE")
        Screen.click(pay, "Go to payment")
        awaitValue { Screen.hasText(pay, "Thank you for your order!").takeIf { it } }
        Screen.click(pay, "Close")
        shadowOf(main).receiveResult(payment, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        settle()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        settle()
        Screen.click(main, "Purchase history")
        // the stand-in's other purchases are from days before: today's is the one just made
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE dd.MM", Locale.ENGLISH))
        // If today's heading never appears, the elvis falls back to the texts shown now, so the
        // assertion fails with a dump instead of on null.
        val shown = awaitValue { Screen.texts(main).takeIf { today in it } } ?: Screen.texts(main)
        // The && tests today in shown first, so indexOf never returns -1 into drop. take(4) limits
        // the check to the four texts from the heading on, so a "Data 1 GB" under an older day
        // does not count.
        assertTrue(Screen.dump(main), today in shown && "Data 1 GB" in shown.drop(shown.indexOf(today)).take(4))
    }
}
