/*
 * Shows a modal alert with the app's title, the given error text or a generic fallback, and a
 * button that only dismisses it.
 */
package no.mellalin.app.utils

import android.app.AlertDialog
import android.content.Context
import no.mellalin.app.R

class Alert {
    companion object {
        fun presentAlert(error: String?, context: Context?) {
            // Without a context there is nothing to attach a dialog to, so nothing is shown.
            if (null === context) {
                return
            }
            val builder = AlertDialog.Builder(
                context,
                R.style.AlertDialogStyle
            )
            val message = error ?: context.getString(R.string.error_generic)
            builder.setTitle(context.getString(R.string.alert_title))
                .setMessage(message)
                .setPositiveButton("Ok") { _, _ -> }
                .show()
        }
    }
}
