package no.mellalin.app.payment.models

/**
 * Third party integrations
 */
enum class ThirdPartyType {
    /**
     * Unlike ReceiptType, this enum is not Parcelable.
     */
    VIPPS, VIPPS_RECURRING, CARD_PAYMENT, UNKNOWN
}
