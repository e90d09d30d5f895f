/*
 * Holds one product addon in storage form, with a default for every field so that an empty
 * instance can be built, and carries its product components alongside.
 */
package no.mellalin.app.main.mobileplans

data class ProductAddonDb(
    var id: Long = 0,

    val addonGroupId:Int = 0,

    val addonGroupDescription:String = "",

    val productId:Int = 0,

    val productOptionId:Int? = 0,

    val productDescription:String = "",

    val productDescriptionInternal:String = "",

    val currentPrice:Double = 0.0,

    val userPrice:Double = 0.0,

    val countryCode:String? = "",

    val includedCountries:String? = "",

    var productComponents: List<LutherProductComponentDB> = emptyList(),
) {
    /**
     * This is declared outside the constructor, so the data-class equals, hashCode, copy and
     * toString ignore it, and it starts at -1.
     */
    var dbProductExtrasId: Long = -1
}
