/*
 * Builds one Retrofit client for the payment backend and wraps each endpoint in a method that adds
 * the bearer token, msisdn and language header and then enqueues the call. Every request passes
 * through an interceptor that stamps app, platform and identity headers, and then through a
 * body-level logger. The token is read from NetworkStorage on each call, so a refreshed token is
 * used without rebuilding the client. Results come back only through the then callback, after the
 * method has already returned.
 */
package no.mellalin.app.payment.network

import com.google.gson.GsonBuilder
import no.mellalin.app.config.Config
import no.mellalin.app.network.Network
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.paymentservice.TicketRequest
import no.mellalin.app.payment.util.Language
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

class ApiService {
    /**
     * Read once when the object is built, so a later change of device locale does not affect this
     * instance.
     */
    private val deviceLanguage: String = Locale.getDefault().language
    private val languageId: String = Config.getLanguageId(deviceLanguage)

    /**
     * Although lazy, this block runs while ApiService is being constructed because apiInterface
     * below reads it, so Network.configuration must already hold baseURL, channel and appVersion
     * by then.
     */
    private val retrofit by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .apply {
                readTimeout(60, TimeUnit.SECONDS)
                // Interceptors run in the order they are added, so the logger added after this one
                // prints the request with these headers already on it.
                addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(
                        request.newBuilder().apply {
                            // header() replaces any value with the same name, so these override
                            // headers set through Retrofit annotations; a channel c and version v
                            // give APP.c/v.
                            header(
                                "X-AppVersion",
                                "APP.${Network.configuration.channel}/${Network.configuration.appVersion}"
                            )
                            header("X-Platform", "Android")
                            header("X-Source", "${Network.configuration.channel}APP")
                            header("X-Channel", "APP")
                            header("Content-type", "application/json")
                            header("Accept", "application/json")
                            // The same UUID is sent on every request for the life of the process.
                            header("X-Identity", IdentityGenerator.generate())
                            method(request.method, request.body)
                        }.build()
                    )
                }
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                // Keep bearer tokens out of the request log
                loggingInterceptor.redactHeader("Authorization")
                addInterceptor(loggingInterceptor)
            }
            .build()

        val baseURL = Network.configuration.baseURL
        // Dates in JSON bodies are read and written in this pattern; a response date in another
        // layout makes conversion fail, and that reaches the callback as a failure.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()


        Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient)
            .build()
    }

    private val apiInterface = retrofit.create(ApiInterface::class.java)


    /**
     * Maps a numeric ApiLanguage code to the short code sent in X-LANGUAGE: "3" gives "pl", and
     * any value other than "2", "3" or "4", including "1", falls through to "en".
     */
    private fun getLanguageId(deviceLanguage: String): String {
        return if (deviceLanguage == ApiLanguage.NORWEGIAN.languageCode) {
            ApiLanguageForPaaSe.NORWEGIAN.languageCode
        } else if (deviceLanguage == ApiLanguage.POLISH.languageCode) {
            ApiLanguageForPaaSe.POLISH.languageCode
        } else if (deviceLanguage == ApiLanguage.UKRAINIAN.languageCode) {
            ApiLanguageForPaaSe.UKRAINIAN.languageCode
        } else {
            ApiLanguageForPaaSe.ENGLISH.languageCode
        }
    }

    private enum class ApiLanguage(val languageCode: String) {
        ENGLISH("1"),
        NORWEGIAN("2"),
        POLISH("3"),
        UKRAINIAN("4")
    }

    private enum class ApiLanguageForPaaSe(val languageCode: String) {
        ENGLISH("en"),
        NORWEGIAN("no"),
        POLISH("pl"),
        UKRAINIAN("ua")
    }

    fun createOrder(
        products: List<PaymentProduct>,
        purchaseOrderId: Int?,
        accessToken: String,
        then: (ResponseResult<Response.Order>) -> Unit
    ) {
        // With no stored token the header becomes "Bearer " with nothing after it, and whatever
        // the server then answers is passed on through then.
        val accessToken = NetworkStorage.token?.accessToken ?: ""
        val call = apiInterface.createOrder(
            authorization = "Bearer $accessToken",
            payload = Request.Order.createFromProducts(products, purchaseOrderId),
            language = getLanguageId(languageId)
        )
        NetworkExecutor.executeAsync(call, then)
    }

    fun getOrder(
        orderId: String,
        accessToken: String,
        then: (ResponseResult<Response.Order>) -> Unit
    ) {
        val accessToken = NetworkStorage.token?.accessToken ?: ""
        // msisdn comes from the shared payment configuration and is left off the query when either
        // that configuration or its msisdn is null.
        val call = apiInterface.getOrder(
            authorization = "Bearer $accessToken",
            orderId = orderId,
            msisdn = NewPaymentConfigurator.shared.configuration?.msisdn,
            language = getLanguageId(languageId)
        )
        NetworkExecutor.executeAsync(call, then)
    }

    fun getPaymentMethods(
        orderId: String,
        then: (ResponseResult<List<Response.PaymentMethod>>) -> Unit
    ) {
        val accessToken = NetworkStorage.token?.accessToken ?: ""
        val call = apiInterface.getPaymentMethods(
            "Bearer $accessToken",
            orderId,
            NewPaymentConfigurator.shared.configuration?.msisdn,
            getLanguageId(languageId)
        )
        NetworkExecutor.executeAsync(call, then)
    }

    /**
     * lang follows the app's current language, which can differ from the device language used for
     * the X-LANGUAGE header.
     */
    fun addCard(isMit: Boolean, then: (ResponseResult<Response.PaymentMethod>) -> Unit) {
        val accessToken = NetworkStorage.token?.accessToken ?: ""
        // isMit is passed through, and fallbackUrl is sent as null.
        val payloadAddCard = TicketRequest(
            isMit = isMit,
            lang = Language.currentLanguage().toShortString,
            acceptUrl = "https://shop.example/app/betaling/godkjent",
            declineUrl = "https://shop.example/app/betaling/avvist",
            cancelUrl = "https://shop.example/app/betaling/avbrutt",
            fallbackUrl = null
        )
        val call = apiInterface.addCard("Bearer $accessToken", payloadAddCard, getLanguageId(languageId))
        NetworkExecutor.executeAsync(call, then)
    }

    fun selectPaymentMethod(
        orderId: String,
        index: Int,
        cof: Boolean,
        accessToken: String,
        isVipps: Boolean,
        then: (ResponseResult<Response.PaymentMethod>) -> Unit
    ) {
        // Vipps uses fallbackUrl INTENT with no redirect URLs. The three positional nulls fill
        // acceptUrl, declineUrl and cancelUrl, and cof is null.
        val payloadSelectMethod = if (isVipps) {
            Request.PaymentMethod(
                cof = null,
                lang = Language.currentLanguage().toShortString,
                null,
                null,
                null,
                fallbackUrl = "INTENT",
                returnUrl = null
            )
        } else {
            // In the card flow the positional null fills fallbackUrl, and cof, the redirect URLs and
            // the Vipps recurring return address are all sent.
            Request.PaymentMethod(
                cof,
                lang = Language.currentLanguage().toShortString,
                acceptUrl = "https://shop.example/app/betaling/godkjent",
                declineUrl = "https://shop.example/app/betaling/avvist",
                cancelUrl = "https://shop.example/app/betaling/avbrutt",
                null,
                returnUrl = "https://shop.example/app/betaling/vipps/recurring"
            )
        }
        val accessToken = NetworkStorage.token?.accessToken ?: ""
        // The token is read here, after the payload is built, and the server's verdict on orderId
        // and index arrives later through then.
        val call = apiInterface.selectPaymentMethod(
            "Bearer $accessToken",
            orderId,
            index,
            payloadSelectMethod,
            NewPaymentConfigurator.shared.configuration?.msisdn,
            getLanguageId(languageId)
        )
        NetworkExecutor.executeAsync(call, then)
    }

    /**
     * Unlike the order endpoints, this one sends no msisdn, so the agreement is looked up by
     * orderId alone.
     */
    fun checkVippsRecurringStatus(orderId: String, then: (ResponseResult<Response.VippsAgreement>) -> Unit) {
        val accessToken = NetworkStorage.token?.accessToken ?: ""
        val call = apiInterface.checkVippsRecurringStatus(
            "Bearer $accessToken",
            orderId,
            getLanguageId(languageId)
        )
        NetworkExecutor.executeAsync(call, then)
    }
}
