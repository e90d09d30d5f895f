/*
 * Unchecked network failures, each keeping the underlying Throwable as its cause.
 */
package no.mellalin.app.network.util

sealed class NetworkException(error: Throwable): RuntimeException(error) {
	class NoNetwork(error: Throwable): NetworkException(error)
	class ServerUnreachable(error: Throwable): NetworkException(error)
	class HttpCallFailure(error: Throwable): NetworkException(error)
}
