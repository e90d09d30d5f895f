/*
 * Signs in as the prepaid customer, opens the profile tab and checks the customer's name and
 * number, then opens the details and checks the e-mail address. The change-profile button must
 * then start an ACTION_VIEW intent whose URI is Config.myPagesUrl.
 */
package no.mellalin.app.profile

import android.content.Intent
import android.widget.Button
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.config.Config
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ProfileTest : Hosted() {

    @Test
    fun theProfileTabShowsTheCustomerAndMyPagesOpens() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        // Setting selectedItemId switches tabs through the navigation view's own listener, and
        // settle lets the fragment change run before anything is read.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "Kari Nordmann") && Screen.hasText(main, "41234567"))
        Screen.click(main, "Kari Nordmann")
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "kari.nordmann@example.com"))
        main.findViewById<Button>(R.id.button_change_profile).performClick()
        val intent = started(main)
        assertEquals(Screen.dump(main), Intent.ACTION_VIEW, intent?.action)
        // intent?.data.toString() gives the text "null" when there is no intent or no data, so
        // this comparison fails instead of throwing.
        assertEquals(Config.myPagesUrl, intent?.data.toString())
    }
}
