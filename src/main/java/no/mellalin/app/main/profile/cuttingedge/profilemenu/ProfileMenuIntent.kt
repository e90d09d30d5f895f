/*
 * Holds a menu entry's non-fragment target: a ready Intent or a browser URL.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

import android.content.Intent

sealed class ProfileMenuIntent {
    data class ActivityClass(val intent: Intent) : ProfileMenuIntent()
    data class ExternalBrowser(val url: String) : ProfileMenuIntent()
}
