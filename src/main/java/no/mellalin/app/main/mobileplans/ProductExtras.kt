/*
 * Reads an extras group from JSON, where the flags arrive as integers, and exposes them as
 * Booleans and a non-null addon list.
 */
package no.mellalin.app.main.mobileplans

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductExtras(
    val groupId: Int?,
    val groupSeq: Int,
    @Json(name = "isRequired")
    val isRequired: Int,
    @Json(name = "replaceMain")
    val replaceMainRaw: Int,
    @Json(name = "productAddons")
    val productAddonsRaw: List<ProductAddon>?
) : Parcelable {

    /**
     * Any nonzero value counts as true, so 2 gives true and 0 gives false.
     */
    val isRequiredToCondition: Boolean = isRequired != 0

    val replacesMain: Boolean = replaceMainRaw != 0

    /**
     * A missing or null addon list becomes empty, so callers never check for null.
     */
    val productAddons: List<ProductAddon> = productAddonsRaw ?: emptyList()
}
