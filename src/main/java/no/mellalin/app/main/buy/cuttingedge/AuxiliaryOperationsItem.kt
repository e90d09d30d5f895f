/*
 * Pairs a label string resource with an optional destination fragment, which defaults to null.
 */
package no.mellalin.app.main.buy.cuttingedge

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

data class AuxiliaryOperationsItem(
    @StringRes val nameResId: Int,
    val destination: Fragment? = null,
)
