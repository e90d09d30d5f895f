/*
 * Header-stamping interceptor that sets the same headers as AuthHeaderInterceptor plus
 * X-AppVersion and X-Platform.
 */
package no.mellalin.app.network.util

import no.mellalin.app.network.NetworkConfiguration
import okhttp3.Interceptor
import okhttp3.Response

/**
 * PublishedApi lets public inline code refer to this internal class.
 */
@PublishedApi
internal class CommonHeaderInterceptor(configuration: NetworkConfiguration) : Interceptor {
	/**
	 * Built once per interceptor: a channel of "NO" and an appVersion of "1.2" give "APP.NO/1.2".
	 */
	private val xAppVersion = "APP." + configuration.channel + "/" + configuration.appVersion
	private val xSource = configuration.channel + "APP"
	private val configuration = configuration
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val originalRequest = request
			.newBuilder()
			.header("Accept", "application/x.mc-app.v2+json")
			.header("Content-type", "application/json")
			.header("Origin", this.configuration.originHeader)
			.header("Referer", this.configuration.originHeader + "/")
			.header("X-AppVersion", xAppVersion)
			.header("X-Platform", "Android")
			.header("X-Source", xSource)
			.header("X-Channel", "APP")

		return chain.proceed(originalRequest.method(request.method, request.body).build())
	}
}
