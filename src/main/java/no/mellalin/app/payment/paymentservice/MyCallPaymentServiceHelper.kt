/*
 * Maps the backend's payment method list into a PaymentMethodResponse. It decides whether the user
 * must pick a method, drops balance methods that cannot cover the cart, and derives each
 * PaymentMethod's type, title, subtitle and card brand from the raw fields. fromResponse is the
 * only non-private entry point. The private helpers each read one Response.PaymentMethod and share
 * no state.
 */
package no.mellalin.app.payment.paymentservice

import no.mellalin.app.payment.models.CardType
import no.mellalin.app.payment.models.PaymentData
import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.models.PaymentMethodResponse
import no.mellalin.app.payment.models.PaymentMethodType
import no.mellalin.app.payment.network.Response
import no.mellalin.app.payment.util.Language
import no.mellalin.app.payment.util.NumberFormatter

internal object MyCallPaymentServiceHelper {
    fun fromResponse(
        response: List<Response.PaymentMethod>,
        orderId: String,
        priceOfCart: Double
    ): PaymentMethodResponse {
        val types = response.map { it.type }
        // Any NONE entry means no choice is needed: types [CARD, NONE] give false and [CARD,
        // VIPPS] give true. The check runs on the unfiltered list.
        val additionalStepsRequired = !types.contains("NONE")

        return PaymentMethodResponse(
            isAdditionalStepsRequired = additionalStepsRequired,
            paymentData = PaymentData(
                orderId = orderId,
                methods = response
                    .filter { it.balance == null || it.balance >= priceOfCart }
                    .map { apiPaymentMethodToPaymentMethod(it) }
                    .sortedBy { it.index }
            )
        )
    }

    /**
     * Card kinds split on mask, and a present mask gives SAVED_CARD. Ticket and internal kinds are
     * also SAVED_CARD. NONE and unrecognised strings become UNKNOWN.
     */
    private fun apiTypeToPaymentMethodType(response: Response.PaymentMethod): PaymentMethodType {
        when (response.type) {
            "CARD",
            "PAASE_CARD" -> {
                return if (response.mask == null) {
                    PaymentMethodType.NEW_CARD
                } else {
                    PaymentMethodType.SAVED_CARD
                }
            }
            "PAASE_TICKET",
            "TICKET",
            "INTERNAL" -> {
                return PaymentMethodType.SAVED_CARD
            }
            "VIPPS" -> {
                return PaymentMethodType.VIPPS
            }
            "VIPPS_RECUR" -> {
                return PaymentMethodType.VIPPS_RECUR
            }
            "BALANCE" -> {
                return PaymentMethodType.BALANCE
            }
            "NONE" -> {
                return PaymentMethodType.UNKNOWN
            }
            else -> return PaymentMethodType.UNKNOWN
        }
    }

    private fun apiPaymentMethodToPaymentMethod(method: Response.PaymentMethod): PaymentMethod {
        val title = getTitle(method)
        val subtitle = getSubtitle(method)
        val cardType = getCardType(method)

        return PaymentMethod(
            index = method.index,
            type = apiTypeToPaymentMethodType(method),
            title = title,
            subtitle = subtitle,
            forceCardSave = method.saveRequired,
            cardType = cardType
        )
    }

    /**
     * Only the names VISA and MC are recognised; any other name gives null.
     */
    private fun getCardType(method: Response.PaymentMethod): CardType? {
        when (method.name) {
            "VISA" -> return CardType.VISA
            "MC" -> return CardType.MASTERCARD
        }
        return null
    }

    /**
     * A masked method shows four stars plus the mask, so mask 1234 gives "**** 1234". Otherwise,
     * dots in the name become underscores.
     */
    private fun getTitle(method: Response.PaymentMethod): String {
        return when {
            method.mask != null -> "**** " + method.mask
            else -> method.name.replace(".", "_")
        }
    }

    /**
     * Expiry takes precedence over balance. The first two characters of expiry are the month and
     * the next two the year. They print as year/month after the localised label, with a trailing
     * space. Either part falls back to "0" when the string is too short.
     */
    private fun getSubtitle(method: Response.PaymentMethod): String? {
        return when {
            method.expiry != null -> {
                var month = "0"
                try {
                    month = method.expiry!!.substring(0, 2)
                } catch (ignored: Exception) { }

                var year = "0"
                try {
                    year = method.expiry!!.substring(2, 4)
                } catch (ignored: Exception) { }

                "${getGetExpireLocal()} $year/$month "
            }
            // The amount is formatted by NumberFormatter with " kr" appended.
            method.balance != null -> {
                "${NumberFormatter.formatAmount(method.balance!!)} kr"
            }
            else -> {
                null
            }
        }
    }

    /**
     * The when has no else branch, so it must cover every Language value and a new value needs its
     * own label here.
     */
    private fun getGetExpireLocal(): String {
        return when (Language.currentLanguage()) {
            Language.english -> "Exp:"
            Language.norwegian -> "Utl:"
            Language.polish -> "Wygasa:"
        }
    }
}
