/*
 * Models one purchasable item and builds Products from catalogue types (variants with add-ons,
 * top-ups, one-click products) through companion factories. It implements Parcelable by hand, so
 * writeToParcel and Creator.createFromParcel must handle fields in the same order. Nullable fields
 * are written as a 0/1 presence flag, followed by the value only when the flag is 1.
 */
package no.mellalin.app.models

import android.os.Parcel
import android.os.Parcelable

import no.mellalin.app.main.mobileplanproduct.ProductWithOptionsHelper
import no.mellalin.app.main.mobileplans.LutherProductVariant
import no.mellalin.app.main.mobileplans.LutherTopupProduct
import no.mellalin.app.main.mobileplans.ProductAddon
import no.mellalin.app.utils.StringUtil

class Product (
    val productType: ProductType,
    val topupCategory: TopupCategory?,
    val isRecurring: Boolean,
    val id: Int,
    val optionId: Int?,
    val name: String,
    val price: Int,
    val originalPrice: Int,
    val isCashProduct: Boolean,
    val disallowAltPayment: Boolean
) : Parcelable {

  /**
   * Placeholder instance: unknown type, no category, zero ids and prices, and an empty name.
   */
  constructor(): this(
    ProductType.unknown,
    null,
    false,
    0,
    0,
    "",
    0,
    0,
    false,
    false
  )

  /**
   * Multi-line summary that leaves out name, originalPrice and the two payment flags.
   */
  override fun toString(): String {
    return "productType: $productType,\ntopupCategory: $topupCategory,\nisRecurring: $isRecurring,\nid: $id,\noptionId: $optionId,\nprice: $price"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans are written as 1/0 ints. For example, a null topupCategory writes only 0, so the
   * reader skips the readString for it; any change here must be mirrored in Creator.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest?.writeString(this.productType.name)
      if(this.topupCategory == null) { dest?.writeInt(0) }
      else {
          dest?.writeInt(1)
          dest?.writeString(this.topupCategory.name)
      }
      dest?.writeInt(if (isRecurring) 1 else 0)
      dest?.writeInt(this.id)
      if(this.optionId == null) { dest?.writeInt(0) }
      else {
        dest?.writeInt(1)
        dest?.writeInt(this.optionId)
      }
      dest?.writeString(this.name)
      dest?.writeInt(this.price)
      dest?.writeInt(this.originalPrice)
      dest?.writeInt(if (this.isCashProduct) 1 else 0)
      dest?.writeInt(if (this.disallowAltPayment) 1 else 0)
    }

  /**
   * Kotlin evaluates constructor arguments left to right, so the reads follow the write order. A
   * missing string fails on !!, and an unknown enum name makes valueOf throw.
   */
  class Creator : Parcelable.Creator<Product> {
    override fun createFromParcel(parcel: Parcel): Product {
      return Product(
        ProductType.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) { null } else { TopupCategory.valueOf(parcel.readString()!!) },
        parcel.readInt() != 0,
        parcel.readInt(),
        if(parcel.readInt() == 0) { null } else { parcel.readInt() },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<Product?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Product> = Creator()

    /**
     * Type is unknown and there is no category. price comes from userPrice and originalPrice from
     * currentPrice, each converted with toInt.
     */
    private fun fromLutherVariantProduct(product: LutherProductVariant): Product {
      return Product(
        ProductType.unknown,
        null,
        product.isRecurring,
        product.productId,
        product.productOptionId,
        product.productDescription,
        product.userPrice.toInt(),
        product.currentPrice.toInt(),
        false,
        false
      )
    }

    /**
     * The add-on takes the recurring flag from its parent variant rather than carrying its own.
     */
    private fun fromProductAddon(
      productAddon: ProductAddon,
      isRecurring: Boolean
    ) = Product(
      ProductType.unknown,
      null,
      isRecurring,
      productAddon.productId,
      productAddon.productOptionId,
      productAddon.productDescription,
      productAddon.userPrice.toInt(),
      productAddon.currentPrice.toInt(),
      false,
      false
    )

    fun fromLutherVariantProductWithAddons(
      product: ProductWithOptionsHelper.LutherProductVariantWithAddons
    ): List<Product> {
      val mainProduct = fromLutherVariantProduct(product.product)
      val isRecurring = product.product.isRecurring
      val addons = product.activeAddons.map { fromProductAddon(it, isRecurring) }
      // With two active add-ons the result has three items, main product first, or only the two
      // add-ons when shouldReplaceMainProduct is true. With no add-ons and replacement on, the
      // list is empty.
      return if (product.shouldReplaceMainProduct()) addons else listOf(mainProduct) + addons
    }

    fun fromTopupProduct(product: LutherTopupProduct): Product {
      // A missing option id or price becomes 0, and originalPrice equals price, so a top-up never
      // looks discounted.
      val optionId = product.optionId ?: 0
      val productId = product.productId
      val price = product.userPrice?.toInt() ?: 0

      return Product(
        productType = ProductType.topup,
        topupCategory = TopupCategory.fromString(StringUtil.nullToEmpty(product.category)),
        isRecurring = false,
        id = productId,
        optionId = optionId,
        name = StringUtil.nullToEmpty(product.productDescription),
        price = price,
        originalPrice = price,
        isCashProduct = false,
        disallowAltPayment = false
      )
    }

    fun fromOneClickProduct(product: OneClickProduct): List<Product> {
      val productsWithAddons = mutableListOf<Product>()

      val optionId = product.productOptionId ?: 0
      val price = product.userPrice?.toInt() ?: 0
      // originalPrice is read from userPrice, the same source as price.
      val originalPrice = product.userPrice?.toInt() ?: 0

      val mainProduct = Product(
        productType = ProductType.topup,
        topupCategory = product.category,
        isRecurring = false,
        id = product.productId,
        optionId = optionId,
        name = StringUtil.nullToEmpty(product.productDesc),
        price = price,
        originalPrice = originalPrice,
        isCashProduct = false,
        disallowAltPayment = false
      )
      productsWithAddons.add(mainProduct)

      // Only addons with a MORO or MOROEU component are added, each once and always as a non-recurring top-up
      val addons = mutableListOf<ProductAddon>()
      // A null productExtras yields no add-ons; flatten merges the add-on lists of all extras into
      // one sequence.
      product.productExtras?.map { it.productAddons }?.flatten()?.forEach { addon ->
        for (component in addon.productComponents) {
          if(component.counterType == "MORO" || component.counterType == "MOROEU") {
            addons.add(addon)
            // Stops at the first matching component, so an add-on with both MORO and MOROEU
            // components is added once.
            break
          }
        }
      }

      // Add-ons take the parent's category; optionId is passed through as is and may be null.
      addons.forEach { addon ->
        productsWithAddons.add(
          Product(
            productType = ProductType.topup,
            topupCategory = product.category,
            isRecurring = false,
            id = addon.productId,
            optionId = addon.productOptionId,
            name = StringUtil.nullToEmpty(addon.productDescription),
            price = addon.userPrice.toInt(),
            originalPrice = addon.userPrice.toInt(),
            isCashProduct = false,
            disallowAltPayment = false
          )
        )
      }

      return productsWithAddons
    }
  }
}
