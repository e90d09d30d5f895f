/*
 * Transport and HTTP failures as a kind of Error; only Other carries the status code, as in
 * Other(404).
 */
package no.mellalin.app.payment.network

sealed class NetworkError : Error() {
    object CannotParse : NetworkError()

    object ServerError : NetworkError()

    object Conflict : NetworkError()

    object NoInternet : NetworkError()

    class Other(val code: Int) : NetworkError()

    object LostConnection : NetworkError()
}
