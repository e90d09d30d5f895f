/*
 * Builds Retrofit services for the auth endpoint. Each call creates an OkHttp client with the
 * NetConfig timeouts, AuthHeaderInterceptor and optional body logging. It then builds a Retrofit
 * instance on Network.configuration.authBaseURL that uses a lenient Moshi converter.
 */
package no.mellalin.app.network.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.network.Network
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal object OAuthServiceFactory {

	/**
	 * reified is needed for T::class.java, which an inline function can only reach this way.
	 */
	inline fun <reified T> makeRetrofitService(): T {
		// A new client is built for each call, so created services share no connection pool.
		val okHttpClient = OkHttpClient.Builder().apply {
			connectTimeout(NetConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
			writeTimeout(NetConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
			readTimeout(NetConfig.readTimeout.toLong(), TimeUnit.SECONDS)

			addInterceptor(AuthHeaderInterceptor(Network.configuration))

			// Logging is added only when a logger is configured. It comes after the header
			// interceptor, so the logs show the added headers.
			Network.configuration.logger?.let { logger ->
				val loggingInterceptor = HttpLoggingInterceptor(logger)
				// BODY logs request and response headers and bodies.
				loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
				addInterceptor(loggingInterceptor)
			}
		}.build()

		val moshi = Moshi.Builder()
			.addLast(KotlinJsonAdapterFactory())
			.build()
		val retrofit = Retrofit.Builder().apply {
			baseUrl(Network.configuration.authBaseURL)
			client(okHttpClient)
			// Lenient mode accepts JSON that strict parsing would reject.
			addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
		}.build()

		return retrofit.create(T::class.java)
	}
}
