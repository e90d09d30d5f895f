/*
 * Shows a mobile plan tab as a vertical column: the subscription details block is always drawn,
 * and a pending-subscription card follows only when the state holds one. Each field of
 * SubscriptionState and each callback is passed straight through to these two child composables.
 */
package no.mellalin.app.main.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.subscription.components.content.PendingSubscription
import no.mellalin.app.main.subscription.components.content.SubscriptionDetails
import no.mellalin.app.models.api.userproduct.UserProduct

/**
 * Every callback defaults to a no-op, so callers may pass only the actions they handle.
 */
@Composable
fun MobilePlanTabContent(
    uiState: SubscriptionState,
    onDetailsClick: () -> Unit = {},
    onRenewClick: () -> Unit = {},
    onPendingAction: (String, UserProduct) -> Unit = { _, _ -> },
    onUsageSelected: (Double) -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(22.dp),
    ) {
        SubscriptionDetails(
            products = uiState.subscriptions,
            isProductSubscriptionAlsoPaused = uiState.isPrepaid == true,
            productDisplayName = uiState.subscriptionTitle,
            usages = uiState.included,
            messagePackage = uiState.overUsage,
            prefixUsageMaxConsumption = uiState.pendingSubscription,
            isKontantProduct = uiState.renewStatus,
            goListTopUpPackages = onDetailsClick,
            goListCallingCredits = onRenewClick,
            goShowCustomTopUpScreen = onUsageSelected,
        )
        // When there is no pending subscription, the column holds just the details block, so no
        // 22dp gap is added after it.
        if (uiState.pendingSubscription != null)
            PendingSubscription(
                userProduct = uiState.pendingSubscription,
                onAction = onPendingAction
            )
    }
}
