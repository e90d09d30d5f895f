/*
 * A serializable profile with names, a registered-address flag and a nullable address that nothing
 * here ties to the flag.
 */
package no.mellalin.app.models.authentication

import kotlinx.serialization.Serializable

@Serializable
data class AuthInfo(
    val hasRegisteredAddress: Boolean,
    val address: AuthAddress?,
    val firstName: String,
    val lastName: String
)
