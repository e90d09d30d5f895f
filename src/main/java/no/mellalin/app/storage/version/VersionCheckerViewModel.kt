/*
 * Asks the backend whether this app build is still allowed and publishes the answer as an
 * AppVersionCode in LiveData. checkVersion launches a coroutine that reads the first stored
 * UserInfo's cell phone on the IO dispatcher. It then calls getVersionStatus, wrapped in
 * CacheService.fetch, through a Retrofit service built when the ViewModel is created. Only a
 * successful response with a known code changes the value; otherwise it stays VALID.
 */
package no.mellalin.app.storage.version

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.objectbox.kotlin.boxFor

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.mellalin.app.BuildConfig
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.cache.CacheKey
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.api.cache.CacheTime
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

class VersionCheckerViewModel (val ioDispatcher: CoroutineDispatcher = Dispatchers.IO): ViewModel() {

    private var service: MyCallAppService = run {
        val apiServiceConfiguration = Network.configuration

        val client = OkHttpClient.Builder().apply {
            addInterceptor(MCTokenInterceptor(true))
            addInterceptor(CommonHeaderInterceptor(apiServiceConfiguration))
            connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
                .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
            Network.configuration.logger?.let { logger ->
                addInterceptor(HttpLoggingInterceptor(logger).also { it.level = HttpLoggingInterceptor.Level.BODY })
            }
        }.build()

        Retrofit.Builder().baseUrl(apiServiceConfiguration.baseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(
                Moshi.Builder().apply {
                    // Configuration adapters go in first. NorwegianDateTimeAdapter is added after
                    // addLast, yet Moshi still consults it before KotlinJsonAdapterFactory,
                    // because Moshi keeps addLast factories in a separate list that it checks
                    // after all factories registered with add.
                    apiServiceConfiguration.adapters?.forEach { add(it) }
                    addLast(KotlinJsonAdapterFactory())
                    add(NorwegianDateTimeAdapter())
                }.build()
            ).asLenient())
            .build().create(MyCallAppService::class.java)
    }

    /**
     * The value starts as VALID, so observers see no restriction until a check succeeds.
     */
    public val appVersionCode: MutableLiveData<AppVersionCode> = MutableLiveData(AppVersionCode.VALID)

    fun checkVersion () {
        // The coroutine is tied to viewModelScope, so the check is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val userId = getUserId()
            fetchAppVersionCode(userId)
        }
    }

    private suspend fun getUserId () = withContext(ioDispatcher) {

        val userInfo = ObjectBox.boxStore.boxFor<UserInfo>().all?.getOrNull(0)

        // A missing UserInfo row or cell phone gives an empty user id, which is still sent with
        // the request.
        val cellPhone = userInfo?.cellPhone ?: ""

        return@withContext cellPhone
    }

    private suspend fun fetchAppVersionCode (userId: String) {
        withContext(ioDispatcher) {
            CacheService.fetch(CacheKey.version, CacheTime.fiveMinutes) {
                val result = getVersion(userId, BuildConfig.VERSION_CODE)
                if (result is Resource.Success) {
                    // Only the first returned item is read. An unrecognised code makes from throw;
                    // runCatching turns that into null, and no value is posted. postValue is used
                    // because this code runs on the IO dispatcher.
                    result.data.firstOrNull()?.let { item ->
                        runCatching { AppVersionCode.from(item.code) }.getOrNull()?.let { appVersionCode.postValue(it) }
                    }
                }
            }
        }
    }

    /**
     * Any failure, including one raised by bodyOrThrow, becomes Resource.Failure, which
     * fetchAppVersionCode ignores.
     */
    private suspend fun getVersion (userId: String, app_version : Int) = try {
        Resource.Success(
            service.getVersionStatus("ANDROID", app_version, userId, "APP").bodyOrThrow()
        )
    } catch (e: Throwable) {
        Resource.Failure(e)
    }
}
