/*
 * A prepaid customer buys 5 GB of extra data from the buy tab's Data category and pays with the
 * saved card ending 4242. Between Order and building the payment screen, the test checks that the
 * shared NewPaymentConfigurator holds only product 302. After the receipt's result reaches the
 * main screen, the usage tab must show more data and the same balance.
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
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ExtraDataTest : Hosted() {

    @Test
    fun prepaidCustomerBuysExtraDataWithTheSavedCard() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_buy
        settle()
        Screen.click(main, "Data")
        awaitValue { Screen.hasText(main, "5 GB").takeIf { it } }
        Screen.click(main, "5 GB")
        Screen.click(main, "Order")
        val payment = started(main)
        assertEquals(Screen.dump(main), NewPaymentActivity::class.java.name, payment?.component?.className)
        // single() fails on zero or several products, so the order must hold exactly one.
        assertEquals("302", NewPaymentConfigurator.shared.configuration!!.products!!.single().productId)
        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, payment).setup().get().settled()
        awaitValue { Screen.hasText(pay, "4242").takeIf { it } }
        Screen.click(pay, "4242")
        Screen.click(pay, "Go to payment")
        awaitValue { Screen.hasText(pay, "Thank you for your order!").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "Data 5 GB"))
        Screen.click(pay, "Close")
        shadowOf(main).receiveResult(payment, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        settle()
        // The tab is switched only after the result is settled, so the usage screen loads after
        // the purchase.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_usage
        // 2.5 of 3.5 GB before, 5 GB more; paid by card, so the balance stays
        awaitValue { Screen.hasText(main, "7.5 of 8.5 GB left").takeIf { it } }
        // Worked numbers: 2.5 + 5 = 7.5 GB left of 3.5 + 5 = 8.5 GB. The card paid, so the balance
        // "150,-" must be unchanged.
        assertTrue(Screen.dump(main), Screen.hasText(main, "7.5 of 8.5 GB left") && Screen.hasText(main, "150,-"))
    }
}
