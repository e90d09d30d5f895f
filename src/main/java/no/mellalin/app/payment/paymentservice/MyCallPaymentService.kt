/*
 * Runs a checkout against the backend through ApiService callbacks. It creates an order, fetches
 * and maps the order's payment methods, selects one, then polls the order status or the Vipps
 * agreement status. initiatePayment chains createOrderAndGetPaymentMethods and, when no choice is
 * needed, completePayment with the first method. Every result reaches the caller through one
 * `then` callback as a ResponseResult. Creating an order also replaces the shared
 * NewPaymentConfigurator configuration with the server's totals and may flag a price conflict. The
 * two polling methods call themselves again through Delayer with a higher retry count until they
 * reach a final status or a retry limit.
 */
package no.mellalin.app.payment.paymentservice

import no.mellalin.app.payment.NewPaymentConfiguration
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.models.PaymentMethodResponse
import no.mellalin.app.payment.models.PaymentMethodType
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentProductType
import no.mellalin.app.payment.models.PaymentResponse
import no.mellalin.app.payment.models.ThirdPartyType
import no.mellalin.app.payment.network.ApiService
import no.mellalin.app.payment.network.Error
import no.mellalin.app.payment.network.OrderStatus
import no.mellalin.app.payment.network.Response
import no.mellalin.app.payment.network.ResponseResult
import no.mellalin.app.utils.Delayer

internal class MyCallPaymentService : PaymentService {
    private val apiService: ApiService = ApiService()

    /**
     * Returns the method list when the user must choose. Otherwise it pays at once with the first
     * listed method and, on success, still reports the original PaymentMethodResponse rather than
     * the PaymentResponse, so the caller gets the same type on both paths.
     */
    override fun initiatePayment(
        products: List<PaymentProduct>,
        purchaseOrderId: Int?,
        then: (ResponseResult<PaymentMethodResponse>) -> Unit
    ) {
        createOrderAndGetPaymentMethods(products, purchaseOrderId) { response ->
            when (response) {
                is ResponseResult.Success -> {
                    val paymentMethodResponse = response.data
                    if (paymentMethodResponse.isAdditionalStepsRequired) {
                        then(ResponseResult.Success(paymentMethodResponse))
                    } else {
                        // first() throws NoSuchElementException if the balance filter in
                        // fromResponse left the method list empty.
                        completePayment(
                            paymentMethodResponse.paymentData.orderId,
                            paymentMethodResponse.paymentData.methods.first(),
                            saveForLaterUse = false,
                            then = { given ->
                                when (given) {
                                    is ResponseResult.Success -> {
                                        then(ResponseResult.Success(paymentMethodResponse))
                                    }
                                    is ResponseResult.Failure -> then(ResponseResult.Failure(given.error))
                                }
                            }
                        )
                    }
                }
                is ResponseResult.Failure -> then(ResponseResult.Failure(response.error))
            }
        }
    }

    /**
     * Creates the order, syncs the shared configuration from it, then requests payment methods for
     * the new order id. A failure at either request is passed to `then` and ends the chain.
     */
    private fun createOrderAndGetPaymentMethods(
        products: List<PaymentProduct>,
        purchaseOrderId: Int?,
        then: (ResponseResult<PaymentMethodResponse>) -> Unit
    ) {
        apiService.createOrder(products, purchaseOrderId, "") { createOrderResponse ->
            when (createOrderResponse) {
                is ResponseResult.Success -> {
                    // Runs before the method request, so the shared configuration already holds
                    // this order's totals when `then` is called.
                    handleNoProducts(createOrderResponse.data)
                    apiService.getPaymentMethods(createOrderResponse.data.orderId) { getPaymentMethodsResponse ->
                        when (getPaymentMethodsResponse) {
                            is ResponseResult.Success -> {
                                // priceOfCart is the sum of the requested prices: 99 and 49 give
                                // 148.0. fromResponse drops any balance method that holds less
                                // than that.
                                val response = MyCallPaymentServiceHelper.fromResponse(
                                    response = getPaymentMethodsResponse.data,
                                    orderId = createOrderResponse.data.orderId,
                                    priceOfCart = products.sumOf { it.price.toDouble() }
                                )
                                then(ResponseResult.Success(response))
                            }
                            is ResponseResult.Failure -> {
                                then(ResponseResult.Failure(getPaymentMethodsResponse.error))
                            }
                        }
                    }
                }
                is ResponseResult.Failure -> {
                    then(ResponseResult.Failure(createOrderResponse.error))
                }
            }
        }
    }

