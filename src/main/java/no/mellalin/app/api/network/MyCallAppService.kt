/*
 * Declares the app's backend HTTP calls as a Retrofit interface, so each suspend method becomes
 * one request built from its annotated parameters. The path and query string, the headers and any
 * JSON body all come from those parameters. Callers run the methods from coroutines and get a
 * Response wrapper back: a non-2xx status arrives as a Response whose isSuccessful is false, while
 * network and conversion failures are thrown instead. Two families of endpoints sit side by side.
 * The account calls under mcuser send Accept application/json, and the catalogue, country and
 * tracking calls send a versioned vendor media type with X-Channel and X-DataVersion headers. The
 * interface holds no state and enforces no call order.
 */
package no.mellalin.app.api.network

import no.mellalin.app.main.invoicelist.Invoice
import no.mellalin.app.main.mobileplans.LutherSubscriptionProductGroup
import no.mellalin.app.main.mobileplans.LutherTopUpGroup
import no.mellalin.app.main.mobileregionpicker.CountryListStructure
import no.mellalin.app.main.mobileregionpicker.CountryResource
import no.mellalin.app.main.mobileregionpicker.Group
import no.mellalin.app.main.purchasehistory.api.PaymentHistory
import no.mellalin.app.main.voucher.Voucher
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.OneClickProductWrapper
import no.mellalin.app.models.RankedCountry
import no.mellalin.app.models.Request
import no.mellalin.app.models.Request2
import no.mellalin.app.models.StatusMessage
import no.mellalin.app.models.Usage
import no.mellalin.app.models.api.CurrentProduct
import no.mellalin.app.models.api.OrderResponse
import no.mellalin.app.models.api.PhrasesForPage
import no.mellalin.app.models.api.PricesForCountryList
import no.mellalin.app.models.api.Renewal
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.models.api.SimInfo
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.models.api.tracking.Tracking
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.storage.version.AppVersion

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that begin with a slash resolve from the host root of the Retrofit base URL and drop any
 * path the base URL carries. Paths without one, such as redeemVoucher or confirmPurchaseOrder, are
 * appended after the base URL's path. Kotlin fills in the default argument values at the call
 * site, so each default header or query is sent unless the caller passes another value.
 */
