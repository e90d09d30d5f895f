/*
 * On a signed-in prepaid main screen, selecting the buy item in the bottom navigation must show
 * every category button and the quick-buy products. Screen.dump is the failure message, so a
 * failed check prints the whole screen.
 */
package no.mellalin.app.buy

import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class BuyTabTest : Hosted() {

    @Test
    fun theBuyTabShowsCategoriesAndQuickBuyProducts() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        // Setting selectedItemId selects the tab as a tap would, and settle() lets it draw before
        // the texts are read.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_buy
        settle()
        val shown = Screen.texts(main)
        // category buttons, then the stand-in's one-click products: Data 1 GB, 100 min to Poland, Saldo 100 kr
        assertTrue(Screen.dump(main), listOf("Packages", "Data", "International minutes", "Activate voucher", "Balance",
            "1 GB", "Poland").all { it in shown })
    }
}
