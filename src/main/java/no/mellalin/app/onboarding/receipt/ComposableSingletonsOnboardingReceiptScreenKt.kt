/*
 * Holds two composable lambdas that draw the receipt card and the full receipt content, each given
 * the same pair of mock top and bottom summary line lists.
 */
package no.mellalin.app.onboarding.receipt

import androidx.compose.runtime.Composable
import no.mellalin.app.onboarding.summary.summarycard.SummaryLineModel
import no.mellalin.app.onboarding.summary.summarycard.mockReceiptBottomList
import no.mellalin.app.onboarding.summary.summarycard.mockReceiptTopList

internal val `lambda-1`: @Composable () -> Unit = {
    ReceiptCard(SummaryLineModel.mockReceiptTopList(), SummaryLineModel.mockReceiptBottomList())
}

internal val `lambda-2`: @Composable () -> Unit = {
    OnboardingReceiptContent(SummaryLineModel.mockReceiptTopList(), SummaryLineModel.mockReceiptBottomList())
}
