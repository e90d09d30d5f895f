/*
 * Retrofit asks this factory for a converter for each body type. Each call builds a Moshi adapter
 * for that type and makes it lenient when the factory came from asLenient. Both methods always
 * return a converter. Retrofit takes the first factory that returns non-null, so factories
 * registered after this one are never consulted for request or response bodies.
 */
package no.mellalin.app.network.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter factory that reads and writes bodies as JSON with the given Moshi, through
 * MoshiMCRequestBodyConverter and MoshiMCResponseBodyConverter. asLenient() returns a factory
 * whose adapters accept lenient JSON.
 */
class MoshiMCConverterFactory private constructor(
    private val moshi: Moshi,
    private val lenient: Boolean
) : Converter.Factory() {

    companion object {
        /**
         * The only public way in; it yields a strict factory.
         */
        fun create(moshi: Moshi): MoshiMCConverterFactory = MoshiMCConverterFactory(moshi, false)
    }

    /**
     * Returns a new factory that shares the same Moshi; the receiver stays strict.
     */
    fun asLenient(): MoshiMCConverterFactory = MoshiMCConverterFactory(moshi, true)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Never null, so this factory claims every response type.
        return MoshiMCResponseBodyConverter(adapterFor(type))
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return MoshiMCRequestBodyConverter(adapterFor(type))
    }

    private fun adapterFor(type: Type): JsonAdapter<Any> {
        val adapter = moshi.adapter<Any>(type)
        // lenient() wraps the adapter, so it also accepts JSON that is not strictly valid.
        return if (lenient) adapter.lenient() else adapter
    }
}
