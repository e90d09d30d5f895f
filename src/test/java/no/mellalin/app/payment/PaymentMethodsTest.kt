/*
 * Checks that a saved card shows in the payment details and is removed only after the confirmation
 * dialog. From the profile tab it opens the details and waits for the card ending 4242. It taps
 * Delete card, presses the dialog's negative button and waits for the empty-list text.
 */
package no.mellalin.app.payment

import android.content.DialogInterface
import android.view.View
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog

class PaymentMethodsTest : Hosted() {

    @Test
    fun savedCardIsListedAndDeletedAfterConfirming() {
        val intent = signIn(startSignIn(), "41234567")!!
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, intent).setup().get().settled()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        settle()
        Screen.click(main, "Payment details")
        awaitValue { Screen.hasText(main, "4242").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "4242"))

        Screen.click(main, "Delete card")
        settle()
        // In this dialog the negative button confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitValue { Screen.hasText(main, "You have no saved payment methods").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "You have no saved payment methods"))
        // The 4242 card must be gone from the screen, not only joined by the empty-list message.
        assertFalse(Screen.dump(main), Screen.hasText(main, "4242"))
    }
}
