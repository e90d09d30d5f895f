/*
 * Retrofit calls to fetch an SDK token, poll a transaction by id, and continue that transaction. A
 * non-2xx reply throws instead of returning a body.
 */
package no.mellalin.app.api.network.onboarding

import no.mellalin.app.models.authentication.ixsafen.IxsafenContinueTransaction
import no.mellalin.app.models.authentication.ixsafen.IxsafenToken

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IxsafenService {

    @GET("/api/scrive/ixsafen-sdk-token")
    suspend fun getSDKToken(): IxsafenToken

    /**
     * The caller supplies pollCount and the authId; the reply is read as an IxsafenToken.
     */
    @GET("/api/scrive/transactions/{transactionId}")
    suspend fun pollTransactionResult(@Path(value = "transactionId") transactionId: String,
                        @Query("pollCount") pollCount: Int,
                        @Query("authIdUUID") authId: String): IxsafenToken

    /**
     * This sends no body, so only the transaction id in the path says which transaction continues.
     */
    @POST("/api/scrive/transactions/{transactionId}/continue-ixsafen")
    suspend fun continueTransaction(@Path("transactionId") transactionId: String): IxsafenContinueTransaction
}
