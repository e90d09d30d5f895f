/*
 * A Room row for one product component, storing every value as text, including the amount and the
 * unlimited flag.
 */
package no.mellalin.app.main.mobileplans

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

@Keep
data class LutherProductComponentDB (
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "counterType") val counterType: String = "",
    @ColumnInfo(name = "counterAmount") val counterAmount: String = "",
    @ColumnInfo(name = "unitName") val unitName: String = "",
    @ColumnInfo(name = "isUnlimited") val isUnlimited: String = "") {

    /**
     * Both links start at -1 and are mutable, so they can be set after the row is built.
     */
    @ColumnInfo(name = "dbTopupProductId") var dbTopupProductId: Long = -1
    @ColumnInfo(name = "dbProductAddonId") var dbProductAddonId: Long = -1
}
