/*
 * Models one counter record read from JSON, where Moshi maps the upper-case keys onto nullable raw
 * fields and non-null getters turn missing values into zero. Derived values such as the total
 * including rollover, the unlimited flag and the expiry are computed from those fields on each
 * read. The companion object finds the balance counter in a list and builds instances directly
 * from given values.
 */
package no.mellalin.app.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date
import no.mellalin.app.utils.DateUtil

data class Usage(var id: Long = 0) : Parcelable {
    @Json(name = "COUNTERTYPE")
    var counterType: String? = ""
    @Json(name = "COUNTERCATEGORY")
    var counterCategory: String? = ""
    @Json(name = "COUNTERNAME")
    var counterName: String = ""
    @Json(name = "COUNTERUNIT")
    var counterUnit: String = ""
    @Json(name = "AMOUNTTOTAL")
    var amountTotalRaw: Double? = 0.toDouble()
    @Json(name = "AMOUNTUSED")
    var amountUsedRaw: Double? = 0.toDouble()
    @Json(name = "AMOUNTREMAINING")
    var amountRemainingRaw: Double? = 0.toDouble()
    @Json(name = "AMOUNTROLLOVER")
    var rollover: Double? = 0.toDouble()
    @Json(name = "PRODUCT_ADDED")
    var productAddedDateTime: String? = ""
    @Json(name = "DATEVALUE")
    var expires: String? = ""
    @Json(name = "UNLIMITED")
    var unlimitedRaw: Int? = 0
    @Json(name = "PRODUCT_ID")
    var productId: String? = ""
    @Json(name = "PRODUCT_OPTION_ID")
    var productOptionId: String? = ""
    @Json(name = "PRODUCT_COUNTRY_CODE")
    var productCountryCode: String? = ""
    @Json(name = "INCLUDED_COUNTRIES")
    var includedCountriesCsv: String? = ""
    var description: String = ""

    val amountTotal: Double
        get() = amountTotalRaw ?: 0.0

    val amountUsed: Double
        get() = amountUsedRaw ?: 0.0

    val amountRemaining: Double
        get() = amountRemainingRaw ?: 0.0

    val amountRollover: Double
        get() = rollover ?: 0.0

    val unlimited: Int
        get() = unlimitedRaw ?: 0

    /**
     * Only a raw value of exactly 1 counts as unlimited, so null, 0 or any other number gives
     * false.
     */
    val isUnlimited: Boolean
        get() = unlimited == 1

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Only the id is written here, and the CREATOR below must read it back with a matching
     * readLong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
    }

    val amountTotalIncludingRollover: Double
        get() {
            // For example, a total of 100 with rollover 20 gives 120, but if 150 remains the
            // getter returns 150.
            val totalIncludingRollover = amountTotal + amountRollover
            // Never smaller than the remaining amount
            return if (totalIncludingRollover < amountRemaining) {
                amountRemaining
            } else {
                totalIncludingRollover
            }
        }

    val expiryDate: Date?
        get() = DateUtil.asDateWithServerTimeZone(this.expires)

    val minutesUntilExpiry: Int?
        get() = DateUtil.minutesUntilExpiry(this.expires)

    companion object {

        const val BALANCE_COUNTER_NAME = "SALDO"

        @JvmField
        val CREATOR: Parcelable.Creator<Usage> = object : Parcelable.Creator<Usage> {
            override fun createFromParcel(source: Parcel): Usage {
                // Rebuilds the object from the single long written by writeToParcel, so every
                // other field starts at its default.
                return Usage(source.readLong())
            }

            override fun newArray(size: Int): Array<Usage?> {
                return arrayOfNulls(size)
            }
        }

        // Returns the first usage whose counter name equals the balance name. If none matches,
        // including on an empty list, it returns a new default Usage with id 0 instead of null.
        fun getBalanceUsage(usages: List<Usage>): Usage {
            usages.forEach {
                if (BALANCE_COUNTER_NAME == it.counterName) {
                    return it
                }
            }
            return Usage()
        }

        fun newInstance(
            category: String,
            name: String,
            remaining: Double,
            addedAt: String,
            expiresAt: String,
            country: String?,
            countryCode: String? = null
        ): Usage {
            val usage = Usage()
            usage.counterCategory = category
            usage.counterUnit = "KR"
            usage.counterName = name
            usage.productAddedDateTime = addedAt
            // A remaining amount of 10000 or more marks the usage unlimited, so 10000 gives 1 and
            // 9999.99 gives 0.
            usage.unlimitedRaw = if (remaining >= 10000) 1 else 0
            usage.amountRemainingRaw = remaining
            usage.expires = expiresAt
            // A null country becomes an empty description, because description is non-null.
            usage.description = country.orEmpty()
            usage.productCountryCode = countryCode
            return usage
        }

        fun createMockUsage(
            category: String,
            name: String,
            unit: String,
            total: Double,
            used: Double,
            rollover: Double,
            unlimited: Int? = 0,
            expiresAt: String? = null
        ) : Usage {
            val usage = Usage()
            usage.counterCategory = category
            usage.counterUnit = unit
            usage.counterName = name
            // Remaining is derived as total plus rollover minus used, for example 100 + 20 - 30 =
            // 90. It goes negative when used exceeds total plus rollover.
            usage.amountRemainingRaw = total + rollover - used
            usage.amountTotalRaw = total
            usage.amountUsedRaw = used
            usage.unlimitedRaw = unlimited
            usage.rollover = rollover
            usage.expires = expiresAt
            return usage
        }
    }
}
