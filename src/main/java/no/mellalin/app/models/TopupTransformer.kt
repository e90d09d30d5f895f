/*
 * Finds a product component for an internal description by replacing its parenthesised segment
 * with "all" and taking the first match.
 */
package no.mellalin.app.models

import no.mellalin.app.utils.remoteconfig.ProductComponentService

class TopupTransformer {
    
    companion object {
        
        fun productComponentFor(internalDescription: String): ProductComponentService.Component? {
            return try {
                // Replace the parenthesised part, brackets included, with "all"
                val startIndex = internalDescription.indexOf("(")
                val endIndex = internalDescription.indexOf(")")
                // For "Data (5GB) EU" the search name is "Data all EU"; without both brackets,
                // substring throws and the catch returns null.
                val searchableName = internalDescription.replace(internalDescription.substring(IntRange(startIndex, endIndex)), "all")

                ProductComponentService.getOriginalComponent(searchableName, internalDescription)?.firstOrNull()
            } catch (ignored: Throwable) {
                null
            }
        }
    }
}
