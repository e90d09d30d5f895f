/*
 * Signs in as the postpaid customer and checks that the usage tab shows the plan name, a greeting
 * with the first name and the data left out of the plan's total.
 */
package no.mellalin.app.usage

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PostpaidUsageTabTest : Hosted() {

    @Test
    fun postpaidCustomerSeesPlanUsageAndName() {
        val intent = signIn(startSignIn(), "91234567")!!
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, intent).setup().get().settled()
        // The plan name shows up after the main screen settles, so the test waits for it before
        // checking the other texts.
        awaitValue { Screen.hasText(main, "Norge 5").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "Norge 5"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "Hi, Ola!"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "3.9 of 6 GB left"))
    }
}
