/*
 * With the server's version values set and maintenance off, the sign-in screen must show an alert
 * titled with the new-version string.
 */
package no.mellalin.app.version

import no.mellalin.app.Hosted
import no.mellalin.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class VersionSuggestionTest : Hosted() {

    @Test
    fun aNewerVersionIsSuggestedInADialog() {
        server.setAppVersion(30000, 30100, false)
        val activity = startSignIn()
        // The alert comes after the version check answers, so the test waits for it.
        val dialog = awaitValue { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals(activity.getString(R.string.new_version_title_alert), dialog?.let { shadowOf(it).title })
    }
}
