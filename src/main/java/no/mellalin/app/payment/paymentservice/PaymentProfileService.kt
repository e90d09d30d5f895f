/*
 * Retrofit suspend endpoints for listing and deleting payment profiles and for fetching a user's
 * subscription payment methods; callers receive the raw Response and must check success and body
 * themselves.
 */
package no.mellalin.app.payment.paymentservice

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentProfileService {
    @GET("/api/payments/profiles")
    suspend fun getPaymentProfiles(
    ): Response<PaymentProfileWrapper>

    @DELETE("/api/payments/profiles/{ticketId}")
    suspend fun deletePaymentProfile(
        @Path("ticketId") ticketId: String,
    ): Response<TicketDeleteResponse>

    @GET("/api/mcuser/{userId}/subscription-payment-methods")
    suspend fun getPaymentMethods(
        @Path("userId") userId: String
    ): Response<PaymentMethods>
}
