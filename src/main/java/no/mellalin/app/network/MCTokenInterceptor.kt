/*
 * Attaches the stored access token to each request. It re-authenticates through
 * MCTokenAuthenticator when the token is missing, fails valid(), is a non-user token while basic
 * authorization is disallowed, or gets a 401 or 403. After re-authentication the request is sent
 * once more and that response is returned whatever its code. When no token can be obtained, a
 * local 401 is built without calling the network.
 */
package no.mellalin.app.network

import java.io.IOException

import no.mellalin.app.network.models.Token
import no.mellalin.app.network.storage.NetworkStorage

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import timber.log.Timber

class MCTokenInterceptor(val allowBasicAuthorization: Boolean) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val token: Token? = NetworkStorage.token
        if (token == null) {
            Timber.d("1: Had no token")
            return performHiddenLoginAndProceed(request, chain)
        } else if (!token.valid()) {
            Timber.d("2: Has token but its not valid")
            return performHiddenLoginAndProceed(request, chain)
        } else {
            if (token.isUserToken() || allowBasicAuthorization) {
                val tokenRequest = request.newBuilder()
                    .header("Authorization", "Bearer " + token.accessToken)
                    .build()

                val response = chain.proceed(tokenRequest)

                // The first response is closed to release its connection before the same chain
                // proceeds a second time.
                if (response.code == 403 || response.code == 401) {
                    Timber.d("3: Got 401 or 403")

                    response.close()
                    return performHiddenLoginAndProceed(request, chain)
                } else {
                    return response
                }
            }  else {
                Timber.d("2: has token but is basic and allowBasic is false")
                return performHiddenLoginAndProceed(request, chain)
            }
        }
    }

    @Throws(IOException::class)
    private fun performHiddenLoginAndProceed(request: Request, chain: Interceptor.Chain): Response {
        Timber.d("Did receive 401/403 -- will need to reauthenticate")
        // The synthetic response carries the original request and an empty body, so callers see an
        // ordinary 401 without any network call.
        val hiddenLoginRequest = MCTokenAuthenticator.performHiddenLogin(request, allowBasicAuthorization) ?: return Response.Builder()
            .code(401)
            .protocol(Protocol.HTTP_2)
            .message("UserCredentials or Token cant be used to create new token. Login required.")
            .body(ResponseBody.create("text/html; charset=utf-8".toMediaType(), ""))
            .request(request)
            .build()
        return chain.proceed(hiddenLoginRequest)
    }
}
