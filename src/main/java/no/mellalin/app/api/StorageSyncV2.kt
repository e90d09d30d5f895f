/*
 * Loads account, product, price and country data from the remote API and serves it from local
 * storage, refreshing only when a cache timestamp has lapsed. Most public fetch methods call
 * CacheService.fetch with a key, a lifetime in seconds and a cache (MemoryCache unless DiskCache
 * is given). The fetch lambda writes into ObjectBox, Storage or the in-memory maps, and the method
 * then reads the stored result back whether or not a fetch ran. CacheService waits on Queue for
 * the key and registers the key only after the lambda returns normally, so a failed fetch is tried
 * again on the next call. Most public methods turn errors into Resource.Failure, while the private
 * helpers let them propagate.
 */
package no.mellalin.app.api

import android.app.Activity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.cache.CacheKey
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.api.cache.CacheTime
import no.mellalin.app.api.cache.CompoundCacheKey
import no.mellalin.app.api.cache.DiskCache
import no.mellalin.app.api.cache.MemoryCache
import no.mellalin.app.api.network.Event
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.api.repository.TopUpRepository
import no.mellalin.app.api.repository.TopUpRepository2
import no.mellalin.app.config.Config
import no.mellalin.app.main.mobileplans.LutherProductVariant
import no.mellalin.app.main.mobileplans.ProductGroup
import no.mellalin.app.main.mobileregionpicker.CountryListStructure
import no.mellalin.app.main.mobileregionpicker.CountryResource
import no.mellalin.app.main.mobileregionpicker.IddCountryList
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.RankedCountry
import no.mellalin.app.models.Usage
import no.mellalin.app.models.api.PricesForCountry
import no.mellalin.app.models.api.ServiceCategories
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.models.api.SimInfo
import no.mellalin.app.models.api.TopUpCategories
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.mappers.UserProductMapper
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
import no.mellalin.app.signin.AppData
import no.mellalin.app.storage.Storage
import no.mellalin.app.storage.StorageEvent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import timber.log.Timber

private const val channel = "APP"
private const val dataVersion = 7

/**
 * Fetch step for fetchUserProducts: if bodyOrThrow throws, Storage.saveUserProducts is never
 * reached and the userProduct key stays unregistered.
 */
private suspend fun saveUserProductsFor(userId: String) {
    val productList = StorageSyncV2.service.getUserProductList(userId, userId, "app").bodyOrThrow()
    val mapped = productList.map { UserProductMapper.mapToDatabase(it) }
    Storage.saveUserProducts(mapped)
}

/**
 * Singleton, so service, productsMemory and subscriptionProductsMemory are shared by every caller
 * in the process.
 */
object StorageSyncV2 {

    /**
     * Runs once, on first access to the object and before service is built, because Kotlin runs
     * initializers in declaration order.
     */
    init {
        // Without a stored user id the session is no longer usable
        if (NetworkStorage.credentials?.userId == null) {
            EventBus.getDefault().post(Event.Logout())
        }
    }

    /**
     * Built from Network.configuration as it stands at first access; the direct API calls in this
     * object go through whichever instance is current.
     */
    internal var service: MyCallAppService = createService()

