/*
 * Builds the BankID login URL from environment base URLs, fixed redirect settings and per-login
 * authId, token and method. getBankIDUrl takes the redirect path from the Type, and buildUrl
 * passes the query pieces in order to appendValuesToUrl.
 */
package no.mellalin.app.authentication.bankid

import no.mellalin.app.admin.Environment

object BankIDAuthURL {
    /**
     * Lazy, so Environment is read on first use rather than when the object loads; the trailing
     * "?" opens the query.
     */
    private val bankIDUrl: String by lazy { "${Environment.bankIdUrl}?" }
    private val returnUrl: String by lazy { "returnUrl=${Environment.authHostUrl}${"api/bank-id/callback"}" }

    private const val REDIRECT_DOMAIN = "redirectDomain=no.mellalin.app"
    private const val REDIRECT_QUERY = "redirectQuery="

    /**
     * Each type supplies the path placed after "://" in redirectPath.
     */
    enum class Type(
        val redirectPath: String
    ) {
        ONBOARDING(
            "onboarding.bankid"
        ),
    }

    fun getBankIDUrl(
        type: Type,
        authId: String,
        accessToken: String,
        authMethod: String
    ): String {
        val path = type.redirectPath

        // The when is exhaustive, so adding a Type requires a branch here.
        return when (type) {
            Type.ONBOARDING -> buildUrl(
                authId = authId,
                accessToken = accessToken,
                redirectPath = path,
                authMethod = authMethod
            )
        }
    }

    private fun buildUrl(
        authId: String,
        accessToken: String,
        redirectPath: String,
        authMethod: String
    ): String =
        appendValuesToUrl(
            bankIDUrl,
            returnUrl,
            REDIRECT_DOMAIN,
            "redirectPath=://$redirectPath",
            REDIRECT_QUERY,
            "authMethod=$authMethod",
            "authIdUUID=$authId",
            "accessToken=$accessToken"
        )

    // The base URL and the return URL are joined without a separator
    private fun appendValuesToUrl(vararg values: String) =
        buildString {
            // Separators start at index 2 because the base URL ends in "?". For example:
            // "...example/?returnUrl=X&redirectDomain=no.mellalin.app&...". Values are not
            // URL-encoded, so they must not contain "&".
            values.forEachIndexed { index, value ->
                if (index > 1) {
                    append("&")
                }

                append(value)
            }
        }
}
