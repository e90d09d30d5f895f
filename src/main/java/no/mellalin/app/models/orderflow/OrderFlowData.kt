/*
 * Defines the request payloads for each step of an order flow as data classes nested in
 * OrderFlowData, each implementing the shared OrderFlowDataRequests marker. Each companion factory
 * fixes a tag value such as "new", "porting" or "registered" and copies fields from an Address, so
 * callers choose a factory instead of setting those fields by hand.
 */
package no.mellalin.app.models.orderflow

import no.mellalin.app.models.api.Address

class OrderFlowData {
    data class ChooseNumber(
        val numberType: String,
        val portingDate: String,
        val currentNumber: String,
        val newNumber: String?
    ): OrderFlowDataRequests {
        companion object {
            /**
             * Picks the variant from isNewNumber alone; on the new-number path portingDate is
             * dropped, so init(true, "x", "d") yields numberType "new" with portingDate "".
             */
            fun init(isNewNumber: Boolean, number: String, portingDate: String): ChooseNumber {
                return if (isNewNumber)
                    newNumber(number)
                else
                    portingNumber(number, portingDate)
            }

            /**
             * Porting fields become empty strings while newNumber carries the number.
             */
            private fun newNumber(number: String): ChooseNumber {
                return ChooseNumber(
                    numberType = "new",
                    portingDate = "",
                    currentNumber = "",
                    newNumber = number
                )
            }

            /**
             * newNumber is null here, unlike the empty strings used for the new-number case.
             */
            private fun portingNumber(number: String, portingDate: String): ChooseNumber {
                return ChooseNumber(
                    numberType = "porting",
                    portingDate = portingDate,
                    currentNumber = number,
                    newNumber = null
                )
            }
        }
    }
    /**
     * productChoice defaults to the CHOOSE_PRODUCT step id, so callers normally pass only
     * productId.
     */
    data class ChooseProduct(
        val productId: Int,
        val productChoice: String = OrderFlowStepId.CHOOSE_PRODUCT.id,
    ): OrderFlowDataRequests {
        companion object {

            /**
             * Always gives productId 1 with the default productChoice.
             */
            fun isKontant(): ChooseProduct {
                return ChooseProduct(1)
            }
        }
    }
    data class ChooseSim(
        val addressType: String,
        val shippingCity: String,
        val shippingStreet: String,
        val shippingPostCode: String
    ): OrderFlowDataRequests {

        companion object {
            /**
             * Copies the same three Address fields as registered and differs only in the
             * addressType tag.
             */
            fun new(address: Address) = ChooseSim(
                addressType = "new",
                shippingCity = address.city,
                shippingStreet = address.street,
                shippingPostCode = address.postalCode
            )
            fun registered(address: Address) = ChooseSim(
                addressType = "registered",
                shippingCity = address.city,
                shippingStreet = address.street,
                shippingPostCode = address.postalCode
            )
        }
    }
    data class PersonalInformation(
        val street: String,
        val postCode: String,
        val city: String,
        val country: String,
        val placeId: String
    ): OrderFlowDataRequests {
        companion object {
            /**
             * placeId comes from the Address id.
             */
            fun init(address: Address) = PersonalInformation(
                street = address.street,
                postCode = address.postalCode,
                city = address.city,
                country = address.country,
                placeId = address.id,
            )
        }
    }
    data class TermsAndConditions(
        val acceptTerms: Boolean
    ): OrderFlowDataRequests {
        companion object {
            /**
             * Only factory here, and it always sets acceptTerms to true.
             */
            fun accepted() = TermsAndConditions(
                acceptTerms = true,
            )
        }
    }
}
