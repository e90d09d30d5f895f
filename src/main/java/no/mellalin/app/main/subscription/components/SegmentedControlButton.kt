/*
 * Lists the segmented control's options in display order, each paired with its label string.
 */
package no.mellalin.app.main.subscription.components

import androidx.annotation.StringRes
import no.mellalin.app.R

enum class SegmentedControlButton(@StringRes val resId: Int) {
    MOBILE_PLAN(R.string.subscription_screen_mobileplan),
    PRODUCTS(R.string.subscription_screen_products)
}
