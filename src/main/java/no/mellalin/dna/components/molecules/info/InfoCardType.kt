/*
 * Selects an InfoCard's colour pair: information or error styling.
 */
package no.mellalin.dna.components.molecules.info

enum class InfoCardType {
    INFORMATION,
    ERROR,
}
