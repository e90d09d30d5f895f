/*
 * Checks a cancelled Vipps payment. The Vipps request started for a result is answered with
 * RESULT_CANCELED and no data, and the cancel message must show. Try Vipps again must then start a
 * request to the same address.
 */
package no.mellalin.app.payment

import android.app.Activity
import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VippsCancelledTest : Hosted() {

    @Test
    fun leavingVippsShowsTheCancelAndTryingAgainReopensVipps() {
        val pay = startPayment(this, "41234567")
        Screen.click(pay, "VIPPS")
        Screen.click(pay, "Go to payment")
        val vipps = awaitValue { shadowOf(pay).nextStartedActivityForResult }!!.intent

        shadowOf(pay).receiveResult(vipps, Activity.RESULT_CANCELED, null)
        awaitValue { Screen.hasText(pay, "The Vipps payment was cancelled").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "The Vipps payment was cancelled"))

        Screen.click(pay, "Try Vipps again")
        // The data URIs are compared, so the retry must open the same address.
        assertEquals(vipps.data, awaitValue { shadowOf(pay).nextStartedActivityForResult }?.intent?.data)
    }
}
