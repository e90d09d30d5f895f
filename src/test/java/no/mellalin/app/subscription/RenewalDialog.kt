package no.mellalin.app.subscription

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.net.HttpURLConnection
import java.net.URL
import no.mellalin.app.storage.Storage
import no.mellalin.host.Screen
import org.robolectric.shadows.ShadowDialog

/** The customer's open renewals as the stand-in tells them, asked with the app's own token. */
internal fun openRenewals(serverUrl: String, user: String): String {
    val connection = URL(serverUrl + "api/mcuser/$user/getOpenRenewals?username=$user").openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer " + Storage.getStoredToken()!!.decryptedAccessToken)
    return connection.inputStream.bufferedReader().readText()
}

/** The Compose nodes of the dialog window on top, if one shows (Screen reads the activity's window only). */
internal fun dialogNodes(): List<SemanticsNode> {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
    return Screen.nodes(dialog.window!!.decorView)
}

internal fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

internal fun clickInDialog(label: String) {
    var node: SemanticsNode? = dialogNodes().first { text(it) == label }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
