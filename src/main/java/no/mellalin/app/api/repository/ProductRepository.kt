/*
 * Places product orders: deleting user products, changing subscription products and buying service
 * products. The init block builds the same kind of Retrofit service as the other repositories.
 * Each public method maps its items into Request.OrderObjectPostpaid.Product with a category
 * string and passes them to sendCreatePurchaseOrder with an order type. That method builds the
 * order from the stored user info, sends a create call, and confirms only if the server accepts
 * the order. Outcomes come back as Resource values, and only coroutine cancellation is thrown.
 */
package no.mellalin.app.api.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.Product
import no.mellalin.app.models.Request
import no.mellalin.app.models.api.OrderResponse
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.Storage

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

class ProductRepository {

    private val service: MyCallAppService

    init {
        // API client with token, common headers, timeouts and optional body logging
        val configuration = Network.configuration
        // Interceptors run in the order added, so body logging sees the request after the token
        // and common-header interceptors have changed it.
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        val logger = Network.configuration.logger
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()
        val moshiBuilder = Moshi.Builder()
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        // Everything added with add(), including NorwegianDateTimeAdapter, is consulted before the
        // reflection factory registered with addLast.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()
        service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    /**
     * Deletion marks each item as "SUBSCRIPTION", sends no invoice type and always passes
     * isPrePaid false.
     */
    suspend fun deleteProduct(userProducts: List<UserProduct>): Resource<OrderResponse> {

        val products = userProducts.map { product ->
            Request.OrderObjectPostpaid.Product(
                product,
                "SUBSCRIPTION"
            )
        }

        return sendCreatePurchaseOrder(
            products,
            "PRODUCT_DELETION",
            null,
            false
        )
    }

    suspend fun changeSubscriptionProduct(
        userInfo: UserInfo,
        subscriptionProducts: List<Product>,
        isPrePaid: Boolean
    ): Resource<OrderResponse> {
        // Only the exact, case-sensitive value "Paper" selects "MAIL"; any other payment method
        // gives "EMAIL".
        val invoiceType = if(userInfo.paymentMethod == "Paper") {
            "MAIL"
        } else {
            "EMAIL"
        }

        // These products take an extra true argument that the deletion and addition paths leave
        // out.
        val products = subscriptionProducts.map { subscriptionProduct ->
            Request.OrderObjectPostpaid.Product(
                subscriptionProduct,
                "SUBSCRIPTION",
                true,
            )
        }

        return sendCreatePurchaseOrder(
            products,
            "SUBSCRIPTION_CHANGE",
            invoiceType,
            isPrePaid
        )
    }

    /**
     * Service purchases are tagged "SERVICE" under "PRODUCT_ADDITION" with no invoice type and are
     * never marked prepaid.
     */
    suspend fun buyProductPostpaid(serviceProducts: List<ServiceProduct>): Resource<OrderResponse> {

        val products = serviceProducts.map { product ->
            Request.OrderObjectPostpaid.Product(
                product,
                "SERVICE"
            )
        }

        return sendCreatePurchaseOrder(
            products,
            "PRODUCT_ADDITION",
            null,
            false
        )
    }

    /**
     * Ordering takes two calls: create, then confirm using the server's order id. Any exception
     * other than cancellation, including an error body from bodyOrThrow, is returned as a failure
     * rather than thrown.
     */
    private suspend fun sendCreatePurchaseOrder(
        products: List<Request.OrderObjectPostpaid.Product>,
        orderType: String,
        invoiceType: String? = null,
        isPrePaid: Boolean
    ): Resource<OrderResponse> {
        return try {
            // User info is read at order time, so its name and user id fill the order header.
            val userInfo = Storage.userInfo
            // A new id is made on every call and sent again in the confirmation, so retrying the
            // whole method starts a separate order.
            val orderRequestId = UUID.randomUUID().toString()
            val newOrder =
                Request.OrderObjectPostpaid.createInstance(
                    orderType,
                    orderRequestId,
                    userInfo.firstName,
                    userInfo.lastName,
                    userInfo.userId(),
                    invoiceType,
                    isPrePaid
                )

            // add products
            products.forEach {
                // An empty product list still sends an order, just with no products in it.
                newOrder.addProduct(it)
            }


            printPayload(newOrder!!)

            val createOrderResponse = service.createPurchaseOrder(newOrder).bodyOrThrow()

            // When the create step reports an error, no confirmation is sent, and the failure
            // message carries orderInError.
            if (createOrderResponse.orderOk()) {
                val confirmPurchaseOrder = Request.ConfirmPurchaseOrder(
                    createOrderResponse.orderId,
                    orderRequestId
                )

                val confirmOrderResponse =
                    service.confirmPurchaseOrder(confirmPurchaseOrder).bodyOrThrow()

                Resource.Success(confirmOrderResponse)
            } else {
                Resource.Failure(UnsupportedOperationException("order was: ${createOrderResponse.orderInError}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Resource.Failure(e)
        }
    }

    private fun printPayload(payload: Request.OrderObjectPostpaid){
        val gson = Gson()
        val pl = object : TypeToken<Request.OrderObjectPostpaid>() {}.type
        gson.toJson(payload, pl)
    }
}
