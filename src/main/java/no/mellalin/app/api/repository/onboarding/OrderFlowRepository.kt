/*
 * Keeps one order request in memory and sends it to a Retrofit order flow service as onboarding
 * moves through its steps. The init block builds an OkHttp client with token, common-header and
 * optional logging interceptors, plus a Moshi converter, and creates the service from them.
 * initiateOrder must run first: it creates the body, records the number choice, posts the body and
 * keeps the returned id. The other calls then change that same body, raise a shared step counter
 * and send the whole body again under the stored id.
 */
package no.mellalin.app.api.repository.onboarding

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import no.mellalin.app.api.network.onboarding.OrderFlowService
import no.mellalin.app.models.orderflow.OrderFlowCompleteResponse
import no.mellalin.app.models.orderflow.OrderFlowData
import no.mellalin.app.models.orderflow.OrderFlowDataRequests
import no.mellalin.app.models.orderflow.OrderFlowInitResponse
import no.mellalin.app.models.orderflow.OrderFlowOrder
import no.mellalin.app.models.orderflow.OrderFlowPreFlow
import no.mellalin.app.models.orderflow.OrderFlowProduct
import no.mellalin.app.models.orderflow.OrderFlowStep
import no.mellalin.app.models.orderflow.OrderFlowStepId
import no.mellalin.app.models.orderflow.OrderFlowType
import no.mellalin.app.models.orderflow.OrderFlowUpdateResponse
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NetworkConfiguration
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.payment.util.Language
import no.mellalin.app.utils.DateHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Builds an order step by step and submits it through the order flow service.
 */
class OrderFlowRepository {
    private val service: OrderFlowService

    /**
     * Both are set only in initiateOrder; touching them earlier, including through updateAuth,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var requestBody: OrderFlowOrder
    private lateinit var orderId: String
    /**
     * Raised by one for each recorded step in updateStep or completeOrder. Example: initiateOrder
     * stamps 1, two updateOrder calls stamp 2 and 3, and completeOrder stamps 4.
     */
    private var completedStepOrderNumber: Int = 0

    init {
        val configuration: NetworkConfiguration = Network.configuration
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(MCTokenInterceptor(true))
        clientBuilder.addInterceptor(CommonHeaderInterceptor(configuration))
        clientBuilder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        // Body-level logging is only added when the configuration supplies a logger.
        val logger = Network.configuration.logger
        if (logger != null) {
            val loggingInterceptor = HttpLoggingInterceptor(logger)
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(loggingInterceptor)
        }
        val client = clientBuilder.build()

        val moshiBuilder = Moshi.Builder()
        // Configured adapters go in first so Moshi consults them before the date adapter; addLast
        // keeps the reflective Kotlin factory behind everything.
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        val moshi = moshiBuilder
            .addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()

        // The lenient converter lets the service read JSON that strict parsing would reject.
        service = Retrofit.Builder()
            .baseUrl(configuration.baseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
            .create(OrderFlowService::class.java)
    }

    suspend fun initiateOrder(
        version: String,
        type: OrderFlowType,
        msisdn: String,
        email: String,
        numbersUUID: String,
        isNewNumber: Boolean
    ): OrderFlowInitResponse {
        val date = DateHelper.getCurrentDateTime()
        // For a new number the msisdn slot is left empty. The email fills two slots, and the
        // language code is uppercased.
        val preFlows = OrderFlowPreFlow(
            if (isNewNumber) "" else msisdn,
            null,
            email,
            email,
            Language.currentLanguage().toShortString.uppercase()
        )

        requestBody = OrderFlowOrder.init(
            version,
            type,
            date,
            preFlows,
            numbersUUID,
        )

        // The number choice is recorded before the first post, so the created order already holds
        // step 1.
        updateStep(OrderFlowData.ChooseNumber.init(
            isNewNumber,
            msisdn ,
            ""
        ))
        val res = service.initiateOrder(requestBody)
        // The id is kept on the repository for the request path and on the body, which later calls
        // send whole.
        orderId = res.id
        requestBody.id = res.id
        return res
    }

    suspend fun <T : OrderFlowDataRequests> updateOrder(data: T, authIdUUID: String? = null): OrderFlowUpdateResponse {
        updateStep(data, authIdUUID)

        // If no step id maps to this data, currentStepId becomes null rather than keeping its old
        // value.
        val stepId  = OrderFlowStepId.from(data)
        requestBody.currentStepId = stepId?.id

        // Logs the full body at error level on every update.
        Timber.e("OrderFlowOrder: $requestBody")
        return service.updateOrder(orderId, requestBody)
    }

    /**
     * Only changes the in-memory body. The values reach the server with the next updateOrder or
     * completeOrder.
     */
    fun updateAuth(authIdUUID: String,  hasRegisteredAddress: Boolean) {
        requestBody.authIdUUID = authIdUUID
        requestBody.hasRegisteredAddress = hasRegisteredAddress
    }

    private fun <T: OrderFlowDataRequests> updateStep(data: T, authIdUUID: String? = null) {
        val date = DateHelper.getCurrentDateTime()
        completedStepOrderNumber += 1
        requestBody.completedStepOrderNumber = completedStepOrderNumber
        // A null authIdUUID leaves any earlier value in place.
        authIdUUID?.let { requestBody.authIdUUID = it }
        // The counter has already risen even if steps is null or the data matches no branch, so
        // that step number is used up.
        when (data) {
            is OrderFlowData.ChooseSim -> requestBody.steps?.simCard = OrderFlowStep(data, date, completedStepOrderNumber)
            is OrderFlowData.ChooseNumber-> requestBody.steps?.chooseNumber = OrderFlowStep(data, date, completedStepOrderNumber)
            is OrderFlowData.PersonalInformation -> requestBody.steps?.personalInformation = OrderFlowStep(data, date, completedStepOrderNumber)
            is OrderFlowData.ChooseProduct -> {
                requestBody.steps?.chooseProduct = OrderFlowStep(data, date, completedStepOrderNumber)
                // Replaces any earlier product list with just this product.
                requestBody.products = listOf(OrderFlowProduct(data.productId))
            }
            is OrderFlowData.TermsAndConditions -> requestBody.steps?.termAndConditions = OrderFlowStep(data, date, completedStepOrderNumber)
        }
    }

    /**
     * Repeats the terms step recording, then marks the order completed. If updateOrder already
     * sent TermsAndConditions, the step is stamped again with the next number.
     */
    suspend fun completeOrder(data: OrderFlowData.TermsAndConditions): OrderFlowCompleteResponse {
        val date = DateHelper.getCurrentDateTime()
        completedStepOrderNumber += 1
        requestBody.completedStepOrderNumber = completedStepOrderNumber
        requestBody.steps?.termAndConditions = OrderFlowStep(data, date, completedStepOrderNumber)
        requestBody.completed = true
        requestBody.currentStepId = OrderFlowStepId.TERMS_AND_CONDITIONS.id
        Timber.e("OrderFlowOrder: $requestBody")
        return service.completeOrder(orderId, requestBody)
    }

}
