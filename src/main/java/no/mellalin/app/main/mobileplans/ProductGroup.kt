/*
 * Bundles products under a group name and derives a ranking from that name.
 */
package no.mellalin.app.main.mobileplans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductGroup(
    val groupName: String,
    val products: List<LutherProduct>
) : Parcelable {

    /**
     * Recomputed on each read, this needs an exact name match, and any unlisted name gets 0, which
     * sorts first in ascending order.
     */
    val sortOrder: Int
        get() = when (groupName) {
            "MyCall EU+" -> 1
            "MultiZone Blue" -> 2
            "MultiZone Pink" -> 3
            "BeFree" -> 4
            "MyCall Global" -> 5
            "MyCall Norge" -> 6
            else -> 0
        }
}
