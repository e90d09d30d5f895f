/*
 * Keeps the last "what's new" version the user has seen in the default SharedPreferences under one
 * fixed key.
 */
package no.mellalin.app.utils.remoteconfig

import android.content.Context
import android.preference.PreferenceManager

/**
 * Service responsible for storing simple user preferences in SharedPreferences.
 */
object UserPreferenceService {

    const val whatsNewVersionKey = "whatsNewVersionKey"

    /**
     * -1 means no version has been stored yet.
     */
    fun lastSeenVersion(context: Context): Int {
        return PreferenceManager
            .getDefaultSharedPreferences(context)
            .getInt(whatsNewVersionKey, -1)
    }

    fun setWhatsNewVersionSeen(context: Context, newValue: Int) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putInt(whatsNewVersionKey, newValue)
        // commit writes synchronously, so the value is saved before this returns.
        editor.commit()
    }
}
