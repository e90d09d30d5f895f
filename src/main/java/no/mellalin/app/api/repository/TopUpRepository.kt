/*
 * Builds Retrofit clients for the top-up product endpoints and wraps each call in a Resource,
 * turning any thrown error into Failure. Each public method passes a block to CacheService.fetch
 * with a key and a five-minute time, then reads what that block left behind rather than a return
 * value. TopUpRepository keeps results in its own in-memory list and map. TopUpRepository2 writes
 * fetched products into Storage and always answers by filtering Storage locally. Both build the
 * same client: token and common-header interceptors, timeouts in seconds, optional body logging,
 * and a lenient Moshi converter.
 */
package no.mellalin.app.api.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.api.cache.CacheKey
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.api.cache.CacheTime
import no.mellalin.app.api.cache.CompoundCacheKey
import no.mellalin.app.api.cache.MemoryCache
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.mobileplans.LutherTopupProduct
import no.mellalin.app.main.mobileplans.LutherTopupProductDB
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
import no.mellalin.app.storage.Storage
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object TopUpRepository {

    private val service: MyCallAppService

    /**
     * Keyed by the same fetch_key passed to CacheService, so each group/country pair keeps its own
     * last result between calls.
     */
    private var cachedTopUpSubscriptionCountries: MutableMap<String, List<ProductGroup>> = mutableMapOf()
    /**
     * Replaced with a new list each time the fetch block runs, so products from an earlier run
     * never pile up.
     */
    private var cachedOneClickProducts: MutableList<OneClickProduct> = mutableListOf()

    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        // Body logging is added only when a logger is configured.
        Network.configuration.logger?.let { logger ->
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()

        val moshiBuilder = Moshi.Builder()
        // Moshi puts factories added with addLast after all others, so the configured adapters and
        // NorwegianDateTimeAdapter win over the reflection-based Kotlin adapter.
        configuration.adapters?.forEach { moshiBuilder.add(it) }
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
                // Reset comes before the credentials check, so a run without a signed-in user
                // yields Success with an empty list.
                cachedOneClickProducts = mutableListOf()
                val userId = NetworkStorage.credentials?.userId ?: return@fetch
                val response = service.getOneClickProducts(
                    userId,
                    "APP",
                    7
                ).bodyOrThrow()

                for (resource in response) {
                    // Entries with no product are skipped, so the result can be shorter than the
                    // response.
                    val product = resource.product ?: continue
                    cachedOneClickProducts.add(product)
                }
            }

            // If CacheService skipped the block, this returns whatever list the last run built.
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
                val userId = NetworkStorage.credentials?.userId ?: return@fetch
                val response = service.getTopUpProductByCountryAndGroup(
                    groupName.orEmpty(),
                    userId,
                    countryCode.orEmpty(),
                    "APP",
                    7
                ).bodyOrThrow()

                val rawProducts = response.flatMap { it.products }
                val products = LutherTransformer.transformTopUp(rawProducts)

                cachedTopUpSubscriptionCountries[fetch_key] = products
            }

            // A missing entry becomes a CannotParse failure rather than an empty success.
            val returnValues = cachedTopUpSubscriptionCountries[fetch_key]

            returnValues?.let {
                Resource.Success(returnValues)
            } ?: Resource.Failure(
                ResponseException.CannotParse(
                    ErrorResponse(
                        error = null,
                        originalException = IllegalStateException("Illegal"),
                        rawJSONResponse = ""
                    )
                )
            )

        } catch (error: Throwable) {
            Resource.Failure(error)
        }
    }
}

/**
 * File-level values used by TopUpRepository2, equal to the literals TopUpRepository passes.
 */
private const val channel = "APP"
private const val dataVersion = 7

/**
 * Each instance builds its own HTTP client and service. The fetched data, though, is shared
 * through Storage and the companion's cache key.
 */
class TopUpRepository2 {

    private val service: MyCallAppService

    init {
        // Client without auth, common headers and optional body logging
        val configuration = Network.configuration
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
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()
        service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    /**
     * A null countryCode matches only products whose countryCode is also null.
     */
    private fun fetchGlobalTopUpProducts(countryCode: String?): List<LutherTopupProduct> {
        return Storage.allLutherTopupProducts.asSequence()
            .filter { it.isVisible == 1 }
            .filter { it.countryCode == countryCode }
            .filter { it.category == "TOPUP" }
            .map { it.getTopupProduct() }
            .toList()
    }

    /**
     * Only visible products (isVisible == 1) of exactly this category are kept.
     */
    private fun fetchTopUpProductsWithCategory(category: String): List<LutherTopupProduct> {
        return Storage.allLutherTopupProducts.asSequence()
            .filter { it.isVisible == 1 }
            .filter { it.category == category }
            .map { it.getTopupProduct() }
            .toList()
    }

    private fun localTopUp(filter: Filter, countryCode: String?): List<LutherTopupProduct> {
        return when (filter) {
            Filter.BALANCE -> fetchTopUpProductsWithCategory("SALDO")
            Filter.DATA -> fetchTopUpProductsWithCategory("DATA")
            Filter.EXTRA_MINUTES -> fetchGlobalTopUpProducts(countryCode)
            // These filters return every stored product, including ones not marked visible.
            Filter.PACKAGE, Filter.ALL -> Storage.allLutherTopupProducts.map { it.getTopupProduct() }
        }
    }

    suspend fun getTopUpProducts(filter: Filter = Filter.ALL, countryCode:String?): Resource<List<LutherTopupProduct>> {
        return try {
            // One key covers all filters and country codes, so a single fetch refreshes Storage
            // for every query. Filtering happens afterwards in localTopUp.
            CacheService.fetch(cacheKey, CacheTime.fiveMinutes) {
                // Without credentials Storage is left unchanged, and the stored products are still
                // returned below.
                val userID = NetworkStorage.credentials?.userId ?: return@fetch
                // Each response item's products become DB rows, and the per-item lists are
                // flattened into one list.
                val remoteTopup = service.getTopUpProducts(userID, channel, dataVersion).bodyOrThrow().map { it.products.map { LutherTopupProductDB.fromTopUpProduct(it) } }.flatten()
                Storage.saveLutherTopupProducts(remoteTopup)
            }
            // Runs whether or not the block ran, so it reads whatever Storage holds at this point.
            Resource.Success(localTopUp(filter, countryCode))
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }

    /**
     * Each value selects a Storage query in localTopUp: BALANCE maps to "SALDO", DATA to "DATA",
     * EXTRA_MINUTES to visible "TOPUP" products for a country, and PACKAGE and ALL to everything.
     */
    enum class Filter {
        BALANCE,
        DATA,
        PACKAGE,
        ALL,
        EXTRA_MINUTES
    }

    companion object {

        private val cacheKey = CacheKey.topup

        /**
         * Clears the MemoryCache entry under the same key that getTopUpProducts passes to
         * CacheService.fetch.
         */
        fun clearCache() {
            MemoryCache.clear(cacheKey)
        }
    }
}
