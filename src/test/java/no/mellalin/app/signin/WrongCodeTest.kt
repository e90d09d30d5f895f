/*
 * Checks two failures on the sign-in screen. With no number typed, both login buttons must be
 * disabled. After a one-time code is requested, a wrong code must show the generic alert and start
 * no activity. disabled reads Compose semantics to decide whether a button is off.
 */
package no.mellalin.app.signin

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class WrongCodeTest : Hosted() {

    @Test
    fun anEmptyNumberKeepsTheButtonsDisabledAndAWrongCodeShowsTheAlert() {
        val activity = startSignIn()
        Screen.click(activity, "Log in")
        assertTrue(Screen.dump(activity), disabled(activity, "Log in with password"))
        assertTrue(disabled(activity, "Log in with one-time code"))

        Screen.type(activity, 0, "41234567")
        Screen.click(activity, "Log in with one-time code")
        settle()
        // Picks a code sure to differ from the one the server sent: 11111 if it sent 00000,
        // otherwise 00000. This way the test never types the right code by chance.
        val wrong = if (server.lastSmsCode("41234567") == "00000") "11111" else "00000"
        Screen.type(activity, 0, wrong)
        Screen.click(activity, "Next")
        settle()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.alert_title), dialog.title)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Whether the Compose button showing [text] is disabled. */
    private fun disabled(activity: Activity, text: String): Boolean {
        // first throws if no node's text contains the label, so a renamed button fails here rather
        // than reading as enabled.
        val node = Screen.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
        var p: SemanticsNode? = node
        while (p != null) {
            // The Disabled property may sit on an ancestor of the text node, so every node up to
            // the root is checked, and any one marked disabled counts.
            if (p.config.getOrNull(SemanticsProperties.Disabled) != null) return true
            p = p.parent
        }
        return false
    }
}
