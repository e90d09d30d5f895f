/*
 * Pairs a numeric id with top-up categories kept as a single string.
 */
package no.mellalin.app.models.api

data class TopUpCategories(
    var id: Long = 0,
    val categories: String
)
