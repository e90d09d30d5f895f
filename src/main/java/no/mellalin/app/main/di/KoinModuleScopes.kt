package no.mellalin.app.main.di

/**
 * Centralized scope names for Koin modules.
 */
object KoinModuleScopes {
    /**
     * Each value must stay unique, since equal strings name the same Koin scope.
     */
    const val IDENTIFICATION = "identification"
    const val IDENTIFICATION_BOTTOM_SHEET = "identification_bottom_sheet"
    const val ONBOARDING = "onboarding"
}
