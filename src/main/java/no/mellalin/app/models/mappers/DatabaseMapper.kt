/*
 * Declares a two-way conversion contract between a stored type D and a model type E.
 */
package no.mellalin.app.models.mappers

interface DatabaseMapper<D, E> {
    fun mapFromDatabase(entity: D) : E
    fun mapToDatabase(product: E): D
}
