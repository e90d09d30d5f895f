/*
 * Each variant holds the exact product group name that selects it.
 */
package no.mellalin.app.main.mobileplans.product

enum class IncludedCountriesVariant(val groupName: String) {
    EU_PLUS("MyCall EU+"),
    GLOBAL("MyCall Global"),
    NORGE("MyCall Norge"),
    UKRAINE("Mycall Ukraine");
}
