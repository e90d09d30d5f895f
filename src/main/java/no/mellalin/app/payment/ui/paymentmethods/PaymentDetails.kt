/*
 * Shows a person's saved payment methods in a vertically scrolling column inside a loading
 * container. An empty-state prompt appears when the list is empty. Otherwise an "active" group and
 * an "other" group are shown, with each entry drawn by PaymentDetailsContent. User actions go up
 * unchanged through the three callbacks, and the empty-state add action calls onReplaceCard with
 * true.
 */
package no.mellalin.app.payment.ui.paymentmethods

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.payment.models.CardType
import no.mellalin.app.ui.components.MycallLoadingContainer

@Composable
fun PaymentDetails(
    baseUiState: BaseUiState,
    @StringRes titleId: Int?,
    paymentMethods: PaymentMethodUiState?,
    onReplaceCard: (isFirstCard: Boolean) -> Unit,
    onDeleteCard: (cardId: String) -> Unit,
    onCancelVipps: (agreementId: String) -> Unit,
) {
    // Only the Loading state counts as loading, so Initial and any other state draw the content.
    val isLoading = baseUiState is BaseUiState.Loading
    // The title is null when no string id is given, and it is passed to the container as its
    // onError argument.
    val title = titleId?.let { stringResource(id = it) }
    MycallLoadingContainer(isLoading = isLoading, onError = title) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When paymentMethods is null, this check is false, so the else branch runs. Both
            // ?.let blocks there then skip, and the column stays blank instead of showing the
            // empty-state prompt.
            if (paymentMethods?.isEmpty() == true) {
                // Adding from the empty state reports isFirstCard = true.
                NoPaymentMethodsComposable(onAddNew = { onReplaceCard(true) })
            } else {
                // The active group, label included, appears only when an active method exists.
                paymentMethods?.activePaymentMethod?.let {
                    PaymentDetailsGroup(
                        label = stringResource(id = R.string.active_payment_method)
                    ) {
                        PaymentDetailsContent(
                            uiPaymentMethod = it,
                            onReplaceCard = onReplaceCard,
                            onDeleteCard = onDeleteCard,
                            onCancelVipps = onCancelVipps,
                        )
                    }
                }
                // A non-null but empty list still calls PaymentDetailsGroup, so the label is drawn
                // with no entries under it.
                paymentMethods?.otherPaymentMethods?.let {
                    PaymentDetailsGroup(
                        label = stringResource(id = R.string.other_payment_methods)
                    ) {
                        it.forEachIndexed { index, paymentMethodUiModel ->
                            if (index > 0) {
                                // The spacer goes only between entries, so three entries get two
                                // 18dp gaps.
                                Spacer(modifier = Modifier.height(18.dp))
                            }
                            PaymentDetailsContent(
                                uiPaymentMethod = paymentMethodUiModel,
                                onReplaceCard = onReplaceCard,
                                onDeleteCard = onDeleteCard,
                                onCancelVipps = onCancelVipps,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // Initial is not Loading, so the preview draws one Vipps agreement in the active group and one
    // VISA card under other methods.
    PaymentDetails(
        baseUiState = BaseUiState.Initial,
        titleId = null,
        paymentMethods = PaymentMethodUiState(
            activePaymentMethod = PaymentMethodUiModel.Vipps(
                agreementUrl = "",
            ),
            otherPaymentMethods = listOf(
                PaymentMethodUiModel.BankCard(
                    ticket = "",
                    type = CardType.VISA,
                    mask = "**** 1234",
                    expiry = "12/25",
                    isRecurring = false,
                )
            ),
        ),
        onReplaceCard = {},
        onDeleteCard = {},
        onCancelVipps = {},
    )
}
