/*
 * Lists the action buttons the usage detail screen can show, each with a title string resource and
 * an optional icon.
 */
package no.mellalin.app.main.usage.usagedetail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import no.mellalin.app.R

enum class UsageScreenButton(@StringRes val titleResId: Int, @DrawableRes val iconResId: Int? = null) {
    BUY_INTERNATIONAL_MINUTES(titleResId = R.string.buy_international_minutes),
    BUY_DATA(titleResId = R.string.buy_data),
    FILL_BALANCE(titleResId = R.string.fill_balance_title),
    /**
     * Only ACTIVATE_VOUCHER sets an icon, and every other entry leaves iconResId null.
     */
    ACTIVATE_VOUCHER(iconResId = R.drawable.ic_voucher, titleResId = R.string.activate_voucher),
    BUY_PRODUCTS(titleResId = R.string.buy_packages_title)
}
