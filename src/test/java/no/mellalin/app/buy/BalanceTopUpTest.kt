package no.mellalin.app.buy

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

class BalanceTopUpTest : Hosted() {

    @Test
    fun prepaidCustomerFillsTheBalanceFromTheUsageTab() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        awaitValue { Screen.hasText(main, "150,-").takeIf { it } }
        Screen.click(main, "150,-")
        awaitValue { main.frame(); Screen.hasText(main, "100,-").takeIf { it } }
        Screen.click(main, "100,-")
        Screen.click(main, "Order")
        val payment = started(main)
        assertEquals(Screen.dump(main), NewPaymentActivity::class.java.name, payment?.component?.className)
        assertEquals("201", NewPaymentConfigurator.shared.configuration!!.products!!.single().productId)
        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, payment).setup().get().settled()
        awaitValue { pay.frame(); Screen.hasText(pay, "4242").takeIf { it } }
        Screen.click(pay, "4242")
        Screen.click(pay, "Go to payment")
        awaitValue { pay.frame(); Screen.hasText(pay, "Thank you for your order!").takeIf { it } }
        Screen.click(pay, "Close")
        // the top-up screen closes and hands "topup_result" to the usage screen below it, which syncs the balance
        shadowOf(main).receiveResult(payment, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        awaitValue { main.frame(); Screen.hasText(main, "250,-").takeIf { it } }
        assertEquals(Screen.dump(main), "UsageScreen", main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName)
        assertTrue(Screen.dump(main), Screen.hasText(main, "250,-"))
    }
}
