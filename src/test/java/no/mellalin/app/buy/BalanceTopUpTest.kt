/*
 * A prepaid customer (41234567) tops up the balance by 100, and the test checks the balance on the
 * usage tab rises from 150,- to 250,-. The main screen's Balance option and Order start
 * NewPaymentActivity, and the test builds that activity by hand from the captured intent. The
 * payment screen pays with the saved card, and Close sets its result, which the main screen gets
 * only through receiveResult. So the steps must run in this order.
 */
package no.mellalin.app.buy

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.payment.NewPaymentActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BalanceTopUpTest : Hosted() {

    @Test
    fun aBalanceTopUpPaidWithTheSavedCardRaisesTheBalanceOnTheUsageTab() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        // takeIf { it } turns false into null, so the lambda yields a value only once the starting
        // balance "150,-" is shown.
        awaitValue { Screen.hasText(main, "150,-").takeIf { it } }
        Screen.click(main, "Balance")
        awaitValue { Screen.hasText(main, "100,-").takeIf { it } }
        Screen.click(main, "100,-")
        Screen.click(main, "Order")
        // The !! fails the test at once if started returns null, meaning Order launched nothing.
        val intent = started(main)!!
        assertEquals(NewPaymentActivity::class.java.name, intent.component?.className)

        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, intent).setup().get().settled()
        awaitValue { Screen.hasText(pay, "Go to payment").takeIf { it } }
        Screen.click(pay, "**** 4242")
        Screen.click(pay, "Go to payment")
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "100,00"))
        Screen.click(pay, "Close")
        assertTrue(pay.isFinishing)

        // The top-up screen hands "topup_result" to the usage tab, which syncs and shows the new balance: 150 + 100.
        shadowOf(main).receiveResult(intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        awaitValue { Screen.hasText(main, "250,-").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "250,-"))
    }
}
