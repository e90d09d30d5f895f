/*
 * Supplies the banner from a JSON list in remote config, picking the entry for the current
 * language. The closed flag lives in the companion object, so closing the banner through one
 * manager hides it for every instance until clearBannerClosed.
 */
package no.mellalin.app

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import no.mellalin.app.utils.Language
import no.mellalin.app.utils.remoteconfig.RemoteConfigHelper

class BannerManagerImpl : BannerManager {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        private var bannerIsClosed = false
    }

    override fun markBannerAsClosed() {
        bannerIsClosed = true
    }

    override fun clearBannerClosed() {
        bannerIsClosed = false
    }

    override fun getLocalBannerMessage(): BannerMessage? {
        if (bannerIsClosed) {
            return null
        }
        // A parse or filter failure of any kind falls to the catch and yields null; when several
        // entries match the language, the first one wins.
        return try {
            val json = remoteConfig.getString("info_banner_android")
            val messages = GsonBuilder().create().fromJson<List<BannerMessage?>>(json, object : TypeToken<List<BannerMessage?>>() {}.type)
            messages
                .filter { it?.lang == Language.currentLanguage().toCountryCode() }
                .firstOrNull()

        } catch (e: Throwable) {
            // malformed json
            null
        }

    }

    override fun getBannerMessageAsync(activity: Activity, then: (BannerMessage?) -> Unit) {
        if (bannerIsClosed) {
            then(null)
            return
        }
        // The closed flag is checked again inside getLocalBannerMessage, so closing the banner
        // during the sync still yields null.
        RemoteConfigHelper().sync(activity) {
            // after updating
            then(getLocalBannerMessage())
        }
    }
}
