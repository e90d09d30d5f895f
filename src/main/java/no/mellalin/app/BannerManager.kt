/*
 * Dismissable banner contract: read the cached message now, or after an async refresh.
 */
package no.mellalin.app

import android.app.Activity

interface BannerManager {
    fun markBannerAsClosed()
    fun clearBannerClosed()
    fun getLocalBannerMessage(): BannerMessage?
    fun getBannerMessageAsync(activity: Activity, then: (BannerMessage?) -> Unit)

}
