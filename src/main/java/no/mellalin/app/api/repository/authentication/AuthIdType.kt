/*
 * Authentication methods whose id strings are passed to getAuthId requests.
 */
package no.mellalin.app.api.repository.authentication

enum class AuthIdType(val id: String) {
    IXSAFEN("ixsafen"),
    BANKID("bankId"),
}
