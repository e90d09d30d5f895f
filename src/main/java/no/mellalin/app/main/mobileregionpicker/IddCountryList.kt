/*
 * Room entity for table country_list; with id 0, Room generates the key on insert.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "country_list")
data class IddCountryList(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    val countryCodeSelection: String,
)
