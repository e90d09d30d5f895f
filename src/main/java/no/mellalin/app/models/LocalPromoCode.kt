/*
 * Stored promo code with optional expiry, offer and msisdn, keyed by id.
 */
package no.mellalin.app.models

import java.util.Date

open class LocalPromoCode(
    var id: Long = 0,
    var promoCode: String?,
    var expiryDate: Date?,
    val offerId: String?,
    val msisdn: String?
)
