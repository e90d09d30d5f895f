/*
 * Holds the immutable state of the summary screen; every flag starts false and both line lists
 * stay empty until generateSummary fills them.
 */
package no.mellalin.app.onboarding.summary

import no.mellalin.app.onboarding.summary.summarycard.SummaryLineModel

data class SummaryViewState(
    val summaryLinesTop: List<SummaryLineModel> = emptyList(),
    val summaryLinesBottom: List<SummaryLineModel> = emptyList(),
    val isYellowPagesChecked: Boolean = false,
    val isTermsChecked: Boolean = false,
    val isNextEnabled: Boolean = false,
    val isAuthenticationSheetVisible: Boolean = false
)
