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
import no.mellalin.app.storage.Storage
import org.robolectric.shadows.ShadowDialog

/** The customer's open renewals as the stand-in tells them, asked with the app's own token. */
internal fun openRenewals(serverUrl: String, user: String): String {
    val connection = URL(serverUrl + "api/mcuser/$user/getOpenRenewals?username=$user").openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer " + Storage.getStoredToken()!!.decryptedAccessToken)
    return connection.inputStream.bufferedReader().readText()
}

/** The Compose nodes of the dialog window on top, if one shows (Screen reads the activity's window only). */
internal fun dialogNodes(): List<SemanticsNode> {
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
    return views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

internal fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

internal fun clickInDialog(label: String) {
    var node: SemanticsNode? = dialogNodes().first { text(it) == label }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
