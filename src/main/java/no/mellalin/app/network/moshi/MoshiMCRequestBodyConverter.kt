/*
 * Serializes a value to JSON with the given Moshi adapter and wraps the bytes as a request body
 * typed as UTF-8 JSON, for Retrofit to send. The whole value is written into an in-memory buffer
 * first, so the body's length is fixed before it is sent.
 */
package no.mellalin.app.network.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.Buffer

import retrofit2.Converter

class MoshiMCRequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }
}
