/*
 * Wraps GeoNorwayService behind a Retrofit instance built once per repository. It passes address
 * fields straight through and leaves paging and fuzzy defaults to the service.
 */
package no.mellalin.app.api.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import no.mellalin.app.admin.Environment
import no.mellalin.app.api.network.GeoNorwayService
import no.mellalin.app.models.api.GeoNorwayAddresses
import no.mellalin.app.network.GeoNorwayClient

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class GeoNorwayRepository {

    /**
     * Uses a plain OkHttpClient and Moshi with KotlinJsonAdapterFactory added last, so reflection
     * handles Kotlin classes that have no registered adapter. The base URL comes from
     * Environment.geoNorwayUrl.
     */
    private val service: GeoNorwayService = run {
        val client = GeoNorwayClient
        val okHttpClient = OkHttpClient.Builder().build()
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        Retrofit.Builder()
            .baseUrl(Environment.geoNorwayUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }.create(GeoNorwayService::class.java)

    suspend fun getAddresses(address: String): Response<GeoNorwayAddresses> {
        return service.getAddresses(address = address)
    }

    /**
     * Returns the raw Response, so callers must check isSuccessful and handle a body that may be
     * null.
     */
    suspend fun getAddress(
        address: String,
        postalCode: String,
        city: String
    ): Response<GeoNorwayAddresses> {
        return service.getAddress(
            address = address,
            postalCode = postalCode,
            city = city
        )
    }
}
