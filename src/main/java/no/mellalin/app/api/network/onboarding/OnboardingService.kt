/*
 * Read-only GET lookups for subscription groups, each group's products, prepaid number validation
 * and available numbers. Every call throws on a non-2xx reply.
 */
package no.mellalin.app.api.network.onboarding

import no.mellalin.app.models.AvailableNumbers
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.models.SubscriptionProducts
import no.mellalin.app.onboarding.legacy.ResponseModel

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OnboardingService {

    @GET("/api/products/subscriptions/groups/basic")
    suspend fun getSubscriptionGroups(): List<SubscriptionProductGroup>

    @GET("/api/groups/{group}/products/basic")
    suspend fun getSubscriptionsForGroup(@Path("group") group: String): List<SubscriptionProducts>

    /**
     * The number is sent as the username query parameter.
     */
    @GET("/api/usertools/validatePrepaidNumber")
    suspend fun validateMobileNumber(@Query("username") msisdn: String): ResponseModel.ValidatePrepaidNumberResponse

    /**
     * numbersId fills the path segment after order-flow.
     */
    @GET("/api/order-flow/{numbersId}/availableNumbers")
    suspend fun getAvailableNumbers(@Path("numbersId") numbersId: String): AvailableNumbers
}
