/*
 * Lists the two ways a user can sign in.
 */
package no.mellalin.app.enums

enum class SignInType {
    ONE_TIME_PASSWORD, PASSWORD
}
