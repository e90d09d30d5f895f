/*
 * Obtains a replacement access token for a request whose token is missing, invalid or rejected. It
 * returns a copy of that request with a new Bearer header, or null when no token can be had. The
 * caller that wins an atomic flag closes a ConditionVariable, then fetches a basic token or
 * exchanges a refresh token, and stores any result in NetworkStorage. Other concurrent callers
 * block on that ConditionVariable and then reuse whatever token is stored. Each network call
 * builds its own OkHttp client and Retrofit instance against the auth base URL.
 */
package no.mellalin.app.network

import android.os.ConditionVariable

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import no.mellalin.app.network.models.Token
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.AuthHeaderInterceptor
import no.mellalin.app.network.util.NetConfig

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit

import timber.log.Timber

/**
 * Token authenticator
 */
object MCTokenAuthenticator {

    /**
     * Starts open, so callers wait only while a refresh runs. Only the caller that won
     * mIsRefreshing closes and reopens it.
     */
    private val LOCK = ConditionVariable(true)
    /**
     * Stays true from a winning compareAndSet until the winner's finally block resets it, so only
     * one refresh runs at a time.
     */
    private val mIsRefreshing = AtomicBoolean(false)

    /**
     * Returns null with no network traffic when basic authorization is disallowed. Otherwise an
     * IOException from execute() propagates up the interceptor chain.
     */
    @Throws(IOException::class)
    private fun basicToken(allowBasicAuthorization: Boolean): Token? {
        if (!allowBasicAuthorization) {
            return null
        }
        Timber.d("4: Basic token is allowed, requesting that")

        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        builder.addInterceptor(AuthHeaderInterceptor(configuration))
        val logger = Network.configuration.logger
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client: OkHttpClient = builder.build()

        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(Network.configuration.authBaseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
        val mcrai = retrofit.create(MCReAuthInterface::class.java)

        val credentials = MCRequest.BasicCredentials(clientId = Network.configuration.clientId, clientSecret = Network.configuration.clientSecret)
        Timber.d("Payload: ${credentials.grantType}")
        val refreshTokenCall: Call<Token> = mcrai.requestBasicAccessToken(credentials)
        // body() is null for a non-successful HTTP response, so a rejected request returns null
        // and stores nothing.
        val token = refreshTokenCall.execute().body()
        if (token != null) {
            NetworkStorage.storeToken(token)
        }
        return token
    }


    /**
     * Unlike basicToken, this neither stores the result nor throws: any Throwable, network errors
     * included, becomes null.
     */
    private fun refreshAccessToken(refreshToken: String): Token? {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        builder.addInterceptor(AuthHeaderInterceptor(configuration))
        val logger = Network.configuration.logger
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client: OkHttpClient = builder.build()

        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(Network.configuration.authBaseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
        val mcrai = retrofit.create(MCReAuthInterface::class.java)

        return try {
            val refreshTokenCall: Call<Token> = mcrai.refreshAccessToken(MCRequest.Credentials.withRefreshToken(refreshToken))
            refreshTokenCall.execute().body()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns the stored token even when expired, since only its refresh token is needed. A basic
     * token is requested only when storage is empty.
     */
    @Throws(IOException::class)
    private fun getTokenIfPossible(allowBasicAuthorization: Boolean): Token? {
        val token =  NetworkStorage.token
        if (token == null) {
            return basicToken(allowBasicAuthorization)
        }
        return token
    }

    /**
     * The first caller refreshes while the queue is closed. Concurrent callers wait up to
     * REFRESH_WAIT_TIMEOUT_MS and then reuse the stored token. This returns null when there is no
     * refresh token and no freshly fetched basic token, the refresh fails, or the wait times out.
     */
    @Throws(IOException::class)
    fun performHiddenLogin(request: Request, allowBasicAuthorization: Boolean): Request? {

        // The flag and close() change together under synchronized(LOCK), so a losing caller always
        // finds the variable already closed before it blocks.
        val isRefreshing = synchronized(LOCK) {
            val won = mIsRefreshing.compareAndSet(false, true)
            if (won) {
                Timber.d("Locking queue")
                LOCK.close()
            }
            won
        }
        if (isRefreshing) {

            // Always release the queue, also when no new token could be obtained
            try {
                // Read before getTokenIfPossible, because a successful basic fetch stores its
                // token and makes storage non-empty.
                val hadStoredToken = NetworkStorage.token != null
                val currentToken = getTokenIfPossible(allowBasicAuthorization)

                // A freshly fetched basic token without a refresh token is used directly.
                val refreshToken= currentToken?.refreshToken
                // Example: with empty storage, a basic token without a refresh token is used as
                // is. A stored token lacking a refresh token yields null, as does a failed or
                // disallowed basic fetch.
                if (refreshToken == null) {
                    if (!hadStoredToken && currentToken != null) {
                        return request.newBuilder()
                            .header("Authorization", "Bearer ${currentToken.accessToken}")
                            .build()
                    }
                    Timber.d("1: Had no refresh token")
                    return null
                }

                val refreshedToken = refreshAccessToken(refreshToken)
                if (refreshedToken != null) {
                    NetworkStorage.storeToken(refreshedToken)
                }

                if (refreshedToken == null) {
                    return null
                } else {
                    return request.newBuilder()
                        .header("Authorization", "Bearer ${refreshedToken.accessToken}")
                        .build()
                }
            } finally {
                // Reopening wakes the waiters, which then read storage that already holds any
                // refreshed token.
                LOCK.open()
                mIsRefreshing.set(false)
            }
        } else {
            Timber.d("queue is locked, waiting to open")
            // Waits at most 10 000 ms and returns null on timeout. If the winner failed, waiters
            // reuse the old stored token.
            if (LOCK.block(REFRESH_WAIT_TIMEOUT_MS)) {
                Timber.d("Queue opened")
                val storedToken = NetworkStorage.token
                if (storedToken == null) {
                    return null
                } else {
                    return request.newBuilder()
                        .header("Authorization", "Bearer ${storedToken.accessToken}")
                        .build()
                }
            } else {
                return null
            }
        }
    }

    private const val REFRESH_WAIT_TIMEOUT_MS = 10 * 1000L
}
