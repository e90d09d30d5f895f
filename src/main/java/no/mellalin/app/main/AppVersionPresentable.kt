/*
 * Declares the two app-version notices a view can show.
 */
package no.mellalin.app.main

interface AppVersionPresentable {

    fun showVersionBlock(isMaintenance: Boolean)

    fun showVersionSuggestion()
}
