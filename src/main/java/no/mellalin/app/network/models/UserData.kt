/*
 * Holds a decoded response: status code, message, Data payload and signature.
 */
package no.mellalin.app.network.models

data class UserData( val status: Int, val message: String, val data: Data, val signature: String )
