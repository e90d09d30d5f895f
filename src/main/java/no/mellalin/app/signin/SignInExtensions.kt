/*
 * Builds an AlertDialog with a single Ok button and shows it immediately.
 */
package no.mellalin.app.signin

import android.app.AlertDialog
import android.content.Context

fun dialog(context: Context, title: String, message: String, style: Int? = null): AlertDialog {
    // A null style falls back to the default-themed builder.
    val dialog = style?.let {
        AlertDialog.Builder(context, style)
    } ?: AlertDialog.Builder(context)

    return dialog
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("Ok", null)
        .show()
}
