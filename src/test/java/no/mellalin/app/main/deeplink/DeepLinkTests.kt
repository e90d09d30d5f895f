package no.mellalin.app.main.deeplink

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Signs [user] in, then opens the main screen, the one activity for the deep link `no.mellalin.app://open?[query]`. */
fun Hosted.openLink(user: String, query: String): MycallMainActivity = openLinkWith(user, query).get()

/** [openLink]'s main screen as its controller, to pause and resume it. */
fun Hosted.openLinkWith(user: String, query: String): ActivityController<MycallMainActivity> {
    // Sign-in runs first, and its intent is not used: only the link intent below starts the main
    // screen.
    signIn(startSignIn(), user)!!
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("no.mellalin.app://open?$query"))
    // The link must resolve to exactly one activity, this one, and the list holds class names.
    assertEquals(listOf(MycallMainActivity::class.java.name), handlers(link))
    return Robolectric.buildActivity(MycallMainActivity::class.java, link).setup().also { it.get().settled(); settle(60) }
}

/** The screen in the main screen's container is [screen] and shows [texts]. */
fun MycallMainActivity.assertShows(screen: String, vararg texts: String) {
    val dump = Screen.dump(this)
    // Compared as a simple class name string, so callers pass names such as "UsageScreen".
    assertEquals(dump, screen, supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName)
    // Each text is checked on its own, and the message names the missing text above the full dump.
    texts.forEach { assertTrue("\"$it\" in\n$dump", Screen.hasText(this, it)) }
}

class DeepLinkHomeTest : Hosted() {
    @Test
    fun homeLinkOpensTheUsageTab() = openLink("41234567", "home").assertShows("UsageScreen", "Mobile plan", "Kontant 2")
}

/**
 * An unknown query falls back to the same usage tab as home.
 */
class DeepLinkUnknownTest : Hosted() {
    @Test
    fun unknownLinkOpensTheUsageTab() = openLink("41234567", "nothing_here").assertShows("UsageScreen", "Mobile plan", "Kontant 2")
}

class DeepLinkBuyTest : Hosted() {
    @Test
    fun buyLinkOpensTheBuyTab() = openLink("41234567", "buy").assertShows("BuyScreen", "Buy packages", "Packages")
}

/**
 * The activity keeps its launch intent with the buy link through pause and resume, so a resume
 * must not switch back to the buy tab.
 */
class DeepLinkOnceTest : Hosted() {
    @Test
    fun theLinkIsNotFollowedAgainWhenTheAppComesBack() {
        val app = openLinkWith("41234567", "buy")
        // The customer leaves the buy tab the link opened, so a return to it can only come from
        // the link being followed again.
        app.get().findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_usage
        settle()
        app.pause().resume() // as on coming back from another screen or app
        app.get().settled().assertShows("UsageScreen", "Mobile plan")
    }
}

class DeepLinkExtraMinutesTest : Hosted() {
    @Test
    fun extraMinutesLinkOpensTheCountryList() = openLink("41234567", "extra_minutes").assertShows("CountryListScreen", "Select country")
}

/**
 * For a prepaid customer, products opens the top-up screen with 1 GB.
 */
class DeepLinkProductsPrepaidTest : Hosted() {
    @Test
    fun productsLinkOpensExtraData() = openLink("41234567", "products").assertShows("BuyTopUpScreen", "Extra data", "1 GB")
}

/**
 * The same products link as the prepaid test, but for a postpaid customer it opens BuyListFragment
 * with 2 GB.
 */
class DeepLinkProductsPostpaidTest : Hosted() {
    @Test
    fun productsLinkOpensThePostpaidAddOns() = openLink("91234567", "products").assertShows("BuyListFragment", "Extra data", "2 GB")
}

class DeepLinkMobilePlanTest : Hosted() {
    @Test
    fun mobilePlanLinkOpensThePlans() = openLink("41234567", "mobile_plan").assertShows("BuyPackagesScreen", "MyCall Global")
}

/**
 * The postpaid usage tab shows the plan "Norge 5" and greets the customer by name.
 */
class DeepLinkHomePostpaidTest : Hosted() {
    @Test
    fun homeLinkOpensTheUsageTab() = openLink("91234567", "home").assertShows("UsageScreen", "Norge 5", "Hi, Ola!")
}

class DeepLinkBuyPostpaidTest : Hosted() {
    @Test
    fun buyLinkOpensTheBuyTab() = openLink("91234567", "buy").assertShows("BuyScreen", "Buy packages", "Data", "International minutes")
}

class DeepLinkExtraMinutesPostpaidTest : Hosted() {
    @Test
    fun extraMinutesLinkOpensThePostpaidCountryList() = openLink("91234567", "extra_minutes").run {
        // the postpaid services' countries (Poland), not the prepaid top-ups' (Poland, Sweden, Ukraine)
        awaitValue { Screen.hasText(this, "Poland").takeIf { it } }
        // Checked after waiting for Poland, so the country list has loaded before Sweden's absence
        // is tested.
        assertShows("CountryListScreen", "Select country", "Poland")
        // The assertion passes only if Sweden is absent, so prepaid countries are not mixed in.
        assertFalse(Screen.dump(this), Screen.hasText(this, "Sweden"))
    }
}

class DeepLinkMobilePlanPostpaidTest : Hosted() {
    @Test
    fun mobilePlanLinkOpensThePlans() = openLink("91234567", "mobile_plan").assertShows("BuyPackagesScreen", "MyCall Global")
}
