/*
 * Moshi adapter that maps Date to and from JSON strings through DateHelper; a null value passes
 * through as null in both directions.
 */
package no.mellalin.app.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date
import no.mellalin.app.utils.DateHelper

class NorwegianDateTimeAdapter {

    @ToJson
    fun toJson(value: Date?): String? {
        return value?.let {
            return DateHelper.formattedDateString(it)
        }
    }

    @FromJson
    fun fromJson(value: String?) : Date? {
        return value?.let {
            DateHelper.dateFromDateString(it)
        }
    }
}
