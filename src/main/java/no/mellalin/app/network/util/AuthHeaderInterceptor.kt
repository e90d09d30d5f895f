/*
 * OkHttp interceptor that sets fixed JSON Accept and Content-type headers on every outgoing
 * request, along with Origin, Referer, channel and source headers built from the network
 * configuration.
 */
package no.mellalin.app.network.util

import no.mellalin.app.network.NetworkConfiguration
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor(configuration: NetworkConfiguration) : Interceptor {
	/**
	 * A channel of "NO" gives "NOAPP".
	 */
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
			.header("X-Channel", "APP")
			.header("X-Source", xSource)

		// header() replaces an existing value of the same name, so a request never carries
		// duplicates of these headers.
		return chain.proceed(originalRequest.method(request.method, request.body).build())
	}
}
