/*
 * Groups topup product lists together with the available countries.
 */
package no.mellalin.app.models

class TopupData (
    val countries: List<Country>,
    val data: List<TopupProduct>,
    val norway: List<TopupProduct>,
    val balance: List<TopupProduct>
)
