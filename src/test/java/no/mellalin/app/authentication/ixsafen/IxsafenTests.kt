package no.mellalin.app.authentication.ixsafen

import kotlinx.serialization.json.Json
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.models.authentication.AuthStatusResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * IxsafenActivity as the identification screen starts it, run through the capture until it finishes: its result.
 * The app is opened first: its Compose screens start the snapshot notifications that the activity's snapshotFlow waits on.
 */
private fun Hosted.identifyWithIxsafen(): AuthStatusResult {
    startSignIn()
    val activity = Robolectric.buildActivity(IxsafenActivity::class.java).setup().get()
    awaitValue { activity.isFinishing.takeIf { it } }
    assertEquals(200, shadowOf(activity).resultCode)
    return Json.decodeFromString(shadowOf(activity).resultIntent.getStringExtra(IXSAFEN_RESULT)!!)
}

class IxsafenTest : Hosted() {
    @Test
    fun theCapturedDocumentIdentifiesTheUser() {
        val result = identifyWithIxsafen()
        val status = result.status!!
        assertEquals(result.toString(), "ixsafen", status.type)
        assertEquals(true, status.hasValidAuthIdSession)
        assertEquals("Nora Berg", status.info!!.run { "$firstName $lastName" })
    }
}

class IxsafenFailedTest : Hosted() {
    @Test
    fun anExpiredDocumentFailsTheTransactionWithItsError() {
        server.setIdentityDocumentExpiry(-1)
        val result = identifyWithIxsafen()
        assertEquals(result.toString(), R.string.ixsafen_authentication_error_document_expiration, result.error)
        assertEquals(null, result.status)
    }
}