    /**
     * True when no configuration is set, when it has no product list, or when the list is empty.
     */
    private val isProductsEmpty: Boolean
        get() = NewPaymentConfigurator.shared.configuration?.products?.isEmpty() ?: true

    /**
     * Replaces the shared configuration with one that carries the order's total, totalRecurring
     * and isRecurring. With no configured products, it builds the product list from the order
     * lines. Otherwise it keeps the configured products and sets hasConflict when their price sum
     * differs from the sum of the order lines.
     */
    private fun handleNoProducts(response: Response.Order) {
        val apiProducts = response.products
        val configuration = NewPaymentConfigurator.shared.configuration
        if (isProductsEmpty) {
            // Each server line becomes a NEW_NUMBER product with an empty productId, the line name
            // as title and the line total as price.
            val mappedProducts = apiProducts.map {
                PaymentProduct(
                    productId = "",
                    productOptionId = null,
                    type = PaymentProductType.NEW_NUMBER,
                    title = it.productName,
                    subtitle = null,
                    price = it.total,
                    isRecurring = it.isRecurring)
            }
            val c = NewPaymentConfiguration.productsAndPurchaseOrderIdConfiguration(
                products = mappedProducts,
                purchaseOrderId = configuration?.purchaseOrderId,
                msisdn = configuration?.msisdn,
                total = response.total,
                totalRecurring = response.totalRecurring,
                isRecurring = response.isRecurring
            )
            NewPaymentConfigurator.shared.configuration = c
        } else {
            // The elvis return also smart-casts configuration to non-null for the lines below.
            val newPaymentConfig = configuration?.products ?: return
            NewPaymentConfigurator.shared.configuration =
                NewPaymentConfiguration.productsAndPurchaseOrderIdConfiguration(
                    products = newPaymentConfig,
                    purchaseOrderId = configuration.purchaseOrderId,
                    msisdn = configuration.msisdn,
                    total = response.total,
                    totalRecurring = response.totalRecurring,
                    isRecurring = response.isRecurring
                )

            // The sums are compared as Doubles. Configured prices 100 and 50 against line totals
            // summing to 150 leave hasConflict unset, while 100 against 120 sets it. The flag is
            // set on the configuration stored just above.
            if (newPaymentConfig.sumOf { it.price.toDouble() } != apiProducts.sumOf { it.total.toDouble() }) {
                NewPaymentConfigurator.shared.configuration?.hasConflict = true
            }
        }
    }

    /**
     * Selects the method on the order and turns the reply into a PaymentResponse with its URL, its
     * non-null params and a ThirdPartyType. An Accepted error counts as a finished payment with no
     * URL or data. Every other error is passed on as a Failure.
     */
    override fun completePayment(
        orderId: String,
        paymentMethod: PaymentMethod,
        saveForLaterUse: Boolean,
        then: (ResponseResult<PaymentResponse>) -> Unit
    ) {
        apiService.selectPaymentMethod(
            orderId = orderId,
            index = paymentMethod.index,
            cof = saveForLaterUse,
            accessToken = "",
            isVipps = paymentMethod.type.isVipps()
        ) { response ->
            when (response) {
                is ResponseResult.Success -> {
                    val urlNeedsPayment = listOf(
                        PaymentMethodType.UNKNOWN,
                        PaymentMethodType.BALANCE,
                        PaymentMethodType.SAVED_CARD
                    )
                    // A SAVED_CARD reply with empty params makes needsPayment true, so
                    // isAdditionalStepsRequired is false. A VIPPS reply, or any reply that has
                    // params, makes needsPayment false, so the caller is told that extra steps
                    // remain.
                    val needsPayment =
                        response.data.params.isNullOrEmpty() && urlNeedsPayment.contains(
                            paymentMethod.type
                        )

                    // Drops entries whose value is null, so rawData holds only non-null pairs. It
                    // stays null when the reply has no params.
                    val params = response.data.params
                        ?.entries
                        ?.mapNotNull { (key, value) ->
                            value?.let { key to it }
                        }?.toMap()


                    if (needsPayment.not()) {
                        then(
                            ResponseResult.Success(
                                PaymentResponse(
                                    url = response.data.url,
                                    rawData = params,
                                    type = thirdPartyTypeFromType(response.data.type),
                                    isAdditionalStepsRequired = true
                                )
                            )
                        )
                    } else {
                        then(
                            ResponseResult.Success(
                                PaymentResponse(
                                    url = response.data.url,
                                    rawData = params,
                                    type = thirdPartyTypeFromType(response.data.type),
                                    isAdditionalStepsRequired = false
                                )
                            )
                        )
                    }
                }
                is ResponseResult.Failure -> {
                    when (response.error) {
                        is Error.Accepted -> {
                            // Accepted reaches the caller as a Success that needs no further step.
                            then(
                                ResponseResult.Success(
                                    PaymentResponse(
                                        url = null,
                                        rawData = null,
                                        type = ThirdPartyType.UNKNOWN,
                                        isAdditionalStepsRequired = false
                                    )
                                )
                            )
                        }
                        is Error.PaymentRequired -> {
                            then(ResponseResult.Failure(response.error))
                        }
                        else -> then(ResponseResult.Failure(response.error))
                    }
                }
            }
        }
    }

