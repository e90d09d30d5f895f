/*
 * Applies in-app defaults and settings to the shared Remote Config instance. It then fetches and
 * activates remote values and calls the optional callback when that attempt completes.
 */
package no.mellalin.app.utils.remoteconfig

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import no.mellalin.app.R

class RemoteConfigHelper {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun sync(activity: Activity, then: (() -> Unit)?) {
        // Defaults and settings are set asynchronously and are not awaited before the fetch
        // starts.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    task.result
                }
                // Runs also when the fetch fails; the last activated values or the defaults apply.
                then?.invoke()
            }
    }
}
