/*
 * One duration option with prices; it is on campaign when userPrice is below normalPrice.
 */
package no.mellalin.app.models

class ProductDuration(
    val id: Int,
    val optionId: Int?,
    val numberOfDays: Int,
    val unit: String,
    val normalPrice: Int,
    val userPrice: Int
) {
  fun isOnCampaign() = normalPrice > userPrice
}
