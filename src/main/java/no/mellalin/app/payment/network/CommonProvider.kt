/*
 * Turns an HTTP response that is not treated as success, or an exception thrown during a call,
 * into an Error that NetworkExecutor wraps in ResponseResult.Failure.
 */
package no.mellalin.app.payment.network

import java.net.UnknownHostException

class CommonProvider {
    companion object {
        fun <T> handleErrorResponse(response: retrofit2.Response<T>): no.mellalin.app.payment.network.Error {
            return when (response.code()) {
                // NetworkExecutor sends 204 here even though Retrofit counts it as successful.
                204 -> {
                    Error.NoContent()
                }

                402 -> {
                    Error.PaymentRequired()
                }

                409 -> {
                    NetworkError.Conflict
                }

                in 400..499 -> {
                    // Any 4xx other than 402 and 409 keeps its code, so 404 becomes Other(404).
                    NetworkError.Other(response.code())
                }

                in 500..599 -> {
                    NetworkError.Other(response.code())
                }

                in 400..600 -> {
                    // The earlier ranges take 400 through 599, so only code 600 reaches this
                    // branch.
                    NetworkError.ServerError
                }

                else -> {
                    NetworkError.Other(response.code())
                }
            }
        }

        fun handleFailure(throwable: Throwable): no.mellalin.app.payment.network.Error {
            return when (throwable) {
                is UnknownHostException -> {
                    // Thrown when the host name cannot be resolved, as when the device is offline;
                    // timeouts and other I/O errors fall to Unknown.
                    NetworkError.NoInternet
                }

                else -> {
                    Error.Unknown()
                }
            }
        }
    }
}
