/*
 * Parses date strings in several formats into Joda LocalDate or java Date values, and derives day
 * or minute distances from now. It also builds display text with java.time and Compose resources.
 * isInFuture and daysLeft both go through asLocalDate, which falls back to hyphenated month-name
 * parsing. formatAsUnitLeft turns a minute count, such as one from minutesUntilExpiry, into
 * localized text.
 */
package no.mellalin.app.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import no.mellalin.app.R
import no.mellalin.app.config.Config
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

object DateUtil {
    /**
     * Null or empty text yields today. Patterns are tried in order and the first full match wins.
     * Joda rejects trailing text, so a date followed by a time fails the short pattern and is
     * taken by the last one.
     */
    fun asLocalDate(dateSpec: String?): LocalDate {
        if (dateSpec.isNullOrEmpty()) return LocalDate()

        val dateFormats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd.MM.yyyy",
            "dd.MM.yyyy HH:mm:ss",
        )

        for (format in dateFormats) {
            try {
                return LocalDate.parse(dateSpec, DateTimeFormat.forPattern(format))
            } catch (_: Throwable) {
            }
        }

        // If none of the standard formats work, try custom parsing
        return parseCustomDate(dateSpec)
    }

    /**
     * Expects a day, a month name and a year split by hyphens. For 5-march-2024 the day is 5, the
     * year is 2024, and the month name is read in the device locale, then in English. A failure of
     * the English read propagates, and only the month field of the parsed Date is used.
     */
    private fun parseCustomDate(dateSpec: String): LocalDate {
        val parts = dateSpec.lowercase(Locale.getDefault()).split("-")
        val monthName = parts[1]
        val formatter = SimpleDateFormat("LLLL", Locale.getDefault())
        var month: Date? = null
        try {
            month = formatter.parse(monthName)
        } catch (_: Throwable) {
            month = SimpleDateFormat("LLLL", Locale.ENGLISH).parse(monthName)
        }
        val calendar = Calendar.getInstance()
        if (month != null) {
            calendar.time = month
        }
        // Calendar months are zero-based, Joda months start at 1
        return LocalDate(parts[2].toInt(), calendar[Calendar.MONTH] + 1, parts[0].toInt())
    }


    /**
     * The zone comes from Config, so the text maps to the same instant on any device. Failures are
     * logged and give null.
     */
    fun asDateWithServerTimeZone(dateTimeSpec: String?): Date? {
        if (dateTimeSpec.isNullOrEmpty()) return null
        try {
            val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(Config.timeZoneOfDatesFromServer))
            return simpleDateFormat.parse(dateTimeSpec)
        } catch (ignore: Exception) {
            Timber.e(ignore)
            return null
        }
    }

    /**
     * Long division truncates toward zero: 90 seconds left gives 1, and 30 seconds past gives 0.
     */
    fun minutesUntilExpiry(expiryDateTimeSpec: String?): Int? {
        if (expiryDateTimeSpec.isNullOrEmpty()) return null
        val date = asDateWithServerTimeZone(expiryDateTimeSpec) ?: return null
        val diff = date.time - Date().time
        val minutes = (diff / (60 * 1000)).toInt()
        return minutes
    }

    /**
     * Compares whole days only, so today gives false.
     */
    fun isInFuture(dateSpec: String?): Boolean {
        return try {
            dateSpec?.let { asLocalDate(it).isAfter(LocalDate.now()) } ?: false
        } catch (_: Throwable) {
            Timber.e("${this::class.simpleName} -> Error parsing date")
            false
        }
    }

    fun daysLeft(dateString: String?): Long {
        if (dateString.isNullOrEmpty()) return 0
        return try {
            val dateOfArrangement: Date = asLocalDate(dateString).toDate()
            // Both sides are local midnight. The day count is rounded to whole days, and it is
            // negative for past dates.
            val differenceInMillis: Long = dateOfArrangement.time - dateNowWithoutHours().time
            // Rounding absorbs daylight-saving shifts: a 25-hour span gives 25/24, about 1.04,
            // which rounds to 1 day.
            Math.round(differenceInMillis / TimeUnit.DAYS.toMillis(1).toDouble())
        } catch (_: Throwable) {
            Timber.e("${this::class.simpleName} -> Error parsing date")
            0
        }
    }

    /**
     * The input must match the pattern exactly, or DateTimeParseException is thrown.
     */
    fun getMonthFromDate(dateString: String): String {
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
        val outputPattern = "MMMM yyyy"

        val inputFormatter = DateTimeFormatter.ofPattern(inputPattern, Locale.getDefault())
        val outputFormatter = DateTimeFormatter.ofPattern(outputPattern, Locale.getDefault())

        val date = LocalDateTime.parse(dateString, inputFormatter)
        return outputFormatter.format(date)
    }

    fun getDayNameMonthAndDayFromDate(dateString: String): String {
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
        val outputPattern = "EEEE dd.MM"

        val inputFormatter = DateTimeFormatter.ofPattern(inputPattern, Locale.getDefault())
        val outputFormatter = DateTimeFormatter.ofPattern(outputPattern, Locale.getDefault())

        val date = LocalDateTime.parse(dateString, inputFormatter)
        return outputFormatter.format(date)
    }

    /**
     * Formatting and then reparsing at day precision drops the time, leaving local midnight today.
     */
    private fun dateNowWithoutHours(): Date {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val date = Date()
        try {
            return simpleDateFormat.parse(simpleDateFormat.format(date))
        } catch (e: Exception) {
            return Date()
        }
    }

    private fun norskStandard(): SimpleDateFormat {
        return SimpleDateFormat("dd.MM.yyyy")
    }

    fun dateNowString(): String {
        val date = Date()
        try {
            return norskStandard().format(date)
        } catch (e: Exception) {
            return "N/A"
        }
    }

    /**
     * Minutes round to hours and hours to days, half up. For 1410 minutes, 23.5 rounds to 24
     * hours, which fails the hours branch and shows 1 day. Negative counts stay in minutes.
     */
    @Composable
    fun formatAsUnitLeft(minutes: Int): String {
        val hours = (minutes / 60.0).roundToInt()
        val days = (hours / 24.0).roundToInt()
        val str = when {
            minutes < 60 -> minutesText(minutes)
            hours < 24 -> hoursText(hours)
            else -> daysText(days)
        }
        return "$str ${stringResource(id = R.string.left_text)}"
    }


    /**
     * The count both selects the plural form and fills the placeholder.
     */
    @Composable
    private fun daysText(days: Int): String = pluralStringResource(R.plurals.n_days, days, days)

    @Composable
    private fun hoursText(hours: Int): String = pluralStringResource(R.plurals.n_hours, hours, hours)

    @Composable
    private fun minutesText(minutes: Int): String =
        pluralStringResource(R.plurals.n_minutes, minutes, minutes)

}
