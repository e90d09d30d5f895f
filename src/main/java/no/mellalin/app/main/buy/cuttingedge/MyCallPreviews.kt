package no.mellalin.app.main.buy.cuttingedge

/**
 * Marks the previews of the buy screen's components. Like the design system's preview
 * annotations, it declares no members.
 */
annotation class MyCallPreviews
