/*
 * Accumulates PricesForCountry entries in insertion order, keeping duplicates; getAll exposes the
 * live backing list.
 */
package no.mellalin.app.models.api

class PricesForCountryList {

    private var countries = mutableListOf<PricesForCountry>()

    fun add(prices: PricesForCountry){
        countries.add(prices)
    }

    fun getAll(): List<PricesForCountry> { return countries }

}
