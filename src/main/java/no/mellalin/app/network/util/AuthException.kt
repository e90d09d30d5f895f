/*
 * Authentication failures; they extend Error, so catch (e: Exception) does not catch them.
 */
package no.mellalin.app.network.util

sealed class AuthException : Error() {
	class WrongUsernameOrPassword : AuthException()

	class WrongOnetimeOrPassword : AuthException()

	class IncorrectFormat : AuthException()
}
