package no.mellalin.app.network

import no.mellalin.app.network.models.Token

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Synchronous interface for requesting a new access token,
 * returning Call<> instead of a suspending Response
 */
interface MCReAuthInterface {
    @POST("/oauth2/accessTokens")
    fun refreshAccessToken(
        @Body payload: MCRequest.Credentials
    ): Call<Token>

    @POST("/oauth2/accessTokens")
    fun requestBasicAccessToken(
        @Body payload: MCRequest.BasicCredentials
    ): Call<Token>
}
