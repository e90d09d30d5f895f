/*
 * Declares two Retrofit calls to one address-search endpoint, and because both return Response,
 * HTTP errors arrive as unsuccessful responses rather than exceptions.
 */
package no.mellalin.app.api.network

import no.mellalin.app.models.api.GeoNorwayAddresses

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoNorwayService {

    /**
     * By default this asks for one exact, ASCII-compatible hit from page 0.
     */
    @GET("/adresser/v1/sok")
    suspend fun getAddress(
        @Query("fuzzy") fuzzy: String = "false",
        @Query("treffPerSide") hitsPerPage: String = "1",
        @Query("side") pages: String = "0",
        @Query("asciiKompatibel") asciiCompatible: Boolean = true,
        @Query("adressetekst") address: String,
        @Query("postnummer") postalCode: String,
        @Query("poststed") city: String
    ): Response<GeoNorwayAddresses>


    /**
     * By default this runs a fuzzy free-text search returning up to ten hits.
     */
    @GET("/adresser/v1/sok")
    suspend fun getAddresses(
        @Query("fuzzy") fuzzy: String = "true",
        @Query("treffPerSide") hitsPerPage: String = "10",
        @Query("sok") address: String
    ): Response<GeoNorwayAddresses>
}
