/*
 * Opens a link in a Custom Tab whose toolbar takes the app's color resource, as one implementation
 * of UrlOpener.
 */
package no.mellalin.app.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import no.mellalin.app.R

class ChromeUrlOpener : UrlOpener {
    override fun openUrl(url: String, context: Context) {
        CustomTabsIntent.Builder().apply {
            setToolbarColor(ContextCompat.getColor(context, R.color.mycall_blue))
        }.build().launchUrl(context, Uri.parse(url))
    }
}
