/*
 * Holds a subscription add-on read from JSON by Moshi, with three keys mapped to longer property
 * names, and moves it through an Android Parcel and back. writeToParcel and createFromParcel must
 * handle the fields in exactly the same order. The nullable option id is stored as a presence
 * flag, then the value, and the component list as a count, then each component.
 */
package no.mellalin.app.main.mobileplans

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ProductAddon(
    val addonGroupId: Int,
    @Json(name = "addonGroupDesc") val addonGroupDescription: String,
    val productId: Int,
    val productOptionId: Int?,
    @Json(name = "productDesc") val productDescription: String,
    @Json(name = "productDescInternal") val productDescriptionInternal: String,
    val currentPrice: Double,
    val userPrice: Double,
    val countryCode: String?,
    val includedCountries: String?,
    val productComponents: List<LutherSubscriptionProductComponent>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProductAddon> {
        override fun createFromParcel(parcel: Parcel): ProductAddon {
            // A 0 flag means no option id was written, so no second int is read. The !! calls
            // throw if those strings were written as null.
            return ProductAddon(
                parcel.readInt(), parcel.readString()!!, parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readDouble(), parcel.readDouble(),
                parcel.readString(), parcel.readString(),
                mutableListOf<LutherSubscriptionProductComponent>().apply {
                    // Each component's creator consumes its own fields, so components must be read
                    // in the order they were written.
                    repeat(times = parcel.readInt()) {
                        add(LutherSubscriptionProductComponent.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductAddon?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addonGroupId)
        dest.writeString(addonGroupDescription)
        dest.writeInt(productId)
        if (productOptionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productOptionId)
        }
        dest.writeString(productDescription)
        dest.writeString(productDescriptionInternal)
        dest.writeDouble(currentPrice)
        dest.writeDouble(userPrice)
        dest.writeString(countryCode)
        dest.writeString(includedCountries)
        // The count must come first so the reader knows how many components to rebuild.
        dest.writeInt(productComponents.size)
        productComponents.forEach { it.writeToParcel(dest, flags) }
    }
}
