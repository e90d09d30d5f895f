/*
 * Implements the Auth contract over an OAuth service: the constructor builds one Retrofit proxy
 * against the auth base URL, and the login, code, revoke and check methods post through it and
 * unwrap bodies with bodyOrThrow. The three working login paths share loginWithPayload, which
 * saves the returned token, saves credentials for password and SMS logins, and turns failed
 * responses into AuthException types. forgotPassword instead builds its own one-off client against
 * the main base URL. Network.configuration is read when the instance is built, so later changes
 * reach forgotPassword but not the shared proxy.
 */
package no.mellalin.app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import no.mellalin.app.network.models.Token
import no.mellalin.app.network.models.UserCredentials
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.Auth
import no.mellalin.app.network.util.AuthException
import no.mellalin.app.network.util.AuthHeaderInterceptor
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.IpAddress
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.OAuthServiceFactory
import no.mellalin.app.network.util.ResponseException
import no.mellalin.app.network.util.TokenStoreType
import no.mellalin.app.network.util.bodyOrThrow

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit

class MCAuth : Auth {
    /**
     * Built once in init; every request except the one in forgotPassword goes through this proxy.
     */
    private val service: MCOAuthInterface

    init {
        val factory = OAuthServiceFactory
        val builder = OkHttpClient.Builder()
        val configuration = Network.configuration

        // Timeouts
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)

