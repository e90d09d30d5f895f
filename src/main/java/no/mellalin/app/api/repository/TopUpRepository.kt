package no.mellalin.app.api.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.api.cache.CacheKey
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.api.cache.CacheTime
import no.mellalin.app.api.cache.CompoundCacheKey
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.mobileplans.LutherTransformer
import no.mellalin.app.main.mobileplans.ProductGroup
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.OneClickProduct
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.models.ErrorResponse
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.ResponseException
import no.mellalin.app.network.util.bodyOrThrow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Single instance for the process; both caches below live as long as the process does.
 */
object TopUpRepository {

    private val service: MyCallAppService

    private var cachedTopUpSubscriptionCountries: MutableMap<String, List<ProductGroup>> = mutableMapOf()
    private var cachedOneClickProducts: MutableList<OneClickProduct> = mutableListOf()

    /**
     * Runs once, on first access, so Network.configuration must be set before this object is
     * touched.
     */
    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        Network.configuration.logger?.let { logger ->
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()

        val moshiBuilder = Moshi.Builder()
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        // addLast makes the reflective Kotlin factory the fallback, so the configured adapters and
        // NorwegianDateTimeAdapter take precedence.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()

        service = Retrofit.Builder()
            .baseUrl(configuration.baseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
            .create(MyCallAppService::class.java)
    }

    suspend fun getOneClickProducts(): Resource<List<OneClickProduct>> {
        return try {
            CacheService.fetch(CacheKey.oneClickProducts, CacheTime.fiveMinutes) {
                // Cleared before the credentials check, so with no userId the call returns Success
                // with an empty list, and a refetch never appends to old products.
                cachedOneClickProducts = mutableListOf()
                val userId = NetworkStorage.credentials?.userId ?: return@fetch
                val response = service.getOneClickProducts(
                    userId,
                    "APP",
                    7
                ).bodyOrThrow()

                for (resource in response) {
                    val product = resource.product ?: continue
                    cachedOneClickProducts.add(product)
                }
            }

            // When the fetch block does not run, this returns the list from the last run that did.
            Resource.Success(cachedOneClickProducts)
        } catch (error: Throwable) {
            Resource.Failure(error)
        }
    }

    @Suppress("LocalVariableName")
    suspend fun getTopUpSubscriptionProductsV2(
        countryCode: String?,
        groupName: String?
    ): Resource<List<ProductGroup>> {
        // Cache key from the lowercased non-null parts, e.g. "group-country"
        val fetch_key = listOf(groupName, countryCode).mapNotNull { it?.lowercase() }.joinToString("-")
        return try {
            CacheService.fetch(CompoundCacheKey(fetch_key), CacheTime.fiveMinutes) {
                // With no userId nothing is stored under fetch_key, so the lookup below finds no
                // entry and returns Failure unless an earlier run stored one.
                val userId = NetworkStorage.credentials?.userId ?: return@fetch
                val response = service.getTopUpProductByCountryAndGroup(
                    groupName,
                    userId,
                    countryCode,
                    "APP",
                    7
                ).bodyOrThrow()

                // Products of every group in the response are merged into one list before being
                // transformed.
                val rawProducts = response.flatMap { it.products }
                val products = LutherTransformer.transformTopUp(rawProducts)

                cachedTopUpSubscriptionCountries[fetch_key] = products
            }

            // Results are keyed by fetch_key, so each group and country pair keeps its own entry.
            val returnValues = cachedTopUpSubscriptionCountries[fetch_key]

            returnValues?.let {
                Resource.Success(returnValues)
            } ?: Resource.Failure(
                ResponseException.CannotParse(
                    ErrorResponse(
                        cause = IllegalStateException("Illegal"),
                        errorDescription = ""
                    )
                )
            )

        } catch (error: Throwable) {
            Resource.Failure(error)
        }
    }
}