    /**
     * Builds the API service from the current network configuration
     */
    private fun createService(): MyCallAppService {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        val logger = Network.configuration.logger
        // Added after the token and header interceptors, so the logged request already carries
        // what they set; BODY level logs full request and response bodies.
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()
        val moshiBuilder = Moshi.Builder()
        // Configuration adapters are registered ahead of NorwegianDateTimeAdapter, and addLast
        // keeps the reflective KotlinJsonAdapterFactory as the final fallback after both.
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()
        return Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    /****
     * reset service
     *
     */
    fun resetService() {
        // Call after Network.configuration changes: base URL, timeouts, adapters and logger are
        // captured only when the service is built.
        service = createService()
    }



    /**
     * Refreshes user info under the strict age rule, stores its userId as the cell phone, then
     * loads the customer type with the twelve-hour disk lifetime; the userId argument is used only
     * for that last step, and errors propagate.
     */
    suspend fun syncLoginData(userId: String, activity: Activity) {
        val userInfo = fetchUserInfo(CachePolicy.Strict)
        AppData(activity).updateCellPhone(userInfo.userId())
        fetchCustomerType(userId, true)
    }

    /**
     * Used to fetch and store basic user info
     */
    private suspend fun fetchUserInfo(cachePolicy: CachePolicy): UserInfo {
        val userInfo = Storage.userInfo
        val age = userInfo.dataAgeInSeconds()
        if (cachePolicy is CachePolicy.Strict && userInfo.isValid() && age < Config.minUserInfoAgeInSecondsBeforeUpdateStrict) {
            Timber.d("Data is too new for update: %s %s", userInfo.firstName, userInfo.lastName)
            return userInfo
        }
        if (age < Config.minUserInfoAgeInSecondsBeforeUpdate && userInfo.isValid()) {
            Timber.d("Data is too new for update: %s %s", userInfo.firstName, userInfo.lastName)
            return userInfo
        }
        val userId = NetworkStorage.credentials?.userId ?: return Storage.userInfo
        val userInfoResponse = service.getUserInfo(userId)
        val userInfoData = userInfoResponse.bodyOrThrow()
        val box = ObjectBox.boxStore.boxFor(UserInfo::class.java)
        // Clearing first keeps the box to one UserInfo record, the newly fetched one.
        box.removeAll()
        val id = box.put(userInfoData)
        Timber.d("Saving object of type %s with ID: %d", "UserInfo", id)
        EventBus.getDefault().post(StorageEvent.Updated<UserInfo>())
        // Returns the record re-read through Storage rather than the response object.
        return Storage.userInfo
    }

    /**
     * Used to fetched and store rollover data
     */
   private suspend fun  fetchRolloverData(userId: String, subscriberId: String, cachePolicy: CachePolicy): List<Usage> {
        // Policy selects the memory-cache lifetime: Strict one hour, NotStrict thirty seconds,
        // Instant zero.
        val timeout = when(cachePolicy) {
            is CachePolicy.Strict -> CacheTime.oneHour
            is CachePolicy.NotStrict -> CacheTime.thirtySeconds
            is CachePolicy.Instant -> CacheTime.instant
        }

        // The fully qualified call targets the package-level fetchRolloverData, not this member;
        // all stored Usage rows are returned whether or not it ran.
        CacheService.fetch(
            key = CacheKey.rollover,
            timeout = timeout,
            /**
             * Rollover data
             */
            fetch = { no.mellalin.app.api.fetchRolloverData(userId, subscriberId) }
        )
       return ObjectBox.boxStore.boxFor(Usage::class.java).all


    }

    /**
     * Use to fetch User Products
     */
   private suspend fun  fetchUserProducts(userId: String, cachePolicy: CachePolicy): List<UserProduct> {
        // With a lifetime of 0 seconds, only a call within the same whole second as the last
        // successful fetch is skipped, since MemoryCache then compares 0 > 0.
        CacheService.fetch(
            key = CacheKey.userProduct,
            timeout = CacheTime.instant,
            /**
             * User products data
             */
            fetch = { saveUserProductsFor(userId) }
        )
       return Storage.getUserProducts()

    }

    /***
     * Sync all boject box data
     *
     */
    suspend fun syncData(cachePolicy: CachePolicy): Resource<Unit> {
        return runCatching {
            // runCatching is inline, so this return leaves syncData directly with Success, and
            // nothing is fetched.
            val userId = NetworkStorage.credentials?.userId ?: return Resource.Success(Unit)
            // User info always uses Strict, whatever policy is passed, and must come first because
            // rollover needs its subscriberId.
            val userInfo = fetchUserInfo(CachePolicy.Strict)
            fetchRolloverData(userId, userInfo.subscriberId, cachePolicy)
            fetchUserProducts(userId, cachePolicy)
            Resource.Success(Unit)
        }.getOrElse { Resource.Failure(it) }
    }

    /**
     * Fetches the SIM info
     */
 suspend fun fetchSim(): Resource<SimInfo?> {
     return runCatching {
     CacheService.fetch(
      key = CacheKey.sim,
      timeout = CacheTime.twoHour,
      fetch = { storageSyncV2FetchSim() }
     )

        // Returns the first stored SimInfo, or Success(null) when the box is empty.
        Resource.Success(ObjectBox.boxStore.boxFor(SimInfo::class.java).all?.getOrNull(0))
    }.getOrElse {
    Resource.Failure(it)
    }
  }

    /**
     * Disk-cached, so the timestamp outlives the process: twelve hours when useStrictCache is
     * true, one hour otherwise; returns null when no CustomerType is stored.
     */
    private suspend fun fetchCustomerType(userId: String, useStrictCache: Boolean): CustomerType? {
        val timeout = if (useStrictCache) {
            CacheTime.twelveHours
        } else {
            CacheTime.oneHour
        }

        CacheService.fetch(
            key = CacheKey.customerType,
            timeout = timeout,
            cache = DiskCache,
            fetch = { no.mellalin.app.api.fetchCustomerType(userId) }
        )
        return ObjectBox.boxStore.boxFor(CustomerType::class.java).all?.getOrNull(0)
    }

    /**
     * Variants by product id; fetchProductById answers from here after its cache step and fails
     * when the id is absent.
     */
    var productsMemory: MutableMap<Int, LutherProductVariant> = mutableMapOf()
    /**
     * Product groups keyed by the joined customer-type, group and country string built in
     * fetchSubscriptionProducts.
     */
    internal var subscriptionProductsMemory = mutableMapOf<String,List<ProductGroup>>()

    /**
     * To fetch variants for a single product
     */
  suspend fun fetchProductById(
        productId: Int,
        isTopUp: Boolean = false,
    ): Resource<LutherProductVariant> {
        // productId 42 gives the key "product-42"; isTopUp is not part of the key, so within a day
        // a repeat call for the same id skips the fetch whatever isTopUp is.
        val cacheKey = (CompoundCacheKey("product", productId.toString()))

        try {
            CacheService.fetch(
                key = cacheKey,
                timeout = CacheTime.oneDay,
                fetch = { no.mellalin.app.api.fetchProductById(productId, isTopUp) },
            )
        } catch (throwable: Throwable) {
            // Drop the cached entry when the response could not be parsed
            if (throwable is ResponseException.CannotParse) {
                // registerCache stamps the key with the current time, so for the next day calls
                // skip the fetch and go straight to productsMemory; other errors leave the key
                // unregistered.
                MemoryCache.registerCache(cacheKey)
            }
            return Resource.Failure(throwable)
        }

        return productsMemory[productId]
            ?.let { Resource.Success(it) }
            ?: Resource.Failure(ResponseException.CannotParse(ErrorResponse(null, "", IllegalStateException("Illegal"))))
    }


   /**
    * Bypasses the caches and productsMemory, and throws instead of returning a Resource. The
    * subscription path sends the stored user id, or an empty string when none is stored, and
    * first() throws NoSuchElementException on an empty response.
    */
   suspend fun fetchProductOrTopup(productId: Int, isTopUp: Boolean): LutherProductVariant {
        val product: LutherProductVariant
        if (!isTopUp) {
            val subscriptionProducts = service.getSubscriptionProductById(NetworkStorage.credentials?.userId ?: "", productId, "APP", 7).bodyOrThrow()
            product = LutherProductVariant.fromSubscription(subscriptionProducts.first().products.first())
        } else {
            // Loads all package products and picks the one matching productId; no match becomes
            // CannotParse, a Failure rethrows its error, and any other state throws
            // IllegalStateException.
            val topUpProducts = TopUpRepository2().getTopUpProducts(TopUpRepository2.Filter.PACKAGE, null).let { result ->
                if (result is Resource.Success) {
                    result.data.map { LutherProductVariant.fromTopUp(it) }.firstOrNull { it.productId == productId }
                        ?: throw ResponseException.CannotParse(ErrorResponse(null, "", IllegalStateException("Illegal")))
                } else if (result is Resource.Failure) {
                    throw result.error
                } else {
                    throw IllegalStateException("Unable to fetch product")
                }
            }
            product =  topUpProducts
        }
        return product
    }

    /***
     * Fetches the prices for all countries
     *
     */
    private suspend fun fetchPriceForAllCountries() {
        // When no prices are stored, skipCache forces a fetch even if the disk timestamp is under
        // a week old, for example when the database was emptied but preferences were kept.
        val noPricesStored = ObjectBox.boxStore.boxFor(PricesForCountry::class.java).all.isEmpty()
        CacheService.fetch(
            key = CacheKey.pricesForCountries,
            timeout = CacheTime.oneWeek,
            cache =  DiskCache,
            fetch = { no.mellalin.app.api.fetchPriceForAllCountries() },
            skipCache = noPricesStored,
        )
    }





    suspend fun fetchMobilePlans(
        isTopUp: Boolean,
        countryCode: String?,
        groupName: String?,

    ): Resource<List<ProductGroup>> {
        return try {
            // Runs first for its storage side effect; a failure here makes the whole call a
            // Failure.
            fetchPriceForAllCountries()

            val userId = NetworkStorage.credentials?.userId ?: throw UnsupportedOperationException("No user id")
            val customerType = fetchCustomerType(userId= userId, useStrictCache = true)
            // A null customer type, or any value other than Config.customerTypePrepaid, is treated
            // as postpaid.
            val isPrepaid = customerType?.customerType == Config.customerTypePrepaid





            val result = if (isTopUp) {
                fetchTopupProductsV2(countryCode = countryCode, groupName = groupName  )
            } else {
                fetchSubscriptionProductsV2(isPrepaid = isPrepaid, countryCode = countryCode, groupName = groupName)
            }
            Resource.Success(result)
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }


    private suspend fun fetchTopupProductsV2(countryCode: String?, groupName: String?): List<ProductGroup> {
        val topUpList = TopUpRepository.getTopUpSubscriptionProductsV2(countryCode, groupName)


        // Success gives its data, Failure rethrows its error for fetchMobilePlans to wrap, and any
        // other state throws IllegalStateException.
        val list = if (topUpList is Resource.Success) {
             topUpList.data
        } else if (topUpList is Resource.Failure) {
            throw topUpList.error
        } else {
            throw IllegalStateException("Unable to fetch product")
        }
        return list




    }

    private suspend fun fetchSubscriptionProductsV2(
        isPrepaid: Boolean,
        countryCode: String?,
        groupName: String?,
    ): List<ProductGroup> {
       val result = fetchSubscriptionProducts(isPrepaid, countryCode, groupName)

        // Same unwrapping as fetchTopupProductsV2.
        val list = if (result is Resource.Success) {
              result.data
        } else if (result is Resource.Failure) {
            throw result.error
        } else {
            throw IllegalStateException("error")
        }

        return list
    }

    private suspend fun fetchSubscriptionProducts(
        isPrepaid: Boolean,
        countryCode: String?,
        groupName: String?,
    ): Resource<List<ProductGroup>> {
        // The capitalized form is passed to the fetch step; only the key uses lowercase.
        val customerType = if (isPrepaid) "Prepaid" else "Postpaid"

        // Including customer type category
        val countryCategoryCodeHack = listOf(customerType, groupName, countryCode)
            .mapNotNull { it?.lowercase() }


        // Null parts drop out, so prepaid with group "Data" and country "NO" gives
        // "prepaid-data-no". With no group the result is "prepaid-no", which is also what group
        // "no" with no country gives.
        val joinedCountryCategoryCode = countryCategoryCodeHack.joinToString(separator = "-")

        try {
            // A single-part CompoundCacheKey keeps the joined string unchanged, so the cache entry
            // and the subscriptionProductsMemory entry share one name.
            val productGroupingKey = CompoundCacheKey(joinedCountryCategoryCode)

            CacheService.fetch(
                key = productGroupingKey,
                timeout = CacheTime.fiveMinutes,
                fetch = { storageSyncV2FetchSubscriptionProducts(groupName.orEmpty(), countryCode.orEmpty(), joinedCountryCategoryCode, customerType) },
            )

            // An absent entry after a successful fetch step is reported as CannotParse.
            return subscriptionProductsMemory[joinedCountryCategoryCode]
                ?.let { Resource.Success(it) }
                ?: Resource.Failure(ResponseException.CannotParse(ErrorResponse(null, "", IllegalStateException("Illegal"))))
        } catch (throwable: Throwable) {
            return Resource.Failure(throwable)
        }
    }





    /***
     * Postpaid services list
     */
   suspend fun fetchPostpaidServices(): Resource<List<ServiceProduct>> {
        return try {
            CacheService.fetch(
                key = CacheKey.postpaidServices,
                timeout = CacheTime.fiveMinutes,
                fetch = { no.mellalin.app.api.fetchPostpaidServices() },
            )
            // Returns every stored service product whether or not a fetch ran.
            Resource.Success(Storage.getAllServiceProducts())
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }


    /**
     * Get countryCodeSelection in global storage country
     *
     */
    suspend fun fetchGlobalCountries(): Resource<List<String>?> {
        return try {
            CacheService.fetch(key = CacheKey.countryList, timeout = CacheTime.threeDays, cache = DiskCache, fetch = { no.mellalin.app.api.fetchGlobalCountries() } )
             val globalCountries = ObjectBox.boxStore.boxFor(CountryListStructure::class.java).all?.getOrNull(0)
            // Splits the first stored row on commas, so "NO,SE" gives ["NO", "SE"]; the result is
            // Success(null) when no row or selection is stored.
            val data = globalCountries?.countryCodeSelection?.split(",")
            Resource.Success(data)
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }

    /**
     * Get countryCodeSelection in top up Country
     */
     suspend fun fetchTopUpCountries(): Resource<List<String>?> {
        return try {
            // Shares CacheKey.IddCountryList and the IddCountryList box with
            // fetchServicesCountries, so within two hours whichever runs first fills the row and
            // the other skips its own fetch.
            CacheService.fetch(key = CacheKey.IddCountryList, timeout = CacheTime.twoHour, cache = DiskCache, fetch = { storageSyncV2FetchTopUpCountries() })
             val globalCountries = ObjectBox.boxStore.boxFor(IddCountryList::class.java).all?.getOrNull(0)
            val data = globalCountries?.countryCodeSelection?.split(",")
            Resource.Success(data)
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }


    // Sorts by iddRank, then by country name (case-insensitive) within each rank
      fun iddCountriesSortedByIddRankAndCountryName(iddCountries: List<RankedCountry>): List<String> {
        // groupBy keeps keys in first-seen order, which after sortedBy is ascending rank. For
        // example, (2, Chad), (1, zambia) and (1, Angola) yield Angola, zambia, Chad; entries with
        // a null countryCode are dropped after sorting.
        return iddCountries
            .sortedBy { it.iddRank }
            .groupBy { it.iddRank }
            .flatMap { it.value.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { country -> country.countryName }) }
            .mapNotNull { it.countryCode }
    }


    /**
     * Get countryCodeSelection in top up services Country
     */
   suspend fun fetchServicesCountries(): Resource<List<String>?> {
        return try {
            CacheService.fetch(key = CacheKey.IddCountryList, timeout = CacheTime.twoHour, cache = DiskCache, fetch = { storageSyncV2FetchServicesCountries() })
            val globalCountries = ObjectBox.boxStore.boxFor(IddCountryList::class.java).all?.getOrNull(0)
            val data = globalCountries?.countryCodeSelection?.split(",")
            Resource.Success(data)
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }

    suspend fun fetchCountryResources(): Resource<List<CountryResource>> {
        return try {
            // Three-day disk lifetime; returns every stored CountryResource row.
            CacheService.fetch(key = CacheKey.countryImgList, timeout = CacheTime.threeDays, cache = DiskCache, fetch = { no.mellalin.app.api.fetchCountryResources() })
            val conResource = ObjectBox.boxStore.boxFor(CountryResource::class.java).all
            Resource.Success(conResource)
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }

   suspend fun fetchServicesCategories(): Resource<List<String>?> {
        return try {
            CacheService.fetch(key = CacheKey.buyCategories, timeout = CacheTime.oneDay, fetch = { storageSyncV2FetchServicesCategories() })
            val serviceCategories = ObjectBox.boxStore.boxFor(ServiceCategories::class.java).all?.getOrNull(0)
            // Splits the categories of the first ServiceCategories row on commas; the result is
            // null when nothing is stored.
            val data = serviceCategories?.categories?.split(",")
            Resource.Success(data)
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }

     suspend fun fetchTopUpCategories(): Resource<List<String>?> {
        return try {
            // This has its own cache key, separate from fetchServicesCategories, and reads a
            // different box.
            CacheService.fetch(key = CacheKey.topUpCategories, timeout = CacheTime.oneDay, fetch = { storageSyncV2FetchTopUpCategories() })
            // Returns Success(null) when no TopUpCategories row or categories value is stored.
            val topUpCategories = ObjectBox.boxStore.boxFor(TopUpCategories::class.java).all?.getOrNull(0)
            val data = topUpCategories?.categories?.split(",")
            Resource.Success(data)
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }

}
