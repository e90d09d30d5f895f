/*
 * Pairs a user ID with a password that may be absent.
 */
package no.mellalin.app.network.models

class UserCredentials (val userId: String, val password: String?)
