/*
 * Authentication runs in two steps: a POST creates an auth id from the payload, then a GET on the
 * same path takes that id as authIdUUID and returns its status.
 */
package no.mellalin.app.api.network.onboarding

import no.mellalin.app.models.Request2
import no.mellalin.app.models.authentication.AuthIdResponse
import no.mellalin.app.models.authentication.AuthStatusResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationService {

    @POST("/api/authentication/auth-id")
    suspend fun getAuthId(@Body payload: Request2.AuthId): AuthIdResponse

    @GET("/api/authentication/auth-id")
    suspend fun getAuthStatus(@Query("authIdUUID") authId: String): AuthStatusResponse


}
