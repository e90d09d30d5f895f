/*
 * A prepaid customer buys 100 minutes to Poland from the buy tab and pays from the balance. After
 * Order, the test reads the order from NewPaymentConfigurator.shared, before NewPaymentActivity is
 * built. It then builds the payment screen from the captured intent and pays with BALANCE. The
 * receipt's result goes back to the main screen, and the usage tab must show the balance lowered
 * by the price.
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

class CountryMinutesTest : Hosted() {

    @Test
    fun prepaidCustomerBuysMinutesForAChosenCountry() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_buy
        settle()
        Screen.click(main, "International minutes")
        awaitValue { Screen.hasText(main, "Poland").takeIf { it } }
        Screen.click(main, "Poland")
        awaitValue { Screen.hasText(main, "100 min").takeIf { it } }
        Screen.click(main, "Order")
        val payment = started(main)
        assertEquals(Screen.dump(main), NewPaymentActivity::class.java.name, payment?.component?.className)
        // single() fails unless exactly one product was configured, and that product's id must be
        // 401.
        val products = NewPaymentConfigurator.shared.configuration!!.products!!
        assertEquals("401", products.single().productId)
        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, payment).setup().get().settled()
        awaitValue { Screen.hasText(pay, "alance").takeIf { it } }
        Screen.click(pay, "BALANCE")
        Screen.click(pay, "Go to payment")
        awaitValue { Screen.hasText(pay, "Thank you for your order!").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "100 minutes to Poland"))
        Screen.click(pay, "Close")
        assertTrue(pay.isFinishing)
        shadowOf(main).receiveResult(payment, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        // The result is settled before the usage tab is selected, so the tab loads after the
        // purchase is done.
        settle()
        // paid from the balance: 150 - 49
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_usage
        // The balance as the usage tab formats it, with a trailing ",-".
        awaitValue { Screen.hasText(main, "101,-").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "101,-"))
    }
}
