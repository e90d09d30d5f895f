package no.mellalin.app.network.util

/**
 * Values are in seconds. OAuthServiceFactory applies them with TimeUnit.SECONDS.
 */
internal object NetConfig {
	val connectTimeout: Int = 30
	val writeTimeout: Int = 30
	val readTimeout: Int = 60
}
