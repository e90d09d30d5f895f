/*
 * Tracks the current onboarding step index against a default total of five.
 */
package no.mellalin.app.onboarding

data class OnboardingSteps(
    val currentStep: Int = 0,
    val totalSteps: Int = 5
)
