package no.mellalin.app.buy

import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.payment.NewPaymentActivity
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class QuickBuyTest : Hosted() {

    @Test
    fun prepaidCustomerQuickBuysDataAndItShowsInPurchaseHistory() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_buy
        settle()
        awaitValue { main.frame(); Screen.hasText(main, "1 GB").takeIf { it } }
        Screen.click(main, "1 GB")
        val payment = started(main)
        assertEquals(Screen.dump(main), NewPaymentActivity::class.java.name, payment?.component?.className)
        assertEquals("301", NewPaymentConfigurator.shared.configuration!!.products!!.single().productId)
        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, payment).setup().get().settled()
        awaitValue { pay.frame(); Screen.hasText(pay, "BALANCE").takeIf { it } }
        Screen.click(pay, "BALANCE")
        Screen.click(pay, "Go to payment")
        awaitValue { pay.frame(); Screen.hasText(pay, "Thank you for your order!").takeIf { it } }
        Screen.click(pay, "Close")
        shadowOf(main).receiveResult(payment, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        settle()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        settle()
        Screen.click(main, "Purchase history")
        // the seeded purchase of Data 1 GB three days ago, and today's
        awaitValue { main.frame(); Screen.texts(main).takeIf { shown -> shown.count { it == "Data 1 GB" } == 2 } }
        assertEquals(Screen.dump(main), 2, Screen.texts(main).count { it == "Data 1 GB" })
    }
}
