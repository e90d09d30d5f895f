/*
 * Signs in as the prepaid customer and checks that the usage tab shows the plan name, a greeting
 * with the first name and the minutes left out of the plan's total.
 */
package no.mellalin.app.usage

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class UsageTabTest : Hosted() {

    @Test
    fun prepaidCustomerSeesPlanUsageAndName() {
        val intent = signIn(startSignIn(), "41234567")!!
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, intent).setup().get().settled()
        // The plan name shows up after the main screen settles, so the test waits for it before
        // checking the other texts.
        awaitValue { Screen.hasText(main, "Kontant 2").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "Kontant 2"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "Hi, Kari!"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "65 of 100 min left"))
    }
}
