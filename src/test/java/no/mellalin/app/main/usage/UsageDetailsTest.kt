/*
 * Signs in, opens the main screen and taps the data card showing 2.5 of 3.5 GB left. It then
 * checks that the fragment container holds UsageDetailScreen and that its "Buy data" shortcut
 * appears.
 */
package no.mellalin.app.main.usage

import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class UsageDetailsTest : Hosted() {

    @Test
    fun tappingTheDataCardOpensItsDetailsWithTheBuyShortcut() {
        val intent = signIn(startSignIn(), "41234567")!!
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, intent).setup().get().settled()
        Screen.click(main, "2.5 of 3.5 GB left")
        // The fragment's simple class name is compared, and it is null when the container holds no
        // fragment.
        val shown = main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName
        assertEquals(Screen.dump(main), "UsageDetailScreen", shown)
        // takeIf turns false into null, so the assertion fails with the screen dump unless the
        // text shows.
        assertNotNull(Screen.dump(main), awaitValue { Screen.hasText(main, "Buy data").takeIf { it } })
    }
}
