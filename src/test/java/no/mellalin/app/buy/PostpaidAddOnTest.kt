/*
 * A postpaid customer orders extra data from the buy tab's Data list and confirms it without a
 * payment screen. The order goes straight to the PaymentCompletedActivity receipt, which is built
 * from the captured intent. The receipt's result is never delivered back. The usage tab, opened
 * afterwards, must show the larger data total.
 */
package no.mellalin.app.buy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.buy.legacy.PaymentCompletedActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PostpaidAddOnTest : Hosted() {

    @Test
    fun postpaidCustomerOrdersExtraDataOnTheInvoice() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_buy
        settle()
        Screen.click(main, "Data")
        // Waits until the list has a child, then takes the first row; the !! fails if no list or
        // row appears.
        val rows = awaitValue { main.findViewById<RecyclerView>(R.id.recyclerview_buy)?.takeIf { it.childCount > 0 } }!!
        rows.getChildAt(0).performClick() // the row "2 GB, 79,-"
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "Go to payment"))
        // button_next is pressed twice: first it moves from the product to the Confirm purchase
        // step, then it places the order.
        main.findViewById<View>(R.id.button_next).performClick()
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "Confirm purchase"))
        main.findViewById<View>(R.id.button_next).performClick()
        val receipt = started(main)
        assertEquals(Screen.dump(main), PaymentCompletedActivity::class.java.name, receipt?.component?.className)
        val screen = Robolectric.buildActivity(PaymentCompletedActivity::class.java, receipt).setup().get().settled()
        assertTrue(Screen.dump(screen), Screen.hasText(screen, "Thank you for your order!") && Screen.hasText(screen, "Extra 2 GB"))
        // The usage tab is opened without handing the receipt's result back, so the new total here
        // reflects what was ordered.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_usage
        settle()
        awaitValue { Screen.hasText(main, "8 GB").takeIf { it } }
        // The wait looks only for "8 GB", while the assertion needs the exact remaining text "5.9
        // of 8 GB left".
        assertTrue(Screen.dump(main), Screen.hasText(main, "5.9 of 8 GB left"))
    }
}
