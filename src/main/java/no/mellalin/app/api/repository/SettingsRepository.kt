/*
 * Builds a separate Retrofit client for the settings endpoint and keeps the fetched settings in
 * memory. The constructor takes the base URL, interceptors, timeouts and Moshi adapters from
 * Network.configuration and uses them to create a SettingsService. getSettings fetches the
 * settings on the first call and reuses them after that. The two narrower getters read nested
 * parts of the same cached object.
 */
package no.mellalin.app.api.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.api.network.SettingsService
import no.mellalin.app.models.IdentityVerification
import no.mellalin.app.models.IxsafenDocumentTypes
import no.mellalin.app.models.Settings
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.RetrofitFactory
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class SettingsRepository {

    private val service: SettingsService

    /**
     * Stays null until the first fetch succeeds, and is then kept for the life of this instance.
     */
    private var settings: Settings? = null

    init {
        val serviceClass = SettingsService::class.java
        val info = Network
        val baseUrl = info.configuration.baseURL
        val retro = RetrofitFactory
        val configuration = Network.configuration
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(MCTokenInterceptor(true))
            .addInterceptor(CommonHeaderInterceptor(configuration))
            .apply {
                connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
                // Body-level logging is added only when the configuration supplies a logger. It is
                // added after the token and header interceptors, so it logs requests with those
                // headers already applied.
                configuration.logger?.let {
                    addInterceptor(
                        HttpLoggingInterceptor(it).setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                }
            }
            .build()
        // Adapters from the configuration are added first so they take precedence. addLast keeps
        // the reflective Kotlin factory behind every add call, including the date adapter added
        // after it.
        val moshi = Moshi.Builder()
            .apply {
                configuration.adapters?.forEach {
                    add(it)
                }
            }
            .addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
        this.service = retrofit.create(serviceClass)
    }

    suspend fun getSettings(): Settings {
        // A failed fetch throws before also runs, so the cache stays null and the next call tries
        // again.
        return settings ?: fetchSettings().also { this.settings = it }
    }

    private suspend fun fetchSettings(): Settings {
        return service.getSettings()
    }

    suspend fun getAuthenticationSettings(): IdentityVerification {
        return getSettings().settings.identityVerification
    }

    suspend fun getIxsafenDocumentTypes(): IxsafenDocumentTypes {
        return getSettings().settings.identityVerification.ixsafen.sdkSettings.steps.document.options.documentTypes
    }
}
