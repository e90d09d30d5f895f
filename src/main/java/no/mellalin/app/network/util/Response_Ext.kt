/*
 * Turns a Retrofit Response into its body, or throws a ResponseException chosen by status code.
 */
package no.mellalin.app.network.util

import org.json.JSONObject
import retrofit2.Response

/**
 * Returns [retrofit2.Response.body] of successful [retrofit2.Response] or
 * throws exception
 */
fun <T : Any> Response<T>.bodyOrThrow(): T {
	if (isSuccessful) {
		println("Body was successful")
		val bodyResponse = body()
		// A successful response with no body, such as a 204, still throws NoData.
		if (null == bodyResponse) {
			throw ResponseException.NoData()
		}

		println("Got response")
		println("Response is true")
		return bodyResponse
	}

	// The specific codes are checked before the range. A 404 therefore becomes ServerError, and a
	// 302 becomes Unknown.
	when (code()) {
		400 -> throw ResponseException.BadRequest(getMessage())
		401 -> throw ResponseException.Unauthorized(getMessage())
		403 -> throw ResponseException.Forbidden()
		409 -> throw ResponseException.Conflict()
		in 400..600 -> throw ResponseException.ServerError(getMessage())
		else -> throw ResponseException.Unknown()
	}
}

/**
 * Yields the "message" field of a JSON error body. It yields null when there is no body, the body
 * is not a JSON object, or the key is missing. string() consumes the body, so it can be read only
 * once.
 */
private fun <T> Response<T>.getMessage(): String? = this.errorBody()?.string()?.let { strBody ->
	runCatching {
		val jsonBody = JSONObject(strBody)
		if (jsonBody.has("message")) {
			jsonBody.getString("message")
		} else {
			null
		}

	}.getOrNull()
}
