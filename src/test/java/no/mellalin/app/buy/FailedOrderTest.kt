/*
 * When the server refuses an order, the failure screen must open inside the main activity and no
 * other activity may start. The customer signs in, then server.barOrders is set before the
 * products deep link opens the main screen, so the refusal is in place before the order is sent.
 * The test then restores the activity from its saved state and expects the bottom navigation to be
 * shown again.
 */
package no.mellalin.app.buy

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.buy.legacy.PaymentFailedFragment
import no.mellalin.host.Screen
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FailedOrderTest : Hosted() {

    @Test
    fun anOrderTheServerRefusesShowsTheFailureScreen() {
        signIn(startSignIn(), "91234567")!!
        server.barOrders("91234567", true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("no.mellalin.app://open?products"))
        val opened = Robolectric.buildActivity(MycallMainActivity::class.java, link).setup()
        val main = opened.get().settled()
        // The list is looked up again on each call, and a list counts only once it has a child.
        // The !! fails the test if that never happens.
        val rows = awaitValue { main.findViewById<RecyclerView>(R.id.recyclerview_buy)?.takeIf { it.childCount > 0 } }!!
        rows.getChildAt(0).performClick() // the row "2 GB, 79,-"
        settle()
        // The first press on button_next leads to the confirmation step, checked below, and the
        // second press sends the order.
        main.findViewById<View>(R.id.button_next).performClick()
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "Confirm purchase"))
        main.findViewById<View>(R.id.button_next).performClick()
        awaitValue { main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PaymentFailedFragment }
        assertTrue(Screen.dump(main), main.supportFragmentManager.findFragmentById(R.id.fragment_container) is PaymentFailedFragment)
        assertTrue(Screen.dump(main), Screen.hasText(main, "The purchase failed."))
        // No activity started, so the refused order produced no receipt screen.
        assertNull(shadowOf(main).nextStartedActivity)
        // restored from its saved state, the failure screen comes back before the main screen opens its usage tab again
        val turned = opened.restored()
        assertTrue(Screen.dump(turned), turned.findViewById<View>(R.id.navigation).isShown)
    }
}
