/*
 * Builds the subscription screen: a loading wrapper around a full-size lavender surface that holds
 * a mobile-plan tab, a products tab and a stop-renewal confirmation dialog. One remembered boolean
 * links them: the plan tab's renew action sets it, the dialog shows while it is true, and both
 * dialog buttons clear it. Confirming sends the pending subscription's product id to the caller,
 * and the other tab actions pass straight through to the caller's callbacks.
 */
package no.mellalin.app.main.subscription

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.mobileplans.topup.MCDialog
import no.mellalin.app.main.subscription.components.content.mockUserProduct
import no.mellalin.app.main.usage.mockedData
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.ui.components.MycallLoadingContainer
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun SubscriptionScreenContent(
    list: List<UserProduct>?,
    uiState: SubscriptionState,
    onOpenMobilePlans: () -> Unit = {},
    onOpenBuyTab: () -> Unit = {},
    onConfirmStopRenewal: (String) -> Unit = { _ -> },
    onPendingSubscriptionClicked: (String, UserProduct) -> Unit = { _, _ -> },
    onClickPackageProduct: (UserProduct) -> Unit = {},
    onClickOverUsage: (Double) -> Unit = {}
) {
    // Kept with remember so the flag outlives recompositions; it is local to this composable and
    // is not saved across activity recreation.
    val showStopRenewalDialog = remember { mutableStateOf(false) }
    MycallLoadingContainer(
        isLoading = uiState.isLoading
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = mycallColor().lavender
        ) {

            // The dialog needs both a pending subscription and the flag; with no pending
            // subscription, setting the flag shows nothing.
            uiState.pendingSubscription?.let {pendingSubscription ->
                if (showStopRenewalDialog.value) {
                    StopRenewalSubscriptionDialog(
                        showStopRenewalDialog,
                        userProductName = pendingSubscription.productDesc
                    ) {
                        // Runs after the dialog has already cleared the flag, so the dialog closes
                        // whether or not the caller's handler changes the state.
                        onConfirmStopRenewal(pendingSubscription.productId)
                    }
                }
            }

            SubscriptionTabScreen(
                mobilePlanTab = {
                    MobilePlanTabContent(
                        uiState = uiState,
                        onRenewClick = {
                            showStopRenewalDialog.value = true
                        },
                        onDetailsClick = onOpenMobilePlans,
                        onPendingAction = onPendingSubscriptionClicked,
                        onUsageSelected = onClickOverUsage
                    )
                },
                productsTab = {
                    ProductsTabContent(
                        list,
                        onClickPackageProduct,
                        onEmptyClick = onOpenBuyTab
                    )
                }
            )
        }
    }
}

/**
 * Shows the screen with mock data and isLoading false, so the tabs render instead of the loading
 * state.
 */
@Preview
@Composable
private fun Preview() {
    SubscriptionScreenContent(
        list = listOf(mockUserProduct),
        uiState = SubscriptionState(
            pendingSubscription = mockUserProduct,
            currentProductId = "1103",
            subscriptions = mockedData,
            subscriptionTitle = "MyCall EU+ 1GB",
            included = listOf(
                "Minute rollover",
                "Data rollover",
                "Roam like home",
                "Unlimited SMS & minutes in Norway",
                "Unlimited SMS & MMS to the world",
            ),
            isPrepaid = true,
            isLoading = false,
            renewStatus = true
        )
    )
}

/**
 * The caller owns showDialog, and the dialog resets it to false on both confirm and dismiss;
 * userProductName is passed as the argument of the stop-renewal message string.
 */
@Composable
fun StopRenewalSubscriptionDialog(
    showDialog: MutableState<Boolean>,
    userProductName: String,
    onConfirmStopRenewal: () -> Unit
) {
    MCDialog(
        onConfirmation = {
            showDialog.value = false
            onConfirmStopRenewal()
        },
        onDismissRequest = {
            showDialog.value = false
        },
        title = stringResource(R.string.stop_renewal_title),
        text = stringResource(R.string.stop_renewal_message, userProductName),
        confirmButtonText = stringResource(R.string.stop_renewal_ok),
        dismissButtonText = stringResource(android.R.string.cancel),
        icon = McIcon.ALERT.drawable
    )
}
