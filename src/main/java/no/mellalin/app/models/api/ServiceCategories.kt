/*
 * Pairs an id defaulting to 0L with a required categories string.
 */
package no.mellalin.app.models.api

data class ServiceCategories(

    var id: Long = 0L,

    val categories: String

) {

}
