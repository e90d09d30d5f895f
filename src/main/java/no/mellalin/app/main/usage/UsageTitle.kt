package no.mellalin.app.main.usage

import androidx.annotation.StringRes
import no.mellalin.app.R

/**
 * Maps a usage category code to its title string, with unknown codes falling back to a generic
 * title.
 */
object UsageTitle {
	@StringRes
	fun titleResId(category: String): Int =
		when (category) {
			"MORO" -> R.string.minutes_title
			"MO" -> R.string.minutes_norway_title
			"SMSMMS" -> R.string.sms_mms_title
			"GPRS" -> R.string.data_title
			else -> R.string.unknown_usage_title
		}
}