    /**
     * Maps the reply's type string. Anything other than VIPPS or VIPPS_RECUR, including an
     * unexpected value, becomes CARD_PAYMENT.
     */
    private fun thirdPartyTypeFromType(type: String): ThirdPartyType {
        return when (type) {
            "VIPPS" -> ThirdPartyType.VIPPS
            "VIPPS_RECUR" -> ThirdPartyType.VIPPS_RECURRING
            else -> ThirdPartyType.CARD_PAYMENT
        }
    }

    /**
     * Polls the order while it is PROCESSING or FAILED, waiting through Delayer.delay(2) between
     * requests. Once the retry count reaches 5, it returns the order as a Success whatever its
     * status, so callers must read orderStatus themselves. Started at 0, it makes at most six
     * requests.
     */
    override fun validateOrder(
        orderId: String,
        numberOfRetries: Int,
        then: (ResponseResult<Response.Order>) -> Unit
    ) {
        apiService.getOrder(orderId, "") {
            when (it) {
                is ResponseResult.Success -> {
                    when (it.data.orderStatus) {
                        OrderStatus.PROCESSING,
                        OrderStatus.FAILED -> {
                            if (numberOfRetries >= 5) {
                                then(ResponseResult.Success(it.data))
                            } else {
                                Delayer.delay(2) {
                                    validateOrder(orderId, numberOfRetries + 1, then)
                                }
                            }
                        }
                        else -> then(ResponseResult.Success(it.data))
                    }
                }
                is ResponseResult.Failure -> {
                    then(ResponseResult.Failure(it.error))
                }
            }
        }
    }

    /**
     * Polls the Vipps agreement. ACTIVE succeeds. EXPIRED fails with PaymentExpired and STOPPED
     * fails with PaymentCancelled. PENDING is retried after Delayer.delay(2) until the count
     * reaches 10, then fails with UnknownStatus. Started at 0, it makes at most eleven requests.
     */
    override fun checkVippsRecurringStatus(
        orderId: String,
        numberOfRetries: Int,
        then: (ResponseResult<Response.VippsAgreement>) -> Unit
    ) {
        apiService.checkVippsRecurringStatus(orderId) {
            when (it) {
                is ResponseResult.Success -> {
                    when (it.data.vippsStatus) {
                        Response.VippsAgreement.VippsStatus.ACTIVE -> {
                            then(ResponseResult.Success(it.data))
                        }
                        Response.VippsAgreement.VippsStatus.EXPIRED -> {
                            then(ResponseResult.Failure(Error.PaymentExpired))
                        }
                        Response.VippsAgreement.VippsStatus.STOPPED -> {
                            then(ResponseResult.Failure(Error.PaymentCancelled))
                        }
                        Response.VippsAgreement.VippsStatus.PENDING -> {
                            if (numberOfRetries >= 10) {
                                then(ResponseResult.Failure(Error.UnknownStatus))
                            } else {
                                Delayer.delay(2) {
                                    checkVippsRecurringStatus(orderId, numberOfRetries + 1, then)
                                }
                            }
                        }
                    }
                }
                is ResponseResult.Failure -> {
                    then(ResponseResult.Failure(it.error))
                }
            }
        }
    }
}
