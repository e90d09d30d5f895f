/*
 * Holds a group's icon, incl texts and two nullable flags that default to false, made Parcelable
 * by @Parcelize.
 */
package no.mellalin.app.main.mobileregionpicker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize()
data class GroupAttribute(
    val groupIcon: String?,
    val incl: String?,
    val inclMain: String?,
    val rlah: Boolean? = false,
    val rolloverMin: Boolean? = false
) : Parcelable
