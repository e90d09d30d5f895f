package no.mellalin.app.subscription

import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class StopRenewalCancelTest : Hosted() {

    /** The customer's open renewals as the stand-in tells them, asked with the app's own token. */
    private fun openRenewals(user: String): String {
        val connection = URL(server.url() + "api/mcuser/$user/getOpenRenewals?username=$user").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + Storage.getStoredToken()!!.decryptedAccessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    /** The Compose nodes of the dialog window on top, if one shows (Screen reads the activity's window only). */
    private fun dialogNodes(): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    @Test
    fun cancellingTheStopRenewalDialogChangesNothing() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        Screen.click(main, "Mobile plan")
        settle()
        Screen.click(main, "Stop renewal")
        val asked = awaitValue { dialogNodes().mapNotNull { text(it) }.takeIf { it.isNotEmpty() } } ?: emptyList()
        assertTrue(asked.toString(), "Cancel" in asked)

        var cancel: SemanticsNode? = dialogNodes().first { text(it) == "Cancel" }
        while (cancel != null && cancel.config.getOrNull(SemanticsActions.OnClick) == null) cancel = cancel.parent
        cancel!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(60)

        assertTrue(dialogNodes().isEmpty())
        assertTrue(openRenewals("91234567").contains("2002"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "Stop renewal") && Screen.hasText(main, "Norge 5 GB"))
    }
}
