package no.mellalin.app.banner

import android.view.View
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class InfoBannerTest : Hosted() {

    @Test
    fun theUsageTabShowsTheShippedInfoBanner() {
        val controller = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup()
        val main = controller.get().settled()
        awaitValue { Screen.hasText(main, "Kontant 2").takeIf { it } }
        // the usage tab reads the remote config's last values, which the app loads (shipped defaults) when the main
        // screen gains focus (with the what's-new modal): the banner shows the next time the tab shows
        controller.windowFocusChanged(true)
        awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        main.findViewById<View>(R.id.navigation_buy).performClick()
        settle()
        main.findViewById<View>(R.id.navigation_usage).performClick()
        settle()
        awaitValue { Screen.hasText(main, "Our customer service is closed on public holidays.").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "Our customer service is closed on public holidays."))
    }
}
