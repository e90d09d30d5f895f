/*
 * Builds its own Retrofit client at construction and uses it to fetch a user's subscription or
 * top-up groups. The init block puts token, common-header and optional body-logging interceptors
 * on an OkHttp client and pairs it with a lenient Moshi converter. Each fetch reads the user id
 * from NetworkStorage and maps the device language to a language id. Credentials must therefore be
 * stored before either fetch is called.
 */
package no.mellalin.app.main.mobileregionpicker

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Locale
import java.util.concurrent.TimeUnit

import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.config.Config
import no.mellalin.app.main.support.Resource
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

class GroupRepository {

    private var service: MyCallAppService
    /**
     * Read once at construction, so a later change of the default locale does not reach the fetch
     * methods.
     */
    private val deviceLanguage = Locale.getDefault().language

    init {
        val configuration = Network.configuration
        val logger = Network.configuration.logger
        val tokenInterceptor = MCTokenInterceptor(false)
        val commonHeaderInterceptor = CommonHeaderInterceptor(configuration)
        val okHttpClient = OkHttpClient.Builder()
            .apply {
                addInterceptor(tokenInterceptor)
                addInterceptor(commonHeaderInterceptor)
                connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
                writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
                readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
                // Body logging is added only when the configuration supplies a logger. It is added
                // after the other interceptors, so it sees the headers they add.
                if (logger != null) {
                    addInterceptor(HttpLoggingInterceptor(logger).apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    })
                }
            }
            .build()
        // Configured adapters are registered first, so they take precedence.
        // KotlinJsonAdapterFactory goes in with addLast and handles only types no other adapter
        // claims. The Norwegian date-time adapter is added later in the chain but still comes
        // before it.
        val retrofit = Retrofit.Builder()
            .baseUrl(configuration.baseURL)
            .client(okHttpClient)
            .addConverterFactory(
                MoshiMCConverterFactory.create(
                    Moshi.Builder()
                        .apply { configuration.adapters?.forEach { adapter -> add(adapter) } }
                        .addLast(KotlinJsonAdapterFactory())
                        .add(NorwegianDateTimeAdapter())
                        .build()
                ).asLenient()
            )
            .build()
        service = retrofit.create(MyCallAppService::class.java)
    }

    suspend fun fetchSubscriptionGroups(): Resource<List<Group>> {
        return try {
            // A missing user id is thrown here only to be caught below and returned as a Failure
            // carrying this exception.
            val userId = NetworkStorage.credentials?.userId ?: throw UnsupportedOperationException("No user id")
            Resource.Success(service.getSubscriptionsGroups(userId, languageId = Config.getLanguageId(deviceLanguage)).bodyOrThrow())
        } catch (error: Throwable) {
            Resource.Failure(error)
        }
    }

    suspend fun fetchTopupGroups(): Resource<List<Group>> {
        return try {
            val userId = NetworkStorage.credentials?.userId ?: throw UnsupportedOperationException("No user id")
            Resource.Success(service.getTopUpGroups(userId, languageId =  Config.getLanguageId(deviceLanguage)).bodyOrThrow())

        } catch (error: Throwable) {
            // Any error from the call or the body is returned as a Failure rather than thrown, as
            // in the subscription fetch above.
            Resource.Failure(error)
        }
    }

}
