/*
 * Converts Date values to and from day-month-year text, with or without seconds, and shifts dates
 * by days or hours through Calendar. It also checks whether an ISO-style local timestamp lies
 * ahead of now, and it renders the current instant as a UTC ISO string. All but isInFuture build a
 * fresh formatter on each call.
 */
package no.mellalin.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateHelper {

    fun formattedDateStringWithSeconds(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", norwegianLocale)
        return dateFormat.format(calendar.time)
    }


    fun formattedDateWithSeconds(dateString: String): Date {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", norwegianLocale)
        return dateFormat.parse(dateString)
    }

    fun dateFromDateString(dateString: String): Date {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy")
        return dateFormat.parse(dateString)
    }

    fun formattedDateString(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", norwegianLocale)
        return dateFormat.format(calendar.time)
    }

    /**
     * Calendar.add carries overflow into the month and year, and negative counts step backwards.
     */
    fun Date.addingDays(days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.DATE, days)
        return calendar.time
    }

    fun Date.addHours(hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.HOUR, hours)
        return calendar.time
    }

    private val norwegianLocale: Locale
        get() {
            return Locale("no", "NO")
        }

    private const val MYCALL_TOKEN_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    private val simpleDateFormat = SimpleDateFormat(MYCALL_TOKEN_PATTERN)
    /**
     * Any parse failure yields false instead of throwing, and the text is read in the device time
     * zone.
     */
    fun isInFuture(dateString: String): Boolean{
        return try {
            val inputDate = simpleDateFormat.parse(dateString)
            inputDate?.after(Date()) ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun getCurrentDateTime(): String {
        // The Z is literal text, so it is correct only because the zone is forced to UTC on the
        // next line.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date())
    }


    val norwegianStandardPattern: String
        get() {
            return "dd.MM.yyyy"
        }

}
