/*
 * Decides which "what's new" message to show. fetchWhatsNew syncs Remote Config, parses the
 * "whats_new" JSON and compares its version with the last seen one from UserPreferenceService. It
 * then gives the callback a render model in the current language, or null. Callers must call
 * registerVersionSeen after showing the message, or the same version is offered again on the next
 * fetch.
 */
package no.mellalin.app.utils.remoteconfig

import android.app.Activity
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import no.mellalin.app.Link
import no.mellalin.app.utils.Language

object WhatsNewService {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun fetchWhatsNew(activity: Activity, then: (WhatsNewRenderModel?) -> Unit) {
        RemoteConfigHelper().sync(activity) {
            val whatsNewWrapper = parse(
                rawString = remoteConfig.getString("whats_new")
            )

            // A null wrapper, from missing or malformed JSON, skips the seen check and ends in
            // then(null) below.
            if (whatsNewWrapper != null) {
                val userPreferenceVersion = UserPreferenceService.lastSeenVersion(activity)
                // Only exact equality suppresses the message, so a stored version higher than the
                // remote one still lets it through.
                if (userPreferenceVersion == whatsNewWrapper.version) {
                    then(null)
                    return@sync
                }
            }

            then(
                whatsNewWrapper?.content?.firstOrNull {
                    // Entries match when lang equals the current language's country code. If no
                    // entry matches, the callback gets null.
                    it.lang == Language.currentLanguage().toCountryCode()
                }?.let { wn ->
                    WhatsNewRenderModel(
                        version = whatsNewWrapper.version,
                        model = wn
                    )
                }
            )
        }
    }

    fun registerVersionSeen(version: Int, context: Context) {
        UserPreferenceService.setWhatsNewVersionSeen(context, version)
    }

    private fun parse(rawString: String): WhatsNewWrapper? {
        return runCatching {
            GsonBuilder().create().fromJson<WhatsNewWrapper>(
                rawString,
                object : TypeToken<WhatsNewWrapper>() {}.type
            )
        }.getOrNull()
    }

    class WhatsNewRenderModel(
        val version: Int,
        val model: WhatsNew
    )

    class WhatsNew(
        val lang: String,
        val title: String,
        val subtitle: String,
        val boldSpec: String?,
        val button: String,
        val link: Link?
    )

    class WhatsNewWrapper(val version: Int, val content: List<WhatsNew>)
}
