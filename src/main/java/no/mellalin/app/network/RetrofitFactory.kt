/*
 * Builds a Retrofit service proxy for interface T from Network's stored configuration, using the
 * same interceptor, timeout, Moshi and converter setup as Network.createService. Network.configure
 * must have run first, or reading the configuration throws. Each call builds new OkHttp, Moshi and
 * Retrofit instances.
 */
package no.mellalin.app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object RetrofitFactory {
    inline fun <reified T> makeMCService(allowBasicAuthorization: Boolean): T {
        val networkConfig = Network.configuration

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(MCTokenInterceptor(allowBasicAuthorization))
        clientBuilder.addInterceptor(CommonHeaderInterceptor(networkConfig))
        clientBuilder.connectTimeout(NetConfig.connectTimeout,
            TimeUnit.SECONDS).writeTimeout(NetConfig.writeTimeout,
            TimeUnit.SECONDS).readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)

        // Registered last among the interceptors, so it logs each request as the token and header
        // interceptors left it; it is skipped when no logger is configured.
        networkConfig.logger?.also { logger ->
            val logging = HttpLoggingInterceptor(logger)
            logging.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(logging)
        }

        val okHttp = clientBuilder.build()
        val moshiBuilder = Moshi.Builder()
        val adapters = networkConfig.adapters
        adapters?.forEach { adapter ->
            moshiBuilder.add(adapter)
        }

        // Configured adapters are consulted before the date adapter, and the Kotlin reflection
        // factory goes last as the fallback.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(networkConfig.baseURL)
            .client(okHttp)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()

        return retrofit.create(T::class.java)
    }

}
