/*
 * Holds one composable lambda that shows TransferDateContent with three fixed dates, step 1 of 3,
 * and callbacks that do nothing.
 */
package no.mellalin.app.onboarding.transferdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import no.mellalin.app.onboarding.OnboardingSteps

internal object `ComposableSingletons$TransferDateScreenKt` {
    // Sample content for TransferDateContent with fixed dates and no-op callbacks
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = -1488145825,
        tracked = false
    ) @Composable {
        // Only transferDates is given here, and the view state is built once for each composition
        // of this lambda.
        val viewState = TransferDateViewState(
            transferDates = listOf("01.10.2025", "02.10.2025", "03.10.2025")
        )
        val steps = OnboardingSteps(currentStep = 1, totalSteps = 3)

        // Because both callbacks are empty, selecting a date or tapping next never changes
        // viewState.
        TransferDateContent(
            viewState = viewState,
            steps = steps,
            onSelectTransferDate = {},
            onNextTapped = {}
        )
    } as @Composable () -> Unit
}
