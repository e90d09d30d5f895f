/*
 * Bundles a parsed error body, if any, with the raw JSON and the exception.
 */
package no.mellalin.app.network.models

class ErrorResponse(
    val error: ErrorBody?,
    val rawJSONResponse: String,
    val originalException: Exception
)
