/*
 * Persists cache timestamps as formatted date strings in the default SharedPreferences, one entry
 * per key string, so freshness survives process restarts. A missing context, a missing entry or an
 * unparsable string all count as expired. registerCache writes the current time with a synchronous
 * commit. clearAll wipes every preference in that file, not only cache entries, then writes back
 * the value read from UserPreferenceService.lastSeenVersion.
 */
package no.mellalin.app.api.cache

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import java.util.Date
import java.util.concurrent.TimeUnit

import no.mellalin.app.MyCallApplication
import no.mellalin.app.utils.DateHelper
import no.mellalin.app.utils.remoteconfig.UserPreferenceService

object DiskCache : BetterCache {
    private fun getDate(cacheKey: CacheKeyInterface): Date? {
        val context = MyCallApplication.context ?: return null
        val timeAsString = PreferenceManager.getDefaultSharedPreferences(context).getString(cacheKey.key, null)

        if(timeAsString != null) {
            try {
                return DateHelper.formattedDateWithSeconds(timeAsString)
            } catch (_: Throwable) { }
        }

        return null
    }

    private fun setDate(date: Date, forKey: CacheKeyInterface) {
        val dateInString = DateHelper.formattedDateStringWithSeconds(date)
        // Without a context nothing is written, so the key keeps reading as expired.
        val context = MyCallApplication.context ?: return
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(forKey.key, dateInString)
        editor.commit()
    }

    override fun registerCache(cacheKey: CacheKeyInterface) {
        setDate(Date(), cacheKey)
    }

    override fun isCacheExpired(cacheKey: CacheKeyInterface, cacheInSeconds: Int): Boolean {
        val date = getDate(cacheKey)
        if(date != null) {
            val diff = Date().time - date.time
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            // Stored 90 seconds ago with a limit of 60 gives 90 > 60, so the key is expired;
            // exactly 60 is still fresh.
            return seconds > cacheInSeconds
        }

        return true
    }

    override fun clear(cacheKey: CacheKeyInterface) {
        val context = MyCallApplication.context ?: return
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.remove(cacheKey.key)
        editor.commit()
    }

    override fun clearAll() {
        val context = MyCallApplication.context ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        val whatsNewVersionSeen = UserPreferenceService.lastSeenVersion(context)
        editor.clear()
        editor.commit()
        UserPreferenceService.setWhatsNewVersionSeen(context, whatsNewVersionSeen)
    }
}
