/*
 * Keeps one composable lambda that renders the email content from freshly built default view state
 * and steps.
 */
package no.mellalin.app.onboarding.email

import androidx.compose.runtime.Composable
import no.mellalin.app.onboarding.OnboardingSteps

object ComposableSingletons {
  // Email content with default state and no-op callbacks.
  internal val lambda1: @Composable () -> Unit = @Composable {
    EmailContent(
      viewState = EmailViewState(),
      steps = OnboardingSteps(),
      onNextTapped = {},
      onEmailChanged = { _, _ -> },
      onBackPressed = {},
    )
  }
}
