/*
 * From the profile tab's Customer service screen, Contact us must start a dial intent for the
 * support number. Frequently asked questions must start a view intent for the customer-service
 * page under LangUtil's base URL for the device language. Each click is checked at once with
 * started, before the next click.
 */
package no.mellalin.app.customerservice

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.support.LangUtil
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class CustomerServiceTest : Hosted() {

    @Test
    fun callAndWebStartTheirIntents() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        settle()
        Screen.click(main, "Customer service")
        Screen.click(main, "Contact us")
        val call = started(main)
        assertEquals(Screen.dump(main), Intent.ACTION_DIAL, call?.action)
        // The number must be exactly this tel: URI, in international form with a plus.
        assertEquals("tel:+4712345678", call?.data.toString())
        Screen.click(main, "Frequently asked questions")
        val web = started(main)
        assertEquals(Screen.dump(main), Intent.ACTION_VIEW, web?.action)
        // Built from LangUtil like the app's own URL, so the expected value follows the device
        // language.
        assertEquals(LangUtil.baseUrlForDeviceLanguage() + "customer-service", web?.data.toString())
    }
}
