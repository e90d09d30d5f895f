/*
 * Builds a Retrofit client for payment-profile endpoints and implements card operations on top of
 * it and a separate ApiService. addCard reshapes ApiService's result into CardData. deleteCard and
 * getActivePaymentMethodsAndCards call the Retrofit service inside GlobalScope coroutines and hand
 * their callbacks to the main dispatcher. Listing cards runs two flows on the IO dispatcher: one
 * for profile tickets and one for payment methods of the stored user. These are combined into one
 * result that fails if either fails. Parse errors map to NetworkError.CannotParse, and any other
 * throwable maps to NetworkError.Other(1).
 */
package no.mellalin.app.payment.paymentservice

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.ResponseException
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.payment.models.CardData
import no.mellalin.app.payment.models.CardType
import no.mellalin.app.payment.network.ApiService
import no.mellalin.app.payment.network.NetworkError
import no.mellalin.app.payment.network.ResponseResult
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class MyCallCardService : CardService {

    /**
     * Built once per instance, at construction, from Network.configuration. OkHttp runs
     * application interceptors in the order they are added, so the token and common-header
     * interceptors run first, and the logging interceptor added last sees the request with their
     * headers.
     */
    private val service: PaymentProfileService = with(Network) {
        with(configuration) {
            val okHttpClient = with(OkHttpClient.Builder()) {
                addInterceptor(MCTokenInterceptor(false))
                addInterceptor(CommonHeaderInterceptor(configuration))
                connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)

                // Logging is installed only when the configuration supplies a logger; BODY level
                // records full request and response bodies.
                logger?.let { logger ->
                    HttpLoggingInterceptor(logger).apply {
                        this.level = HttpLoggingInterceptor.Level.BODY
                    }.let(::addInterceptor)
                }

                build()
            }

            // Moshi consults adapters registered with add before those registered with addLast.
            // The configured adapters and NorwegianDateTimeAdapter therefore take precedence, and
            // KotlinJsonAdapterFactory is the reflective fallback.
            val moshi = with(Moshi.Builder()) {
                adapters?.forEach(::add)
                addLast(KotlinJsonAdapterFactory())
                add(NorwegianDateTimeAdapter())
                build()
            }
            with(Retrofit.Builder()) {
                baseUrl(baseURL)
                client(okHttpClient)
                addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
                build()
            }.create(PaymentProfileService::class.java)
        }
    }

    override fun addCard(recurring: Boolean, then: (ResponseResult<CardData>) -> Unit) {
        // Worked example: params {"orderid": "42", "x": null} becomes the map {"orderid" → "42"},
        // and the CardData gets order id "42".
        ApiService().addCard(recurring) { responseResult ->
            when (responseResult) {
                is ResponseResult.Success -> {
                    // Entries with a null value are dropped before the map is built, so the map
                    // holds only non-null values; a missing "orderid" or url becomes an empty
                    // string. Missing params are a failure, as for a card payment without data.
                    responseResult.data.params?.toList()?.mapNotNull { (key, value) ->
                        value?.let { key to it }
                    }?.toMap()?.let { parameterMap ->
                        then(
                            ResponseResult.Success(
                                CardData(
                                    parameterMap,
                                    parameterMap["orderid"] ?: "",
                                    true,
                                    responseResult.data.url ?: ""
                                )
                            )
                        )
                    } ?: then(ResponseResult.Failure(NetworkError.CannotParse))
                }
                is ResponseResult.Failure -> {
                    // The error is passed on unchanged, and re-wrapping lets the Failure carry the
                    // CardData result type.
                    then(ResponseResult.Failure(responseResult.error))
                }
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "mc", "AMEX" or null all yield null.
     */
    private fun transformToCardType(name: String?): CardType? {
        return when (name) {
            "MC" -> CardType.MASTERCARD
            "VISA" -> CardType.VISA
            else -> null
        }
    }

    /**
     * The body is cast to TicketDeleteResponse only to check its shape; its contents are not read,
     * and reaching the next step always reports true. A failed cast throws ClassCastException and
     * lands in the generic branch as Other(1).
     */
    override fun deleteCard(ticket: String, then: (ResponseResult<Boolean>) -> Unit) {
        GlobalScope.launch {
            try {
                with(service.deletePaymentProfile(ticket)) {
                    bodyOrThrow() as TicketDeleteResponse
                }
                launch(Dispatchers.Main) {
                    then(
                        ResponseResult.Success(true)
                    )
                }
            } catch (error: ResponseException.CannotParse) {
                launch(Dispatchers.Main) {
                    then(ResponseResult.Failure(NetworkError.CannotParse))
                }
            } catch (error: Throwable) {
                launch(Dispatchers.Main) {
                    then(ResponseResult.Failure(NetworkError.Other(1)))
                }
            }
        }
    }

    override fun getActivePaymentMethodsAndCards(then: (ResponseResult<CardsAndPaymentMethods>) -> Unit) {

        // Flows are cold, so neither request runs until combine collects both below; flowOn moves
        // the network work onto the IO dispatcher.
        val flowCards = flow {
            try {
                // A ticket of type "INTERNAL" is reported as recurring.
                val paymentProfiles =
                    (service.getPaymentProfiles().bodyOrThrow() as PaymentProfileWrapper).tickets?.map { e ->
                        Card(
                            mask = e.mask.toString(),
                            expiry = e.expiry.toString(),
                            cardType = transformToCardType(e.name),
                            isRecurring = e.type == "INTERNAL",
                            ticket = e.ticket
                        )
                    } ?: emptyList()
                // A null tickets list is reported as a successful empty list rather than a
                // failure.
                emit(ResponseResult.Success(paymentProfiles))
            }
            catch (error: ResponseException.CannotParse) {
                emit(ResponseResult.Failure(NetworkError.CannotParse))
            } catch (error: Throwable) {
                emit(ResponseResult.Failure(NetworkError.Other(1)))
            }
        }.flowOn(Dispatchers.IO)

        // Read once when the method is called, not when the flow runs; without stored credentials
        // the request is sent with an empty user id.
        val userId =
            NetworkStorage.credentials?.userId ?: ""
        val flowActivePayments = flow {
            try {
                val paymentMethods = service.getPaymentMethods(userId).bodyOrThrow() as PaymentMethods
                emit(ResponseResult.Success(paymentMethods))
            }
            catch (error: ResponseException.CannotParse) {
                emit(ResponseResult.Failure(NetworkError.CannotParse))
            } catch (error: Throwable) {
                emit(ResponseResult.Failure(NetworkError.Other(1)))
            }
        }.flowOn(Dispatchers.IO)

        GlobalScope.launch {
            // Each flow emits exactly one value, from either its try or its catch, so combine
            // yields a single result and the callback fires once.
            combine(flowCards, flowActivePayments) { cards, token ->
                if (cards.isSuccess && token.isSuccess) {
                    // The casts rely on isSuccess meaning the value is a Success.
                    ResponseResult.Success(
                        CardsAndPaymentMethods(
                            (cards as ResponseResult.Success<List<Card>>).data,
                            (token as ResponseResult.Success<PaymentMethods>).data
                        )
                    )
                } else {
                    // Any failure collapses to Other(1). For example, cards succeeding while
                    // methods fail with CannotParse gives Failure(Other(1)).
                    ResponseResult.Failure(NetworkError.Other(1))
                }
            }.collect {
                // Each result is re-posted to the main dispatcher so the callback runs there, not
                // on the collector's thread.
                launch(Dispatchers.Main) {
                    then(it)
                }
            }
        }
    }
}
