/*
 * Pays by Vipps: the app starts an ACTION_VIEW request for a result, and the test posts action=pay
 * to that page's submit address. It reads the redirect, which must end in status=100. That address
 * goes back as RESULT_OK in the "data" extra, and the receipt with 49,00 must show.
 */
package no.mellalin.app.payment

import android.app.Activity
import android.content.Intent
import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VippsPaymentTest : Hosted() {

    @Test
    fun vippsReturningStatus100EndsOnTheReceipt() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "VIPPS")
        Screen.click(pay, "Go to payment")
        val vipps = awaitValue { shadowOf(pay).nextStartedActivityForResult }!!.intent
        assertEquals(Intent.ACTION_VIEW, vipps.action)

        // Vipps (the stand-in's page) pays the order and returns to the app with the status.
        val back = post("${vipps.dataString}/submit", "action=pay").getHeaderField("Location")
        assertTrue(back, back.endsWith("status=100"))
        // The redirect address is delivered under the key "data" with RESULT_OK, as the Vipps
        // return is handed to the payment screen.
        shadowOf(pay).receiveResult(vipps, Activity.RESULT_OK, Intent().putExtra("data", back))
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "49,00"))
    }
}
