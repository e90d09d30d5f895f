/*
 * Renders the payment-method step from an InitialPaymentUiState and has no state of its own. Every
 * user action goes up as an InitialPaymentClickEvent through the one onClickEvent callback. Inside
 * the loading container it shows either an error view with retry and cancel, or the method list,
 * an optional total box and the buy button. A tap only emits PaymentMethodSelected, so the
 * highlight moves only when the caller passes in a new state. TotalSum.Show builds the total box,
 * and two previews feed it stub data.
 */
package no.mellalin.app.payment.ui.initialpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.payment.models.PaymentMethodType
import no.mellalin.app.payment.ui.components.ErrorContent
import no.mellalin.app.payment.ui.initialpayment.model.BuyButtonClicked
import no.mellalin.app.payment.ui.initialpayment.model.CancelButtonClicked
import no.mellalin.app.payment.ui.initialpayment.model.InitialPaymentClickEvent
import no.mellalin.app.payment.ui.initialpayment.model.PaymentMethodSelected
import no.mellalin.app.payment.ui.initialpayment.model.RetryButtonClicked
import no.mellalin.app.payment.ui.initialpayment.model.TotalSum
import no.mellalin.app.payment.util.NumberFormatter
import no.mellalin.app.payment.util.PaymentStub
import no.mellalin.app.ui.components.LoadingContainer
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.theme.MycallTheme

@Composable
fun InitialPaymentScreenContent(
    uiState: InitialPaymentUiState,
    onClickEvent: (InitialPaymentClickEvent) -> Unit = {}
) {
    LoadingContainer(uiState.isLoading) {
        // The error wins over everything else: ErrorContent returns Unit, so the let is non-null
        // and the elvis reaches the Column only when error is null, hiding the list and button.
        uiState.error?.let {
            ErrorContent(
                error = it,
                onRetry = {
                    onClickEvent(RetryButtonClicked)
                }, onCancel = {
                    onClickEvent(CancelButtonClicked)
                })
        } ?: Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 16.dp,
                    vertical = 32.dp
                ), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Full width with Start alignment overrides the outer CenterHorizontally, so rows
            // stretch edge to edge with 8 dp gaps.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                uiState.paymentMethods.forEach {
                    PaymentMethodListItem(
                        selected = it == uiState.selectedPaymentMethod,
                        title = it.title,
                        subtitle = it.subtitle,
                        type = it.type,
                        cardType = it.cardType,
                        onClick = {
                            onClickEvent(PaymentMethodSelected(it))
                        })
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // When totalSum is null the box is skipped, but both spacers still apply, leaving 24 +
            // 54 = 78 dp between the list and the button.
            uiState.totalSum?.let { sum ->
                sum.Show()
            }
            Spacer(modifier = Modifier.height(54.dp))
            // The button is enabled only once a method is chosen, and fillMaxWidth(0.5f) makes it
            // half the Column's inner width.
            MycallFilledButton(
                text = stringResource(R.string.go_to_payment),
                onClick = { onClickEvent(BuyButtonClicked) },
                modifier = Modifier.fillMaxWidth(0.5f),
                enabled = uiState.selectedPaymentMethod != null,
                type = MycallButtonDefaults.ButtonType.PRIMARY_GREEN,
            )
        }
    }
}

@Composable
fun TotalSum.Show() {
    // The title depends only on the subtype: a one-time payment shows the total-to-pay title and a
    // recurring payment the recurring-cost title.
    val titleRes = when (this) {
        is TotalSum.OneTimePayment -> R.string.total_to_pay_title
        is TotalSum.RecurringPayment -> R.string.order_total_recurring_cost_title_text
    }
    // The blue 2 dp border is drawn before padding, so the 16 dp inset falls inside the frame,
    // with the title at the start and the price at the end.
    Row(
        Modifier
            .fillMaxWidth()
            .border(
                2.dp, mycallColor().blue, Shape.roundedCorner8
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(titleRes),
            color = mycallColor().blue,
            style = mycallTextStyle.titleExtraLargeMedium,
        )
        // NumberFormatter.formatPrice receives the raw sum value, for example 199.0 from the
        // previews, and the text shows whatever it returns.
        Text(
            text = NumberFormatter.formatPrice(sum),
            color = mycallColor().blue,
            style = mycallTextStyle.titleExtraLargeMedium,
        )
    }
}


@Composable
private fun Preview() {
    // Nothing is selected here, so this preview shows the buy button disabled beside a one-time
    // total of 199.0.
    val mockData = PaymentStub.initiatePaymentResponse()
    MycallTheme {
        Box(modifier = Modifier.background(mycallColor().lavender), contentAlignment = Alignment.TopStart) {
            InitialPaymentScreenContent(
                InitialPaymentUiState(
                    isLoading = false,
                    totalSum = TotalSum.OneTimePayment(199.0),
                    paymentMethods = mockData.paymentData.methods
                )
            )
        }
    }
}

@Composable
private fun PaymentSelectedPreview() {
    val mockData = PaymentStub.initiatePaymentResponse()
    MycallTheme {
        Box(modifier = Modifier.background(mycallColor().lavender), contentAlignment = Alignment.TopStart) {
            InitialPaymentScreenContent(
                InitialPaymentUiState(
                    isLoading = false,
                    totalSum = TotalSum.OneTimePayment(199.0),
                    paymentMethods = mockData.paymentData.methods,
                    selectedPaymentMethod = mockData.paymentData.methods.first { it.type == PaymentMethodType.NEW_CARD }
                )
            )
        }
    }
}
