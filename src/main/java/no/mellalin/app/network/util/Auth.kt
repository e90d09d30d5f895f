/*
 * Declares the authentication operations a client offers: several login routes that each return a
 * Token, a one-time code request, token checking and revoking, fetching user data, and password
 * reset by phone number. Every login except loginWithBasic takes a TokenStoreType that defaults to
 * DISK.
 */
package no.mellalin.app.network.util

import no.mellalin.app.network.MCResponse
import no.mellalin.app.network.models.Token
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Query

internal interface Auth {

	suspend fun loginWithBankId(
		username: String,
		userData: String,
		storeType: TokenStoreType = TokenStoreType.DISK
	): Token


	suspend fun requestOneTimeCode(
		username: String,
	): Boolean


	suspend fun loginWithSMSCode(
		username: String,
		smsCode: String,
		password: String,
		storeType: TokenStoreType = TokenStoreType.DISK
	): Token


	suspend fun loginWithPassword(
		username: String,
		password: String,
		storeType: TokenStoreType = TokenStoreType.DISK,
	): Token


	suspend fun loginWithMFA(
		username: String,
		smsCode: String,
		password: String,
		storeType: TokenStoreType = TokenStoreType.DISK
	): Token

	suspend fun loginWithBasic(): Token

	suspend fun checkAccessToken(
		token: String,
	): MCResponse.AuthStatus

	suspend fun revokeToken(userId: String): Boolean

	/**
	 * Unlike the other members, this returns the raw Retrofit Response, so the caller must check
	 * its status, for example with bodyOrThrow.
	 */
	suspend fun userData(@Query("token") token: String): Response<ResponseBody>

	suspend fun forgotPassword(cellPhone: String): Boolean
}
