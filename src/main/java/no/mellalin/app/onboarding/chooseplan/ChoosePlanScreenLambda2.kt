/*
 * Builds a composable that renders ChoosePlanContent for the EU group, with mock products under a
 * fixed group name and five callbacks that do nothing.
 */
package no.mellalin.app.onboarding.chooseplan

import androidx.compose.runtime.Composable
import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.models.SubscriptionProducts
import no.mellalin.app.models.mock.mockList
import no.mellalin.app.onboarding.OnboardingSteps

internal val ChoosePlanScreenLambda2: @Composable () -> Unit =
    @Composable {
        // This group becomes selectedOption in the view state below.
        val group = SubscriptionProductGroup.Group.EU
        // euPlans receives this bundle, whose name is a literal and whose products come from
        // mockList.
        val products = SubscriptionProducts(
            groupName = "Mycall EU+",
            products = SubscriptionProduct.mockList(),
        )
        // The options keep their default and loading is off; only the group and products vary.
        ChoosePlanContent(
            ChoosePlanViewState(selectedOption = group, isLoading = false, euPlans = products),
            OnboardingSteps(1, 3),
            {},
            {},
            {},
            {},
            {},
        )
    }
