/*
 * Opens a URL using an Android Context supplied by the caller.
 */
package no.mellalin.app.utils

import android.content.Context

interface UrlOpener {
    fun openUrl(url: String, context: Context)
}
