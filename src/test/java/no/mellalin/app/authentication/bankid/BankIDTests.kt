package no.mellalin.app.authentication.bankid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.models.authentication.AuthStatusResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * BankIDActivity as the identification screen starts it, with its custom tab opened on the BankID page. The app is
 * opened first: its Compose screens start the snapshot notifications that the activity's snapshotFlow waits on.
 */
private fun Hosted.startBankId(): Pair<ActivityController<BankIDActivity>, Intent> {
    startSignIn()
    val start = Intent(Intent.ACTION_VIEW).setClassName("no.mellalin.app", BankIDActivity::class.java.name)
        .putExtra(BANKID_URL_TYPE_EXTRA, BankIDAuthURL.Type.ONBOARDING as Serializable)
    val bankId = Robolectric.buildActivity(BankIDActivity::class.java, start).setup()
    val tab = awaitValue { shadowOf(bankId.get()).nextStartedActivityForResult }!!.intent
    return bankId to tab
}

/** The browser's visit of [page]: the address the page sends it back to. */
private fun visit(page: String): String = (URL(page).openConnection() as HttpURLConnection).run {
    instanceFollowRedirects = false
    assertEquals(303, responseCode)
    getHeaderField("Location")
}

/** The return link reaches BankIDActivity alone (its manifest filter) and the tab closes. */
private fun Hosted.returnTo(bankId: ActivityController<BankIDActivity>, tab: Intent, link: String) {
    val back = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    assertEquals(listOf(BankIDActivity::class.java.name), handlers(back))
    bankId.newIntent(back)
    shadowOf(bankId.get()).receiveResult(tab, Activity.RESULT_CANCELED, null)
}

/** The result BankIDActivity finishes with. */
private fun Hosted.result(bankId: ActivityController<BankIDActivity>): AuthStatusResult {
    val activity = bankId.get()
    awaitValue { activity.isFinishing.takeIf { it } }
    assertEquals(200, shadowOf(activity).resultCode)
    return Json.decodeFromString(shadowOf(activity).resultIntent.getStringExtra(BANKID_RESULT)!!)
}

class BankIDTest : Hosted() {
    @Test
    fun bankIdIdentifiesAndReturnsTheNameAndAddress() {
        val (bankId, tab) = startBankId()
        val page = tab.data.toString()
        assertTrue(page, page.startsWith(server.url()) && "authIdUUID=" in page)
        val link = visit(page)
        assertEquals("no.mellalin.app://onboarding.bankid?auth-status=success", link)
        returnTo(bankId, tab, link)

        val result = result(bankId)
        assertEquals(result.toString(), Uri.parse(page).getQueryParameter("authIdUUID"), result.authId)
        val info = result.status!!.info!!
        assertEquals("Nora Berg", "${info.firstName} ${info.lastName}")
        assertEquals("Kongens gate 10, 7011 Trondheim", info.address!!.run { "$address1, $postCode $city" })
    }
}

class BankIDErrorTest : Hosted() {
    @Test
    fun aReturnWithAnErrorStatusGivesTheErrorResult() {
        val (bankId, tab) = startBankId()
        returnTo(bankId, tab, "no.mellalin.app://onboarding.bankid?auth-status=validation-failed")

        val result = result(bankId)
        assertEquals(result.toString(), R.string.onboarding_identification_generic_error_desc, result.error)
        assertEquals(null, result.status)
    }
}

class BankIDCancelTest : Hosted() {
    @Test
    fun leavingTheTabGivesTheCancelledResult() {
        val (bankId, tab) = startBankId()
        // The tab covers the activity; the user closes it and the activity comes back without a return link.
        bankId.pause().stop()
        shadowOf(bankId.get()).receiveResult(tab, Activity.RESULT_CANCELED, null)
        bankId.restart().resume()

        val result = result(bankId)
        assertTrue(result.toString(), result.userExited && result.status == null && result.error == null)
    }
}
