package no.mellalin.app.main.usage.components

/**
 * Preview group names, so previews of one kind are listed together.
 */
object Group {
    const val BRAND = "Brand"
}