interface MyCallAppService {
    /**
     * Get next subscription data for the user's products
     * @param userId User Id
     * @param username Username
     * @param dataversion dataversion
     */
    @GET("/api/mcuser/{userId}/getNextSubData")
    suspend fun getUserProductList(
            @Path("userId") userId: String,
            @Query("username") username: String,
            @Query("dataversion") dataversion: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<List<UserProduct>>

    /**
     * Pass voucher payload and gets the redeemed voucher
     * @param userId
     * @param payload
     */
    @POST("api/mcuser/{userId}/redeemVoucher")
    suspend fun redeemVoucher(
            @Path("userId") userId: String,
            @Body payload: Request2.Voucher
    ): Response<Voucher>

    /**
     * Get current products
     * Get current products
     * @param userId User Id
     */
    @GET("/api/mcuser/{userId}/getCurrentProducts")
    suspend fun getCurrentProducts(
            @Path("userId") userId: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<List<CurrentProduct>>

    /**
     * Get phrases for a page
     * @param pageName Page name
     * @param languageId Language Id
     */
    @GET("/api/cms/phrase/getPhrasesByPageName")
    suspend fun getPhraseList(
            @Query("pageName") pageName: String,
            @Query("languageId") languageId: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<List<PhrasesForPage>>

    /**
     * Get all prices for all countries
     * Get all prices for all countries
     * @param languageId Language Id
     */
    @GET("/api/price/getAll")
    suspend fun getPricesForAllCountries(
            @Query("languageId") languageId: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<PricesForCountryList>

    /**
     * Get open renewals
     * @param userId User Id
     * @param username Msisdn
     */
    @GET("api/mcuser/{userId}/getOpenRenewals")
    suspend fun getOpenRenewals(
            @Path("userId") userId: String,
            @Query("username") username: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<List<Renewal>>

    /**
     * Pass payload and gets an order response
     * @param payload
     */
    @POST("api/payment/confirmPurchaseOrder")
    suspend fun confirmPurchaseOrder(
            @Body payload: Request.ConfirmPurchaseOrder,
            @Header("Accept") accept: String = "application/json"
    ): Response<OrderResponse>

    /**
     * Pass postpaid order payload and gets an order response
     * @param payload
     */
    @POST("api/payment/createPurchaseOrder")
    suspend fun createPurchaseOrder(
            @Body payload: Request.OrderObjectPostpaid,
            @Header("Accept") accept: String = "application/json"
    ): Response<OrderResponse>


    /**
     * The body type here is Request.StopRenewal, while stopSubscription takes
     * Request2.StopSubscription. Both return a StatusMessage body next to the HTTP status.
     */
    @POST("api/mcuser/{userId}/stopRenewal")
    suspend fun stopRenewal(
            @Path("userId") userId: String,
            @Body payload: Request.StopRenewal,
            @Header("Accept") accept: String = "application/json",
    ): Response<StatusMessage>


    /**
     * Unlike stopRenewal, this path begins with a slash, so it resolves from the host root rather
     * than under any base URL path.
     */
    @POST("/api/mcuser/{userId}/stopSubscription")
    suspend fun stopSubscription(
            @Path("userId") userId: String,
            @Body payload: Request2.StopSubscription,
            @Header("Accept") accept: String = "application/json",
    ): Response<StatusMessage>


    /**
     * The parameter named username fills the counterversion query and defaults to 7, so a call
     * that passes only userId and subscriberId sends counterversion=7. Because it comes after
     * accept, a positional caller who overrides it must also pass accept.
     */
    @GET("/api/mcuser/{userId}/mcsubsriber/{subscriberId}/getRollOverData")
    suspend fun getRollOverData(
            @Path("userId") userId: String,
            @Path("subscriberId") subscriberId: String,
            @Header("Accept") accept: String = "application/json",
            @Query("counterversion") username: Int = 7
    ): Response<List<Usage>>


    /**
     * Sends a Request.ChangeInvoiceType body and, like the stop calls, gets a StatusMessage back.
     */
    @POST("api/mcuser/{userId}/changeInvoiceType")
    suspend fun changeInvoiceType(
            @Path("userId") userId: String,
            @Body payload: Request.ChangeInvoiceType,
            @Header("Accept") accept: String = "application/json",
    ): Response<StatusMessage>

    /**
     * X-Channel and X-DataVersion have no defaults here, so every caller supplies both.
     * getCountryResources is the same, and its resources come from a separate request.
     */
    @GET("/api/countries")
    suspend fun getCountries(
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<CountryListStructure>>

    @GET("/api/countries/resources")
    suspend fun getCountryResources(
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<CountryResource>>

    /**
     * X-Channel, X-Platform and X-DataVersion default to APP, Android and 7. languageId comes
     * after them and has no default, so a Kotlin caller must pass it by name unless it also spells
     * out every earlier header.
     */
    @GET("/api/products/subscriptions/groups/{userId}")
    suspend fun getSubscriptionsGroups(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String = "APP",
            @Header("X-Platform") platform: String = "Android",
            @Header("X-LanguageId") languageId: String,
            @Header("X-DataVersion") xDataVersion: Int = 7,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<Group>>

    /**
     * The body is a bare list of category strings, with no wrapping model.
     */
    @GET("/api/products/topups/categories/{userId}")
    suspend fun getTopUpCategories(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<String>>

    /**
     * This has the same header defaults, and the same need to pass languageId by name, as
     * getSubscriptionsGroups. It also returns List<Group>, so top-up groups and subscription
     * groups parse into one model.
     */
    @GET("/api/products/topups/groups/{userId}")
    suspend fun getTopUpGroups(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String = "APP",
            @Header("X-Platform") platform: String = "Android",
            @Header("X-LanguageId") languageId: String,
            @Header("X-DataVersion") xDataVersion: Int = 7,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<Group>>

    /**
     * iddRank=true is fixed in the relative URL, so Retrofit sends it on every call, and no
     * parameter can change or drop it.
     */
    @GET("/api/products/topups/countries/{userId}?iddRank=true")
    suspend fun getTopUpCountries(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<RankedCountry>>

    /**
     * Path values bind by annotation name, so groupName fills {group} even though userId comes
     * first in the parameter list. A positional caller passes userId then groupName, the reverse
     * of getTopUpProductByCountryAndGroup. countryCode is a required query.
     */
    @GET("/api/groups/{group}/products/{userId}")
    suspend fun getSubscriptionProducts(
            @Path("userId") userId: String,
            @Path("group") groupName: String,
            @Query("countryCode") countryCode: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<LutherSubscriptionProductGroup>>

    /**
     * Here groupName comes before userId, unlike getSubscriptionProducts. Swapping them in a
     * positional call still compiles, because both are Strings, but the request is built with the
     * values in the wrong URL segments.
     */
    @GET("/api/products/topups/groups/{group}/{userId}")
    suspend fun getTopUpProductByCountryAndGroup(
            @Path("group") groupName: String,
            @Path("userId") userId: String,
            @Query("countryCode") countryCode: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<LutherTopUpGroup>>

    /**
     * Although it asks for one productId, the response parses as a list of product groups.
     * showInactive defaults to 1 and comes after the two required headers.
     */
    @GET("/api/products/{productId}/{userId}")
    suspend fun getSubscriptionProductById(
            @Path("userId") userId: String,
            @Path("productId") productId: Int,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Query("showInactive") showInactive: Int = 1,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<LutherSubscriptionProductGroup>>


    /**
     * This returns the same LutherTopUpGroup list as the group lookup, but without a group segment
     * or a countryCode query.
     */
    @GET("/api/products/topups/{userId}")
    suspend fun getTopUpProducts(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<LutherTopUpGroup>>

    /**
     * Both ids are nullable, and Retrofit leaves out any query parameter whose value is null.
     * Passing only mcOrderId therefore sends orderId alone, and passing both sends both. The
     * X-Identity header is required.
     */
    @GET("api/analytics/events/receipts")
    suspend fun getTrackingResponse(
            @Query("orderId") mcOrderId: Int?,
            @Query("purchaseOrderId") mcPurchaseOrderId: Int?,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("X-Identity") xIdentity: String,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<Tracking>



    /**
     * Uses plain JSON with no channel headers. version goes out as an integer, and the result is a
     * list even though it reports a single status.
     */
    @GET("api/system/app/version/status")
    suspend fun getVersionStatus(
            @Query("os") os: String,
            @Query("version") version: Int,
            @Query("msisdn") msisdn: String,
            @Query("source") source: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<List<AppVersion>>

    /**
     * As with the other mcuser calls, this takes userId in the path and username as a query.
     */
    @GET("/api/mcuser/{userId}/getInvoices")
    suspend fun getInvoices(
            @Path("userId") userId: String,
            @Query("username") username: String,
            @Header("Accept") accept: String = "application/json",
    ): Response<List<Invoice>>

    /**
     * maxProducts=3 is part of the relative URL, so every call sends it and no parameter can
     * change it. Note that this path has no leading slash, unlike the other product calls.
     */
    @GET("api/products/purchases/{userId}?maxProducts=3")
    suspend fun getOneClickProducts(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<OneClickProductWrapper>>

    /**
     * This is the first of three service calls that share one path prefix and the same required
     * X-Channel and X-DataVersion headers.
     */
    @GET("/api/products/services/{userId}")
    suspend fun getAvailableServices(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<ServiceProduct>>

    /**
     * The body is a bare list of country strings.
     */
    @GET("/api/products/services/countries/{userId}")
    suspend fun getServicesCountries(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<String>>

    /**
     * The body is a bare list of category strings, in the same form as getTopUpCategories.
     */
    @GET("/api/products/services/categories/{userId}")
    suspend fun getServicesCategories(
            @Path("userId") userId: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json"
    ): Response<List<String>>

    /**
     * This takes only userId and parses the body into CustomerType.
     */
    @GET("/api/mcuser/{userId}/isPrepaidOrPostpaid")
    suspend fun getIsPrepaidOrPostpaid(
            @Path("userId") userId: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<CustomerType>

    /**
     * This takes only userId, with no username query, unlike getInvoices or getSimInfo2.
     */
    @GET("/api/mcuser/{userId}/getUserinfo")
    suspend fun getUserInfo(
            @Path("userId") userId: String,
            @Header("Accept") accept: String = "application/json"
    ): Response<UserInfo>



    /**
     * The {username} segment takes a username, not a userId. pagenum comes after the defaulted
     * accept and has no default, so a Kotlin caller passes it by name or passes accept explicitly.
     */
    @GET("/api/mcuser/{username}/purchase-history")
    suspend fun getPaymentHistory(
            @Path("username") username: String,
            @Header("X-Channel") channel: String,
            @Header("X-DataVersion") xDataVersion: Int,
            @Header("Accept") accept: String = "application/x.mc-app.v2+json",
            @Query("pagenum") pagenum: Int,
            ): Response<List<PaymentHistory>>

    @GET("/api/mcuser/{username}/purchase-history/pdf/{receiptId}")
    suspend fun getPaymentHistoryPDF(
            @Path("username") username: String,
            @Path("receiptId") orderId: Int,
            @Header("X-Channel") channel: String = "APP",
            @Header("X-DataVersion") xDataVersion: Int = 6,
            @Header("Accept") accept: String = "application/json",
            ): Response<ResponseBody>


    /**
     * This needs both the userId path segment and the username query, and the SimInfo body parses
     * as JSON.
     */
    @GET("/api/mcuser/{userId}/getSimInfo")
    suspend fun getSimInfo2(
            @Path("userId") userId: String,
            @Query("username") username: String,
            @Header("Accept") accept: String = "application/json",

            ): Response<SimInfo>

    /**
     * invoiceId is a String here, whereas getPaymentHistoryPDF takes an Int receipt id. The PDF
     * arrives as a raw ResponseBody that is fully buffered before returning and must be closed
     * once the caller has read it.
     */
    @GET("/api/mcuser/{userId}/invoices/{invoiceId}/pdf")
    suspend fun getInvoicePDF(
            @Path("userId") userId: String,
            @Path("invoiceId") invoiceId: String,
            @Query("username") username: String,
            @Header("Accept") accept: String = "application/json",

            ): Response<ResponseBody>
}
