package no.mellalin.app.subscription

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.net.HttpURLConnection
import java.net.URL
import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.storage.Storage
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class StopRenewalTest : Hosted() {

    /** The customer's open renewals as the stand-in tells them, asked with the app's own token. */
    private fun openRenewals(user: String): String {
        val connection = URL(server.url() + "api/mcuser/$user/getOpenRenewals?username=$user").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + Storage.getStoredToken()!!.decryptedAccessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    /** The Compose nodes of the dialog window on top (Screen reads the activity's window only). */
    private fun dialogNodes(): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun clickInDialog(label: String) {
        var node: SemanticsNode? = dialogNodes().first { text(it) == label }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun stoppingRenewalStopsItAtTheServerAndTheScreenNoLongerOffersIt() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        Screen.click(main, "Mobile plan")
        settle()
        assertTrue(openRenewals("91234567").contains("2002"))
        Screen.click(main, "Stop renewal")
        settle()
        val asked = awaitValue { dialogNodes().mapNotNull { text(it) }.takeIf { it.isNotEmpty() } } ?: emptyList()
        assertTrue(asked.toString(), "Do you want to stop the renewal of Norge 5 GB?" in asked)
        clickInDialog("Stop")
        settle(60)
        assertEquals("[]", openRenewals("91234567").replace(" ", ""))
        // the screen syncs, waits 2.5 s on the main clock and reloads the plan
        awaitValue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Screen.hasText(main, "Norge 5 GB").takeIf { it } }
        assertFalse(Screen.dump(main), Screen.hasText(main, "Stop renewal"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "Norge 5 GB"))
    }
}
