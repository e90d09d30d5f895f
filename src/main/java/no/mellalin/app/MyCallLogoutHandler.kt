package no.mellalin.app

import android.app.Activity
import android.content.Intent
import no.mellalin.app.api.Queue
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.signin.SignInActivity
import no.mellalin.app.storage.Storage

/**
 * Signs the user out: stored data, cache times and queued fetches are dropped, the API service
 * is rebuilt, and the sign-in screen replaces the whole task.
 */
object MyCallLogoutHandler {

    fun logout(activity: Activity) {
        Storage.clearAllData()
        CacheService.clearAll()
        Queue.clear()
        StorageSyncV2.resetService()

        val intent = Intent(activity, SignInActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
