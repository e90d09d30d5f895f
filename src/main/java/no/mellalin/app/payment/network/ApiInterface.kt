/*
 * Declares the Retrofit endpoints of the payment backend: creating and reading orders, listing and
 * choosing an order's payment methods, registering a card and checking a Vipps recurring
 * agreement. Each method takes the full Authorization value and an X-LANGUAGE header. Each returns
 * an unstarted Call that ApiService builds and hands to NetworkExecutor to enqueue.
 */
package no.mellalin.app.payment.network

import no.mellalin.app.payment.paymentservice.TicketRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {
    @POST("/api/orders")
    fun createOrder(
        @Header("Authorization") authorization: String,
        @Body payload: Request.Order,
        @Header("X-LANGUAGE") language: String
    ): Call<Response.Order>

    /**
     * A null msisdn makes Retrofit leave the query parameter out, so the order is fetched by
     * orderId alone.
     */
    @GET("/api/orders/{orderId}")
    fun getOrder(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String,
        @Query("msisdn") msisdn: String?,
        @Header("X-LANGUAGE") language: String
    ): Call<Response.Order>

    @GET("/api/orders/{orderId}/payments/methods")
    fun getPaymentMethods(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String,
        @Query("msisdn") msisdn: String?,
        @Header("X-LANGUAGE") language: String
    ): Call<List<Response.PaymentMethod>>

    /**
     * Registering a card is not tied to an order, and its body is a TicketRequest rather than a
     * Request type.
     */
    @POST("/api/payments/profiles")
    fun addCard(
        @Header("Authorization") authorization: String,
        @Body payload: TicketRequest,
        @Header("X-LANGUAGE") language: String
    ): Call<Response.PaymentMethod>

    /**
     * index goes into the path as is, and an index the server rejects comes back as an HTTP error;
     * ApiService's interceptor sets Content-Type and Accept again, replacing these with the same
     * values.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/orders/{orderId}/payments/methods/{index}")
    fun selectPaymentMethod(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String,
        @Path("index") index: Int,
        @Body payload: Request.PaymentMethod,
        @Query("msisdn") msisdn: String?,
        @Header("X-LANGUAGE") language: String
    ): Call<Response.PaymentMethod>

    /**
     * Served under /vipps-recurring rather than /api, and sends no msisdn query.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("/vipps-recurring/orders/{orderId}")
    fun checkVippsRecurringStatus(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String,
        @Header("X-LANGUAGE") language: String
    ): Call<Response.VippsAgreement>
}
