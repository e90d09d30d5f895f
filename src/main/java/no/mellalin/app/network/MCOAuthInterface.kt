/*
 * Declares the suspend endpoints of the OAuth and user-tools API as Retrofit POSTs with JSON
 * bodies; callers get the raw Response and unwrap it themselves. Each path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL carries.
 */
package no.mellalin.app.network

import no.mellalin.app.network.models.Token

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MCOAuthInterface {
    @POST("/oauth2/accessTokens")
    suspend fun requestAccessToken(
        @Body payload: MCRequest.Credentials
    ): Response<Token>

    /**
     * Uses the same path as requestAccessToken; only the body type differs.
     */
    @POST("/oauth2/accessTokens")
    suspend fun requestBasicAccessToken(
        @Body payload: MCRequest.BasicCredentials
    ): Response<Token>

    @POST("/oauth2/checkAccessToken")
    suspend fun checkAccessToken(
        @Body payload: MCRequest.AccessToken
    ): Response<MCResponse.AuthStatus>

    @POST("/oauth2/revokeToken")
    suspend fun revokeAccessToken(
        @Body payload: MCRequest.RevokeToken
    ): Response<MCResponse.RevokeStatus>

    /**
     * The Authorization header comes from the caller on each request rather than being fixed in
     * the annotation.
     */
    @POST("/oauth2/sendCode")
    suspend fun sendOneTimePassword(
        @Header("Authorization") authHeaderValue: String,
        @Body payload: MCRequest.OneTimePassword
    ): Response<MCResponse.SMSCodeResponse>

    @POST("/api/usertools/forgotPassword")
    suspend fun forgotPassword(
        @Body payload: MCRequest.ForgotPassword
    ): Response<List<MCResponse.MessageStatus>>
}
