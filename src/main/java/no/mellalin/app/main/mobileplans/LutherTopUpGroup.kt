/*
 * Pairs a group name with its top-up products; equality is by reference.
 */
package no.mellalin.app.main.mobileplans

class LutherTopUpGroup(
        val groupName: String,
        val products: List<LutherTopupProduct>
)
