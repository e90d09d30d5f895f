/*
 * Holds the payload classes sent as request bodies, nested in one container. Credentials is built
 * through its three companion factories. Each factory fixes the grant type and sets one of
 * password, SMS code or refresh token, leaving the others null. Each reads the client secret from
 * Network.configuration at call time and falls back to the companion constant, while the client id
 * is always the companion constant. BasicCredentials instead takes both values from its caller.
 */
package no.mellalin.app.network

/**
 * These are the objects that are put inside the body of the requests.
 */
class MCRequest {

    /**
     * UserCredentials required for authentication.
     *
     * @param smsCode is used if the user wants to login via SMS code.
     *
     * @property HARDCODED_CLIENT_ID The client_id is a hard coded value
     * @property HARDCODED_CLIENT_SECRET The client_secret is a hard coded value
     */
    data class Credentials(
        val username: String,
        val password: String?,
        val smsCode: String?,
        val refreshToken: String? = null,
        val grantType: String,
        val clientId: String,
        val clientSecret: String
    ) {

        companion object {
            private const val HARDCODED_CLIENT_ID = "YOUR_CLIENT_ID"
            private const val HARDCODED_CLIENT_SECRET = "YOUR_CLIENT_SECRET"
            private const val REFRESH_GRANT_TYPE = "refreshToken"
            private const val PASSWORD_GRANT_TYPE = "password"
            private const val SMS_GRANT_TYPE = "smsCode"

            /**
             * Builds an SMS-code grant with password and refresh token null; smsCode is passed
             * through as given, null included.
             */
            fun withSms(username: String, smsCode: String?): Credentials {
                // The configured secret wins whenever it is non-null, and the constant is only the
                // fallback for null.
                val clientSecret = Network.configuration.clientSecret ?: HARDCODED_CLIENT_SECRET
                return Credentials(
                    username = username,
                    password = null,
                    smsCode = smsCode,
                    grantType = SMS_GRANT_TYPE,
                    clientId = HARDCODED_CLIENT_ID,
                    clientSecret = clientSecret
                )
            }

            fun withPassword(username: String, password: String): Credentials {
                val clientSecret = Network.configuration.clientSecret ?: HARDCODED_CLIENT_SECRET
                return Credentials(
                    username = username,
                    password = password,
                    smsCode = null,
                    grantType = PASSWORD_GRANT_TYPE,
                    clientId = HARDCODED_CLIENT_ID,
                    clientSecret = clientSecret
                )
            }

            /**
             * MCTokenAuthenticator.refreshAccessToken uses this factory. Username is an empty
             * string because the field is non-null, and only refreshToken carries the credential.
             */
            fun withRefreshToken(refreshToken: String): Credentials {
                val clientSecret = Network.configuration.clientSecret ?: HARDCODED_CLIENT_SECRET
                return Credentials(
                    username = "",
                    password = null,
                    smsCode = null,
                    refreshToken = refreshToken,
                    grantType = REFRESH_GRANT_TYPE,
                    clientId = HARDCODED_CLIENT_ID,
                    clientSecret = clientSecret
                )
            }
        }
    }

/**
 * MCTokenAuthenticator.basicToken sends this payload. grantType defaults to the private constant,
 * and clientSecret is nullable because it is filled straight from Network.configuration.
 */
data class BasicCredentials(
    val clientId: String,
    val grantType: String = BASIC_GRANT_TYPE,
    val clientSecret: String?

) {
    companion object {
        private const val BASIC_GRANT_TYPE = "basic"
    }

}

    /** Forgot password object */
    class ForgotPassword(
        private val cellphone: String,
        private val ip: String,
    )

    class OneTimePassword(
        private val username: String
    )

    /** Revoke object */
    class RevokeToken(
        val userId: String,
        val clientId: String
    )

/** Simple token container class */
    class AccessToken(
        private val accessToken: String
    )
}
