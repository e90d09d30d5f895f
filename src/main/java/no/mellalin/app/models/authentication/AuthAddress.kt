/*
 * Holds an address from authentication data as a kotlinx-serializable value and converts it into
 * the app's Address model.
 */
package no.mellalin.app.models.authentication

import java.util.UUID
import kotlinx.serialization.Serializable
import no.mellalin.app.models.api.Address
import no.mellalin.app.models.api.AddressType

@Serializable
data class AuthAddress(
    val status: Int,

    val address1: String,
    val address2: String?,
    val postCode: String,
    val city: String,


    val country: String
){
    /**
     * Drops status and address2, always sets the type to REGISTERED, and passes a new random UUID
     * string on every call.
     */
    fun toAddress() = Address(address1, postCode, city, country, AddressType.REGISTERED, UUID.randomUUID().toString())
}
