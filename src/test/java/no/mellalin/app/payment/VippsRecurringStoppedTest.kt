/*
 * Drives a recurring Vipps payment for the Kontant 2 GB product until the customer cancels in
 * Vipps. The app must show the purchase error with its error code, and Close must finish the
 * payment screen.
 */
package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VippsRecurringStoppedTest : Hosted() {

    @Test
    fun anAgreementStoppedInVippsShowsThePurchaseError() {
        retrofitCallsBackOnTheMainThread()
        val pay = startPayment(this, "41234567", kontant2Gb)
        Screen.click(pay, "VIPPS_RECUR")
        Screen.click(pay, "Go to payment")
        val vipps = awaitValue { shadowOf(pay).nextStartedActivity }!!

        // The customer cancels in Vipps: the stand-in stops the agreement, which the polling reports.
        post("${vipps.dataString}/submit", "action=cancel")
        // takeIf turns a false check into null, so awaitValue keeps trying until the error code
        // text appears.
        awaitValue { Screen.hasText(pay, "Feilkode: 4--1").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.texts(pay).any { it.startsWith("The purchase failed.") })
        Screen.click(pay, "Close")
        assertTrue(pay.isFinishing)
    }
}
