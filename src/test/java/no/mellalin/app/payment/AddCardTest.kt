/*
 * Checks that replacing the saved card runs through the card page and ends with the new card in
 * the payment details. From the profile tab it opens the details showing 4242, taps Replace card
 * and builds the NewPaymentActivity that main started. It submits a card ending 1111, closes the
 * receipt, hands the result back to main and expects 1111 to show.
 */
package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AddCardTest : Hosted() {

    @Test
    fun aCardSavedOnTheCardPageShowsInThePaymentDetails() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<android.view.View>(R.id.navigation_profile).performClick()
        settle()
        Screen.click(main, "Payment details")
        awaitValue { Screen.hasText(main, "4242").takeIf { it } }
        Screen.click(main, "Replace card")
        val intent = started(main)!!
        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, intent).setup().get().settled()
        // The form is posted over HTTP outside the WebView, and the returned address must be the
        // accept address.
        val accept = submitCardPage(this, pay, "action=pay&card=5555444433331111&expiry=0930")
        assertTrue(accept, accept.endsWith("/app/betaling/godkjent"))
        awaitValue { Screen.hasText(pay, "Close").takeIf { it } }
        Screen.click(pay, "Close")
        assertTrue(pay.isFinishing)
        // Robolectric does not deliver activity results by itself, so the finished payment's code
        // and intent are handed to main here.
        shadowOf(main).receiveResult(intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        awaitValue { Screen.hasText(main, "1111").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "1111"))
    }
}
