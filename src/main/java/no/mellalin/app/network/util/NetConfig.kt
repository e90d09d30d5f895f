/*
 * Timeouts in seconds, because OAuthServiceFactory applies them with TimeUnit.SECONDS.
 */
package no.mellalin.app.network.util

@PublishedApi
internal object NetConfig {
	val connectTimeout: Long = 30
	val writeTimeout: Long = 30
	val readTimeout: Long = 60
}
