/*
 * Renders the top-up screen from a TopUpUiState and sends every user action back through a single
 * onClickEvent callback. TopUpScreenContent wraps the screen in a loading container, then shows
 * either the normal layout or an error view, depending on uiState.error. The normal layout stacks
 * the balance, the list of selectable amounts and an order button. Tapping an amount emits
 * AmountSelected, the order button emits PayButtonClicked, and the error view emits
 * RetryButtonClicked. The composables keep no state of their own: the checked row and whether
 * ordering is enabled both come from selectedItem in the state.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.payment.util.NumberFormatter
import no.mellalin.app.ui.components.LoadingContainer
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun TopUpScreenContent(
    uiState: TopUpUiState,
    onClickEvent: (TopUpClickEvent) -> Unit = {}
) {
    LoadingContainer(isLoading = uiState.isLoading) {
        // The error is bound to a local value so the smart cast in the FetchTopUpError branch lets
        // ErrorScreen read its message resource.
        when (val error = uiState.error) {
            null -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = SpacingTokens.xl4, horizontal = SpacingTokens.md),
                    verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Balance(uiState)
                    ListOfAmounts(uiState, onClickEvent)
                    Box(
                        modifier = Modifier.padding(top = SpacingTokens.xl),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Ordering stays disabled until an amount is picked. The click lambda is
                        // remembered with onClickEvent as its key, so a new lambda is made only
                        // when the callback itself changes.
                        MycallFilledButton(
                            text = stringResource(id = R.string.order_txt_normal_case),
                            onClick = remember(onClickEvent) { { onClickEvent(PayButtonClicked) } },
                            enabled = uiState.selectedItem != null
                        )
                    }
                }
            }

            is FetchTopUpError -> ErrorScreen(error, uiState, onClickEvent)
        }
    }
}

/**
 * Shows the error's own string resource and a retry button, which emits RetryButtonClicked so the
 * caller can fetch again.
 */
@Composable
private fun ErrorScreen(
    error: FetchTopUpError,
    state: TopUpUiState,
    onClickEvent: (TopUpClickEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = error.errorResId),
            color = mycallColor().blue,
            style = mycallTextStyle.buttonMediumMedium
        )
        // The outlined retry button takes half the width and is always enabled, whatever the state
        // holds.
        MycallFilledButton(
            modifier = Modifier.fillMaxWidth(.5f),
            text = stringResource(id = R.string.try_again),
            type = MycallButtonDefaults.ButtonType.OUTLINED,
            onClick = remember(onClickEvent) { { onClickEvent(RetryButtonClicked) } },
            enabled = true
        )
    }
}

@Composable
private fun Balance(state: TopUpUiState) {
    // When balance is null, the whole balance block, including its caption, is left out.
    state.balance?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // The balance is formatted with the same price formatter as the amounts, so both read
            // alike.
            Text(
                text = NumberFormatter.formatPrice(it),
                color = mycallColor().blue,
                style = mycallTextStyle.titleExtraLargeMedium
            )
            Text(
                text = stringResource(id = R.string.current_balance),
                color = mycallColor().blue,
                style = mycallTextStyle.buttonMediumMedium
            )
        }
    }
}

/**
 * Lists the amounts as selectable cards under a heading. A row is marked selected when its item
 * equals state.selectedItem.
 */
@Composable
private fun ListOfAmounts(
    state: TopUpUiState,
    onClickEvent: (TopUpClickEvent) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.choose_amount),
            color = mycallColor().blue,
            style = mycallTextStyle.titleExtraLargeNormal
        )
        // Items without an amount are not shown
        state.items.forEach { item ->
            item.amount()?.let {
                // The remember key includes the item, so each row keeps a click lambda that
                // captures its own item. Without that key, a row could send a stale AmountSelected
                // after the list changes.
                TopUpListItem(
                    selected = item == state.selectedItem,
                    amount = it,
                    onClick = remember(onClickEvent, item) { { onClickEvent(AmountSelected(item)) } }
                )
            }
        }
    }
}

/**
 * A single amount card. It has no state of its own: the caller decides whether it is selected and
 * what a tap does.
 */
@Composable
fun TopUpListItem(
    selected: Boolean,
    amount: Double,
    onClick: () -> Unit = {},
) {

    McCard(
        modifier = Modifier.mcShadow(),
        cornerRadius = 8.dp,
        color = mycallColor().white
    ) {
        // clickable comes before padding in the modifier chain, so the 16.dp padding is part of
        // the touch area and the whole card responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The checked or unchecked image shows the selected flag passed in by the caller.
            if (selected)
                CardTextCheckBoxComponents.CheckedImage()
            else
                CardTextCheckBoxComponents.UncheckedImage()
            Text(
                text = NumberFormatter.formatPrice(amount),
                color = mycallColor().blue,
                style = mycallTextStyle.buttonMediumMedium
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview only applies the theme; it draws no screen content.
    MycallTheme {
    }
}
