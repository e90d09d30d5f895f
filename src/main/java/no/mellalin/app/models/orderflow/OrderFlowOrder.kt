/*
 * Holds the state of one order as it moves through its flow: the start data fixed at creation, the
 * current step, how many steps are done, and the chosen products, with a factory for a fresh
 * order.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowOrder(
    val version: String,
    val type: String,
    var completed: Boolean,
    val idAuthType: String?,
    var hasRegisteredAddress: Boolean?,
    var currentStepId: String?,
    var id: String?,
    var authIdUUID: String?,
    val startDate: String,
    val updateDate: String?,
    var completedStepOrderNumber: Int,
    val preFlow: OrderFlowPreFlow,
    val numbersUUID: String,
    val steps: OrderFlowSteps?,
    var products: List<OrderFlowProduct>
) {
    companion object {
        /**
         * Builds an order that has not started: not completed, step counter at zero, no ids or
         * auth data, no products and empty steps; hasRegisteredAddress starts as false rather than
         * null, and the type is stored via its toString form.
         */
        fun init(
            version: String,
            type: OrderFlowType,
            startDate: String,
            preFlow: OrderFlowPreFlow,
            numbersUUID: String
        ) = OrderFlowOrder(
            version = version,
            type = "$type",
            completed = false,
            idAuthType = null,
            hasRegisteredAddress = false,
            currentStepId = null,
            id = null,
            authIdUUID = null,
            startDate = startDate,
            updateDate = null,
            completedStepOrderNumber = 0,
            preFlow = preFlow,
            numbersUUID = numbersUUID,
            steps = OrderFlowSteps.empty(),
            products = emptyList()
        )
    }
}
