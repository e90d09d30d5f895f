/*
 * Turns a Retrofit response body into a value with a Moshi adapter. On a JSON data error it throws
 * ResponseException.CannotParse, which carries the raw text, the cause, and an ErrorBody if one of
 * two known shapes fits. convert first checks the body against a 10,000,000-byte limit and keeps a
 * copy of the buffered bytes for the raw text. It then parses from the body's own source, which
 * still holds those bytes. getErrorBody tries ErrorBodyAlt1 and falls back to ErrorBodyAlt2.
 */
package no.mellalin.app.network.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException

import no.mellalin.app.network.Network
import no.mellalin.app.network.models.ErrorBody
import no.mellalin.app.network.models.ErrorBodyAlt1
import no.mellalin.app.network.models.ErrorBodyAlt2
import no.mellalin.app.network.models.ErrorResponse
import no.mellalin.app.network.util.ResponseException

import okhttp3.ResponseBody

import okio.ByteString.Companion.decodeHex

import retrofit2.Converter

class MoshiMCResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>
) : Converter<ResponseBody, T> {
    companion object {
        private val UTF8_BOM = "EFBBBF".decodeHex()
    }


    /**
     * A separate reflective Kotlin Moshi instance, built once per converter and used only for the
     * error-body shapes, never for the main result.
     */
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    override fun convert(value: ResponseBody): T? {
        // Throws IOException if the body holds 10,000,000 bytes or more. This happens before the
        // try, so that path closes the body itself.
        val buff = try {
            copy(value, 10_000_000L) // input limit of 10MB
        } catch (exception: IOException) {
            value.close()
            throw exception
        }
        // This source still holds the bytes buffered by copy, because copy parsed nothing and only
        // cloned them.
        val source = value.source()
        // Raw text comes from the clone, so reading it does not consume the source parsed below.
        val jsonRaw = buff.string()
        try {
            // Moshi doesn't skip the byte order mark if it's the first character.
            if (source.rangeEquals(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.size.toLong())
            }
            val reader = JsonReader.of(source)
            val result = adapter.fromJson(reader)
            // Trailing content after the first value, e.g. {"a":1}{"b":2}, is treated as a data
            // error and goes to the catch below.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            return result
        } catch (exception: JsonDataException) {
            val safeBody = getErrorBody(jsonRaw)
            val errorResponse = ErrorResponse(safeBody, jsonRaw, exception)
            Network.configuration.logger?.log("<-> PARSE failed")
            Network.configuration.logger?.log("Original exception: ${exception.localizedMessage}\n")
            Network.configuration.logger?.log("Raw json: $jsonRaw")
            Network.configuration.logger?.log("<-> END PARSE")

            throw ResponseException.CannotParse(errorResponse)
        } finally {
            value.close()
        }
    }

    private fun getErrorBody(rawJSON: String): ErrorBody? {
        return try {
            val abe = moshi.adapter(ErrorBodyAlt1::class.java).fromJson(rawJSON)
            // An ErrorBodyAlt1 whose fields all came back null counts as no match, so the second
            // shape is tried; a null result from fromJson also falls through.
            val altResult = abe?.takeIf { !it.isAllFieldsNull() } ?: getErrorBodyAlternative(rawJSON)
            altResult
        } catch (e: Exception) {
            getErrorBodyAlternative(rawJSON)
        }
    }

    private fun getErrorBodyAlternative(rawJSON: String): ErrorBody? {
        return try {
            moshi.adapter(ErrorBodyAlt2::class.java).fromJson(rawJSON)
        } catch (e: Exception) {
            null
        }

    }

    /**
     * request(limit) returns true only when at least limit bytes can be buffered, so a body of
     * exactly 10,000,000 bytes is rejected. Otherwise the whole body is now buffered, and the
     * returned body wraps a clone of that buffer with the original content type and length.
     */
    private fun copy(body: ResponseBody, limit: Long): ResponseBody {
        val input = body.source()
        if (input.request(limit)) throw IOException("body too long!")
        val newBody = input.buffer.clone()
        return ResponseBody.create(body.contentType(), body.contentLength(), newBody)
    }
}
