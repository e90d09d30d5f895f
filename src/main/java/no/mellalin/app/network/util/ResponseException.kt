/*
 * Error types that bodyOrThrow throws for HTTP outcomes. BadRequest, Unauthorized and ServerError
 * carry the message from the server, and CannotParse holds an ErrorResponse that it can dump to
 * standard output.
 */
package no.mellalin.app.network.util

import no.mellalin.app.network.models.ErrorResponse

sealed class ResponseException : Error() {
	class BadRequest(override val message: String?) : ResponseException()
	class Unauthorized(override val message: String?) : ResponseException()
	class Forbidden : ResponseException()
	class Conflict : ResponseException()
	/**
	 * As a data class, two instances with equal messages compare equal.
	 */
	data class ServerError(override val message: String?) : ResponseException()
	class NoData : ResponseException()
	class Unknown : ResponseException()
	data class CannotParse(val errorResponse: ErrorResponse) :ResponseException() {
		/**
		 * Prints the status, message and messages of the error body between star lines, or "Error:
		 * null" when there is no error body, followed by the original exception and the raw JSON.
		 */
		fun prettyPrint() {
			println("****************")
			println("Exception:::Cannot parse")
			val eB = errorResponse.error
			if (eB != null) {
				println("ErrorBody")
				println("status: ${eB.status}")
				println("message: ${eB.message}")
				println("messages: ${eB.messages}")
			} else {
				println("Error: null")
			}
			println("Original Exception: ${errorResponse.originalException}")
			println("Raw JSON string: ${errorResponse.rawJSONResponse}")
			println("****************")
		}
	}
}
