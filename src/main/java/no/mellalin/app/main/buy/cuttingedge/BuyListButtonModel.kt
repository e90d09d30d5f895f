/*
 * Holds a buy-list button's label, optional fragment or activity destination, and rank.
 */
package no.mellalin.app.main.buy.cuttingedge

import android.app.Activity
import androidx.fragment.app.Fragment

data class BuyListButtonModel(
    val name: String,
    val destination: Fragment? = null,
    val destinationActivity: Activity? = null,
    val rank: Int
)
