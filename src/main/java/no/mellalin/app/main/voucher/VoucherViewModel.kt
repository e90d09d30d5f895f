/*
 * Redeems a voucher code for the stored user and maps the server's status code to a string
 * resource. The view model builds its own Retrofit service: init assembles an OkHttp client with
 * token and common-header interceptors, NetConfig timeouts and optional body logging, then a Moshi
 * instance with configured adapters ahead of the Kotlin reflection factory. redeemVoucher never
 * throws to its caller. A success status gives Success with the message resource, and every other
 * outcome, including request and parsing errors, comes back as Failure.
 */
package no.mellalin.app.main.voucher

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.R
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.Request2
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class VoucherViewModel : ViewModel() {

    private val service: MyCallAppService

    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        // Interceptors run in the order they are added, so the token interceptor sees each request
        // before the common headers are applied.
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        // Request/response logging only when a logger is configured
        Network.configuration.logger?.let { logger ->
            val interceptor = HttpLoggingInterceptor(logger)
            // BODY level logs the headers and full bodies of every request and response.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()
        val moshiBuilder = Moshi.Builder()
        // Moshi consults factories in the order they were added and puts addLast ones at the very
        // end. Here that means configured adapters first, then NorwegianDateTimeAdapter, and
        // KotlinJsonAdapterFactory last.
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

    suspend fun redeemVoucher(voucherCode: String): Resource<Int> {
        // Without stored credentials, no request is sent and the result is
        // Failure(VoucherError.NoUserId).
        val userId = NetworkStorage.credentials?.userId ?: return Resource.Failure(VoucherError.NoUserId())
        return try {
            // Any exception from the call or from reading the body is caught below and returned as
            // a Failure.
            val voucher = service.redeemVoucher(userId, Request2.Voucher(userId, voucherCode)).bodyOrThrow()
            val descriptionCode = voucher.statusCode.descriptionFor()
            // A non-success status is thrown on purpose so it lands in the same catch. For
            // example, alreadyUsed becomes Failure(InvalidCode(R.string.activate_already_used)).
            when (voucher.statusCode) {
                VoucherStatusCode.success -> Resource.Success(descriptionCode)
                else -> throw VoucherError.InvalidCode(descriptionCode)
            }
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
    }

    /**
     * The when is used as an expression with no else branch. Adding a new VoucherStatusCode value
     * therefore requires a matching branch here before the code compiles.
     */
    private fun VoucherStatusCode.descriptionFor(): Int {
        return when(this) {
            VoucherStatusCode.success -> R.string.activate_success
            VoucherStatusCode.alreadyUsed -> R.string.activate_already_used
            VoucherStatusCode.unknownUser -> R.string.activate_unknown_user
            VoucherStatusCode.invalidVoucher -> R.string.activate_invalid_voucher
            VoucherStatusCode.notUsable -> R.string.activate_not_usable
            VoucherStatusCode.hasNoProducts -> R.string.activate_has_no_products
            VoucherStatusCode.other -> R.string.activate_other
        }
    }
}
