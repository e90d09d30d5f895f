/*
 * Builds its own OkHttp client, Moshi converter and Retrofit service, then offers suspend calls to
 * fetch the invoice list, change the invoice method and download one invoice PDF. Each call is
 * wrapped in runCatching, so any thrown exception comes back as Resource.Failure. The list and PDF
 * calls go through CacheService.fetch and keep their results in companion-object memory, which
 * every instance shares. When memory holds nothing for a key, skipCache is passed as true. Every
 * request needs the user id from NetworkStorage.credentials.
 */
package no.mellalin.app.api.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import no.mellalin.app.api.cache.CacheKey
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.api.cache.CacheTime
import no.mellalin.app.api.cache.CompoundCacheKey
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.invoicelist.Invoice
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.Request
import no.mellalin.app.models.StatusMessage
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

class InvoiceRepository {
	private val service: MyCallAppService
	
	init {
		val configuration = Network.configuration
		val builder = OkHttpClient.Builder()
		builder.addInterceptor(MCTokenInterceptor(false))
		builder.addInterceptor(CommonHeaderInterceptor(configuration))
		builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
			.writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
			.readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
		// The logging interceptor is added only when the configuration supplies a logger. BODY
		// level logs full request and response bodies.
		Network.configuration.logger?.let { logger ->
			val interceptor = HttpLoggingInterceptor(logger)
			interceptor.level = HttpLoggingInterceptor.Level.BODY
			builder.addInterceptor(interceptor)
		}
		val client = builder.build()
		val moshiBuilder = Moshi.Builder()
		// Configured adapters are added first. KotlinJsonAdapterFactory goes in through addLast,
		// so it is consulted only after those adapters and NorwegianDateTimeAdapter.
		configuration.adapters?.forEach { moshiBuilder.add(it) }
		val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
			.add(NorwegianDateTimeAdapter()).build()
		service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
			.addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
			.create(MyCallAppService::class.java)
	}
	
	companion object {
		/**
		 * Null means the list has not been loaded into memory yet, which makes fetchInvoices skip
		 * the cache.
		 */
		var memoryInvoices: List<Invoice>? = null
		/**
		 * Keyed by the CompoundCacheKey key string, and shared across all instances and
		 * coroutines.
		 */
		private var memoryPDFInvoices: MutableMap<String, ByteArray> = ConcurrentHashMap()
	}
	
	suspend fun fetchInvoices(): Resource<List<Invoice>> = runCatching {
		
		CacheService.fetch(
			key = CacheKey.invoiceList,
			timeout = CacheTime.oneHour,
			skipCache = memoryInvoices == null
		) {
			NetworkStorage.credentials?.userId?.let {userId ->
				memoryInvoices = service.getInvoices(userId, userId).bodyOrThrow()
			}
		}
		// With no credentials the block sets nothing, so this can be a Success holding an empty
		// list.
		return@runCatching Resource.Success(data = memoryInvoices ?: emptyList())
	}.getOrElse { Resource.Failure(it) }
	
	
	suspend fun changeInvoiceType(invoiceMethod: String): Resource<StatusMessage> = runCatching{
		val result = NetworkStorage.credentials?.userId?.let { userId ->
			service.changeInvoiceType(userId, Request.ChangeInvoiceType(userId, invoiceMethod))
		} ?: return Resource.Failure(java.lang.UnsupportedOperationException("No UserId"))
		Resource.Success(data = result.bodyOrThrow())
	}.getOrElse { Resource.Failure(it) }
	
	
	suspend fun fetchInvoicePDF(invoiceId: String): Resource<ByteArray> = runCatching {
		val key = CompoundCacheKey("invoice", invoiceId)
		// This holds the bytes read by this call, so the result does not depend on the shared map,
		// which another call may clear.
		var fetched: ByteArray? = null
		CacheService.fetch(
			key = key,
			timeout = CacheTime.oneHour,
			skipCache = memoryPDFInvoices[key.key] == null
		) {
			NetworkStorage.credentials?.userId?.let { userId ->
				val resultRaw = service.getInvoicePDF(userId, invoiceId, userId).bodyOrThrow()
				// Only a few PDFs are kept in memory at a time
				if(memoryPDFInvoices.size > 2){
					memoryPDFInvoices.clear()
				}
				// Reading the response body blocks, so it runs on the IO dispatcher.
				withContext(Dispatchers.IO){
					val bytes = resultRaw.bytes()
					fetched = bytes
					memoryPDFInvoices[key.key] = bytes
				}
			}
		}
		
		(fetched ?: memoryPDFInvoices[key.key])?.let { resource ->
			Resource.Success(data = resource)
		} ?: Resource.Failure(java.lang.UnsupportedOperationException("No UserId"))
	}.getOrElse { Resource.Failure(it)}
}
