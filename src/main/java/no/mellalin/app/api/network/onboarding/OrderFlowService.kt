/*
 * Order calls that each send a full OrderFlowOrder body: one initiates an order without an id, one
 * patches an existing order, and one completes it.
 */
package no.mellalin.app.api.network.onboarding

import no.mellalin.app.models.orderflow.OrderFlowCompleteResponse
import no.mellalin.app.models.orderflow.OrderFlowInitResponse
import no.mellalin.app.models.orderflow.OrderFlowOrder
import no.mellalin.app.models.orderflow.OrderFlowUpdateResponse

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderFlowService {

    @POST("/api/order-flow/orders/{orderId}/complete")
    suspend fun completeOrder(@Path("orderId") orderId: String, @Body body: OrderFlowOrder): OrderFlowCompleteResponse

    /**
     * This posts to a fixed path, so no caller-supplied order id is involved.
     */
    @POST("/api/order-flow/orders/null")
    suspend fun initiateOrder(@Body body: OrderFlowOrder): OrderFlowInitResponse

    @PATCH("/api/order-flow/orders/{orderId}")
    suspend fun updateOrder(@Path("orderId") orderId: String, @Body body: OrderFlowOrder): OrderFlowUpdateResponse
}