        // Interceptors
        builder.addInterceptor(AuthHeaderInterceptor(configuration))
        // Logging is added after the auth header interceptor, so body logs show the request as
        // that interceptor left it; with no logger configured nothing is logged.
        Network.configuration.logger?.let {
            builder.addInterceptor(HttpLoggingInterceptor(it).apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        val client = builder.build()

        // addLast keeps the reflective Kotlin adapter as the fallback behind any factory
        // registered with add.
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        // The auth base URL is fixed here for the life of the instance; Retrofit rejects a base
        // URL that does not end with a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(Network.configuration.authBaseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
        service = retrofit.create(MCOAuthInterface::class.java)
    }

    /**
     * Sends username and password as the credentials payload; on success the password is saved
     * along with the token.
     */
    override suspend fun loginWithPassword(username: String, password: String, storeType: TokenStoreType): Token {
        return MCRequest.Credentials.withPassword(username, password).let {
            loginWithPayload(it, storeType, LoginType.WithPassword)
        }
    }

    /**
     * Builds an SMS-code payload and, unlike loginWithSMSCode, saves only the token on success.
     */
    override suspend fun loginWithMFA(
        username: String,
        smsCode: String,
        password: String,
        storeType: TokenStoreType
    ): Token {
        return MCRequest.Credentials.withSms(username, smsCode).let {
            loginWithPayload(it, storeType, LoginType.WithMFA)
        }
    }

    override suspend fun loginWithBankId(username: String, userData: String, storeType: TokenStoreType): Token {
        TODO("Not yet implemented")
    }

    /**
     * Sends the same payload shape as the MFA login, but afterwards saves the SMS code in the
     * credentials' password field.
     */
    override suspend fun loginWithSMSCode(
        username: String,
        smsCode: String,
        password: String,
        storeType: TokenStoreType
    ): Token {
        return MCRequest.Credentials.withSms(username, smsCode).let {
            loginWithPayload(it, storeType, LoginType.WithSms)
        }
    }

    /**
     * Requests a token, saves it under storeType, then saves credentials according to loginType.
     * Failures are mapped by whether payload.smsCode is null: with a code, Unauthorized becomes
     * WrongOnetimeOrPassword; with a null code, it becomes WrongUsernameOrPassword.
     */
    private suspend fun loginWithPayload(
        payload: MCRequest.Credentials,
        storeType: TokenStoreType,
        loginType: LoginType
    ): Token {
        try {
            val tokenResponse = service.requestAccessToken(payload).bodyOrThrow<Token>()
            // The token is saved first, so an exception while saving credentials still leaves it
            // stored; only the two ResponseException kinds below are translated.
            NetworkStorage.storeToken(tokenResponse, storeType)
            when (loginType) {
                LoginType.WithPassword -> NetworkStorage.storeCredentials(
                    UserCredentials(
                        payload.username,
                        payload.password
                    ), storeType
                )
                // For SMS logins the one-time code, not a password, fills the second credential
                // field.
                LoginType.WithSms -> NetworkStorage.storeCredentials(
                    UserCredentials(
                        payload.username,
                        payload.smsCode
                    ), storeType
                )
                LoginType.WithMFA -> Unit
            }
            return tokenResponse
        } catch (e: ResponseException.CannotParse) {
            // An error body whose fields are all null counts as bad credentials, and a status of
            // "400" as a malformed request. A null error object fails both tests and is rethrown
            // unchanged, like any other parse failure.
            if (e.errorResponse.error?.isAllFieldsNull() == true) {
                payload.smsCode?.let {
                    throw AuthException.WrongOnetimeOrPassword()
                } ?: throw AuthException.WrongUsernameOrPassword()
            } else if (e.errorResponse.error?.status == "400") {
                throw AuthException.IncorrectFormat()
            } else {
                throw e
            }
        } catch (e: ResponseException.Unauthorized) {
            payload.smsCode?.let {
                throw AuthException.WrongOnetimeOrPassword()
            } ?: throw AuthException.WrongUsernameOrPassword()
        }
    }

    /**
     * Sends a fixed Authorization header value with the username; the result is true whenever
     * bodyOrThrow returns, so failures arrive only as exceptions.
     */
    override suspend fun requestOneTimeCode(username: String): Boolean {
        val payload = MCRequest.OneTimePassword(username)
        val response = service.sendOneTimePassword("x.mc-app", payload)
            .bodyOrThrow<MCResponse.SMSCodeResponse>()
        return true
    }

    /**
     * Client-credentials login using clientId and clientSecret from the current configuration; the
     * token is returned without being saved.
     */
    override suspend fun loginWithBasic(): Token {
        val body = MCRequest.BasicCredentials(
            Network.configuration.clientId,
            clientSecret = Network.configuration.clientSecret
        )
        val response = service.requestBasicAccessToken(body)
        return response.bodyOrThrow<Token>()
    }

    /**
     * Uses the main base URL instead of the auth one and reads the configuration at each call;
     * like requestOneTimeCode, it returns true once bodyOrThrow returns.
     */
    override suspend fun forgotPassword(cellPhone: String): Boolean {
        val ipAddress = IpAddress.deviceIpAddress
        val payload = MCRequest.ForgotPassword(cellPhone, ipAddress)

        // Separate client against the main API, authorized with a basic token
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        // The token interceptor runs before the common-header interceptor, and logging is added
        // last, so logs show the request after both.
        builder.addInterceptor(MCTokenInterceptor(true))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        Network.configuration.logger?.let {
            builder.addInterceptor(HttpLoggingInterceptor(it).apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        val client = builder.build()

        // Configured adapters are added first, then NorwegianDateTimeAdapter. Entries added with
        // add are consulted before addLast ones, so the reflective Kotlin factory still comes
        // after all of them even though it is written earlier.
        val moshiBuilder = Moshi.Builder()
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        val moshi = moshiBuilder
            .addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()
        val mcoaService = Retrofit.Builder()
            .baseUrl(configuration.baseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
            .create(MCOAuthInterface::class.java)

        val response = mcoaService.forgotPassword(payload)
        val statusList = response.bodyOrThrow<List<MCResponse.MessageStatus>>()
        return true
    }

    /**
     * Revokes tokens for the user under the configured client id and returns the status body's own
     * isOk result, not a fixed true.
     */
    override suspend fun revokeToken(userId: String): Boolean {
        val payload = MCRequest.RevokeToken(userId, Network.configuration.clientId)
        val response = service.revokeAccessToken(payload)
        return response.bodyOrThrow<MCResponse.RevokeStatus>().isOk()
    }

    /**
     * Sends the token string for server-side checking and returns the parsed status unchanged.
     */
    override suspend fun checkAccessToken(token: String): MCResponse.AuthStatus {
        val payload = MCRequest.AccessToken(token)
        val response = service.checkAccessToken(payload)
        return response.bodyOrThrow<MCResponse.AuthStatus>()
    }

    override suspend fun userData(token: String): Response<ResponseBody> {
        TODO("Not yet implemented")
    }

    /**
     * Selects which credentials, if any, loginWithPayload saves after a successful token request.
     */
    enum class LoginType { WithPassword, WithSms, WithMFA }
}
