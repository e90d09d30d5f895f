/*
 * Wraps a call's outcome as either Success carrying data or Failure carrying an error.
 */
package no.mellalin.app.payment.network

sealed class ResponseResult<out T> {
    val isSuccess: Boolean
        get() = this is Success

    data class Success<out T>(val data: T) : ResponseResult<T>()
    data class Failure(val error: Error): ResponseResult<Nothing>()
}
