/*
 * Builds a product's days-left label from a day count and two status flags, using string resources
 * from the given Context. A null or negative count yields no label.
 */
package no.mellalin.app.models.api.userproduct

import android.content.Context
import no.mellalin.app.R
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.capitalizeFirstLetter

class DaysLeftComponent(
    private val daysLeft: Long?,
    private val isRenewing: Boolean,
    private val isPendingRecurring: Boolean,
    private val context: Context,
) {

    fun getDaysLeftDisplayString(): String? {
        return daysLeft?.let {
            // Checks run in a fixed order: pending recurring wins over renewing, and renewing wins
            // over the zero-day case.
            if (it < 0) {
                // Negative values have no display string
                return null
            }
            
            val daysText = StringUtil.daysFormattedText(it, context)
            
            if (isPendingRecurring) {
                val string = context.getString(R.string.activates_text) + " " + StringUtil.daysFormattedText(it, context)
                return string
            }
            
            if (isRenewing) {
                return context.resources.getString(
                    R.string.renews_text_new,
                    daysText
                )
            }
            
            // Handle "expires today" case
            if (daysLeft == 0L) {
                // Reached only when neither flag is set, so a count of 0 with isRenewing true
                // shows the renews text instead.
                val string: String = context.getString(R.string.expires_today)
                return string.capitalizeFirstLetter()
            }
            
            // For a count of 5 with no flags set, this joins the formatted day text and left_text
            // with one space.
            return String.format("%s %s", daysText, context.resources.getString(R.string.left_text))
        }
    }

}
