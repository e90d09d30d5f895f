/*
 * Holds one top-up product combined with one of its durations, in the shape the payment conversion
 * reads. The companion factory takes the type, amount, unlimited flag and country code from the
 * TopupProduct. It takes the ids, prices and day count from the ProductDuration and fills the
 * remaining fields with fixed values.
 */
package no.mellalin.app.main.mobileplans.topup

import java.util.Date
import java.util.UUID
import no.mellalin.app.models.DataType
import no.mellalin.app.models.ProductDuration
import no.mellalin.app.models.TopupProduct

/**
 * Every property is read-only, and countryCode is the only one with a default, so direct
 * constructor calls may omit it.
 */
class ProductWithDuration(
    val productType: DataType, // product details
    val id: Int, // duration ID
    val optionId: Int?, // duration optionId
    val createdAt: Date,
    val uuid: String,
    val name: String, // hard-coded in Mixit
    val amount: Int, // amount from product
    val normalPrice: Int, // duration normalPrice
    val userPrice: Int, // duration userPrice
    val isCashProduct: Boolean, // hard-coded in Mixit
    val disallowAltPayment: Boolean, // hard-coded in Mixit
    val numberOfDays: Int,
    val isUnlimited: Boolean, // from product
    val bonus: Int, // hard-coded in Mixit
    val countryCode: String? = null
) {
    companion object {
        fun fromTopupProduct(
            product: TopupProduct,
            duration: ProductDuration
        ): ProductWithDuration {
            // Each call stamps the current time and a fresh random UUID, so repeated calls with
            // the same inputs yield different uuid values.
            return ProductWithDuration(
                productType = product.getDataType(),
                id = duration.id,
                optionId = duration.optionId,
                createdAt = Date(),
                uuid = UUID.randomUUID().toString(),
                name = "Name",
                amount = product.getAmount().toInt(),
                normalPrice = duration.normalPrice,
                userPrice = duration.userPrice,
                isCashProduct = false,
                disallowAltPayment = false,
                numberOfDays = duration.numberOfDays,
                isUnlimited = product.isUnlimited(),
                bonus = 0, // hard-coded in Mixit
                countryCode = product.getCountryCode()
            )
        }
    }
}
