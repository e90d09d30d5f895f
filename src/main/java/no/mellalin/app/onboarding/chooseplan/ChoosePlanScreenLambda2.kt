package no.mellalin.app.onboarding.chooseplan

import androidx.compose.runtime.Composable
import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.models.SubscriptionProducts
import no.mellalin.app.models.mock.mockList
import no.mellalin.app.onboarding.OnboardingSteps

internal val ChoosePlanScreenLambda2: @Composable () -> Unit =
    @Composable {
        val group = SubscriptionProductGroup.Group.EU
        // Items come from the mock list, so this renders without live product data.
        val products = SubscriptionProducts(
            group = "Mycall EU+",
            items = SubscriptionProduct.mockList(),
        )
        // The two middle state arguments stay null and false; only the group and products vary.
        ChoosePlanContent(
            ChoosePlanViewState(group, null, false, products),
            OnboardingSteps(1, 3),
            {},
            {},
            {},
            {},
            {},
        )
    }
