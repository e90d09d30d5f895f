/*
 * Holds a composable lambda that renders SummaryContent with a state built from mock top and
 * bottom summary lines, OnboardingSteps(1, 5), and six empty callbacks.
 */
package no.mellalin.app.onboarding.summary

import androidx.compose.runtime.Composable
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.app.onboarding.summary.summarycard.SummaryLineModel
import no.mellalin.app.onboarding.summary.summarycard.mockBottomList
import no.mellalin.app.onboarding.summary.summarycard.mockTopList

internal val `lambda-1`: @Composable () -> Unit = {
    SummaryContent(
        SummaryViewState(SummaryLineModel.mockTopList(), SummaryLineModel.mockBottomList()),
        OnboardingSteps(1, 5),
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
