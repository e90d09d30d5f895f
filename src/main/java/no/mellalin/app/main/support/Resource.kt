/*
 * Wraps an outcome as either a value or a thrown error.
 */
package no.mellalin.app.main.support

sealed class Resource<out T> {

    data class Success<out T>(val data: T) : Resource<T>()
    /**
     * Nothing together with out T lets Failure stand for any Resource<T>.
     */
    data class Failure(val error: Throwable) : Resource<Nothing>()
}
