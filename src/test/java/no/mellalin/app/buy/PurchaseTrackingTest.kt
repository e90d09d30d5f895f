package no.mellalin.app.buy

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.buy.legacy.PaymentCompletedActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Firebase Analytics as Robolectric sees it: the events the app logs, kept instead of sent. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())
    }
}

@Config(shadows = [ShadowFirebaseAnalytics::class])
class PurchaseTrackingTest : Hosted() {

    @Test
    fun receiptOfAnOrderedAddOnLogsThePurchaseEventFromTheServersTrackingData() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_buy
        settle()
        Screen.click(main, "Data")
        awaitValue { main.findViewById<RecyclerView>(R.id.recyclerview_buy)?.takeIf { it.childCount > 0 } }!!.getChildAt(0).performClick()
        settle()
        main.findViewById<View>(R.id.button_next).performClick() // Go to payment
        settle()
        main.findViewById<View>(R.id.button_next).performClick() // Confirm purchase
        val receipt = started(main)
        assertEquals(Screen.dump(main), PaymentCompletedActivity::class.java.name, receipt?.component?.className)
        val opened = Robolectric.buildActivity(PaymentCompletedActivity::class.java, receipt).setup().also { it.get().settled() }
        // the receipt asks the stand-in for the order's tracking data and logs it as the purchase event
        val event = awaitValue { ShadowFirebaseAnalytics.events.firstOrNull { it.first == FirebaseAnalytics.Event.PURCHASE }?.second }
        assertEquals(ShadowFirebaseAnalytics.events.toString(), receipt!!.getStringExtra("orderId"), event?.getString(FirebaseAnalytics.Param.TRANSACTION_ID))
        val item = event!!.getParcelableArrayList<Bundle>(FirebaseAnalytics.Param.ITEMS)!!.single()
        assertEquals(listOf("Extra 2 GB", 79.0, 601), listOf(item.getString(FirebaseAnalytics.Param.ITEM_NAME), item.getDouble(FirebaseAnalytics.Param.PRICE), item.getInt(FirebaseAnalytics.Param.ITEM_ID)))
        assertEquals("INVOICE", event.getString("paymentMethod"))
        // restored from its saved state, the receipt comes back as it was and the purchase is not logged again
        val screen = opened.restored()
        assertTrue(Screen.dump(screen), Screen.hasText(screen, "Extra 2 GB"))
        assertEquals(1, ShadowFirebaseAnalytics.events.count { it.first == FirebaseAnalytics.Event.PURCHASE })
        // closing the receipt hands OK back: the order screen offers the in-app review and leaves for the buy tab
        assertTrue(Screen.dump(main), Screen.hasText(main, "Confirm purchase"))
        screen.findViewById<View>(R.id.close).performClick()
        shadowOf(main).receiveResult(receipt, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
        assertTrue(Screen.dump(main), !Screen.hasText(main, "Confirm purchase") && Screen.hasText(main, "Data"))
    }
}
