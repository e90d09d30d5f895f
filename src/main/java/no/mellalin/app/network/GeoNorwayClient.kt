/*
 * Builds Retrofit service proxies for the Geo Norway base URL taken from Environment, decoding
 * JSON with Moshi and its reflective Kotlin adapter.
 */
package no.mellalin.app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import no.mellalin.app.admin.Environment

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object GeoNorwayClient {
    /**
     * Each call builds a new OkHttp client with default settings and a new Retrofit instance; the
     * reified T lets T::class.java name the service interface at runtime.
     */
    inline fun <reified T> createService(): T {
        val okHttp = OkHttpClient.Builder().build()
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(Environment.geoNorwayUrl)
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(T::class.java)
    }
}
