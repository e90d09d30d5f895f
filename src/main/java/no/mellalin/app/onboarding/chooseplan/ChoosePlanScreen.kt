/*
 * Builds the onboarding step where the user picks a plan group and a product. ChoosePlanScreen
 * takes the shared onboarding holder from the "onboarding" Koin scope, passes it to
 * ChoosePlanViewModel, and starts a one-time plan load. It then hands the view model's state to
 * ChoosePlanContent, along with lambdas that forward each user action back to the view model.
 * ChoosePlanContent keeps no state of its own and draws everything from ChoosePlanViewState and
 * OnboardingSteps, so the previews can drive it with fixed data.
 */
package no.mellalin.app.onboarding.chooseplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.models.mock.mockList
import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.app.models.SubscriptionProductGroup.Group
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.app.onboarding.chooseplan.component.ChoosePlanProductList
import no.mellalin.app.onboarding.chooseplan.component.ChoosePlanTopContent
import no.mellalin.app.onboarding.chooseplan.component.ChoosePlanTotalPrice
import no.mellalin.app.onboarding.chooseplan.component.IncludedCountriesBottomSheet
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

@Composable
fun ChoosePlanScreen() {
    // Koin throws if no scope with id "onboarding" has been created, so an earlier step must open
    // it first. The same holder instance is injected into the view model and also read directly
    // below for step progress.
    val onboardingViewModel = getKoin().getScope("onboarding").get<OnboardingStateHolder>()
    // parametersOf hands the holder to the view model's definition. koinViewModel ties the
    // instance to the current ViewModelStoreOwner, so recomposition reuses it rather than building
    // a new one.
    val viewModel = koinViewModel<ChoosePlanViewModel>(parameters = { parametersOf(onboardingViewModel) })

    // Load the available plans once when the screen enters composition
    LaunchedEffect(Unit) {
        // The Unit key stops recomposition from restarting the effect, but leaving and re-entering
        // composition runs the load again.
        viewModel.getMobilePlanGroups()
    }

    // Each callback is wrapped in a lambda, so ChoosePlanContent never sees the view model and
    // stays usable with stub handlers.
    ChoosePlanContent(
        viewState = viewModel.viewState,
        steps = onboardingViewModel.state.steps,
        onBackPressed = { viewModel.onBackPressed() },
        onOptionTapped = { viewModel.onOptionTapped(it) },
        onToggleBottomSheet = { viewModel.toggleBottomSheet() },
        onProductTapped = { viewModel.onProductTapped(it) },
        onNextTapped = { viewModel.onNextTapped() },
    )
}

/**
 * The step indicator comes from steps.currentStep out of steps.totalSteps. Everything below the
 * top content goes into RegistrationBackground's content slot in declaration order: the list, the
 * price, the button, then the sheet.
 */
@Composable
fun ChoosePlanContent(
    viewState: ChoosePlanViewState,
    steps: OnboardingSteps,
    onBackPressed: () -> Unit,
    onOptionTapped: (Group) -> Unit,
    onToggleBottomSheet: () -> Unit,
    onProductTapped: (SubscriptionProduct) -> Unit,
    onNextTapped: () -> Unit,
) {
    MycallScaffold {
        RegistrationBackground(
            title = mcString(R.string.onboarding_choose_plan_subtitle),
            selectedPage = steps.currentStep,
            numberOfPages = steps.totalSteps,
            onBackClick = onBackPressed,
            topContent = {
                ChoosePlanTopContent(
                    title = mcString(R.string.onboarding_choose_plan_title).render(),
                    selectedOption = viewState.selectedOption,
                    options = viewState.options,
                    onOptionTapped = onOptionTapped,
                    onSeeMoreTapped = { onToggleBottomSheet() },
                    isExpanded = viewState.isLoading,
                )
            },
            content = {
                when(viewState.selectedOption) {
                    // When EU is selected but euPlans is still null, a 100dp spacer holds space
                    // for the list. Norway gets no such placeholder, and any other group or a null
                    // selection renders nothing here.
                    Group.EU -> if (viewState.euPlans != null) {
                        // The selected product is passed in so the list can mark it. Taps go up
                        // through onProductTapped, which lets the view model change
                        // selectedProduct.
                        ChoosePlanProductList(
                            products = viewState.euPlans.products,
                            product = viewState.selectedProduct,
                            onProductTapped = { onProductTapped(it) },
                        )
                    } else {
                        Spacer(modifier = Modifier.height(100.dp))
                    }
                    Group.NORWAY -> if (viewState.norwayPlans != null) {
                        ChoosePlanProductList(
                            products = viewState.norwayPlans.products,
                            product = viewState.selectedProduct,
                            onProductTapped = { onProductTapped(it) },
                        )
                    }
                    else -> {}
                }

                if (viewState.selectedProduct != null) {
                    // The name joins the product group and its data string with one space. The row
                    // appears only once a product is selected, on either tab.
                    ChoosePlanTotalPrice(
                        price = viewState.selectedProduct.currentPrice,
                        productName = "${viewState.selectedProduct.productGroup} ${viewState.selectedProduct.getDataString()}"
                    )
                }

                MycallFilledButton(
                    text = mcString(R.string.onboarding_next_button).render(),
                    onClick = { onNextTapped() },
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(top = SpacingTokens.md),
                    enabled = viewState.isNextEnabled
                )

                if (viewState.isBottomSheetVisible) {
                    // Both "see more" and dismissing the sheet call the same toggle, so they flip
                    // a single visibility flag.
                    IncludedCountriesBottomSheet(
                        countries = viewState.includedEuCountriesString,
                        onDismiss = onToggleBottomSheet,
                    )
                }
            },
        )
    }
}

/**
 * Only isLoading is set, so every other field takes ChoosePlanViewState's defaults; the indicator
 * shows step 5 of 12.
 */
@Preview
@Composable
private fun ChoosePlanLoadingPreview() {
    MycallTheme {
        ChoosePlanContent(
            steps = OnboardingSteps(
                currentStep = 5,
                totalSteps = 12,
            ),
            viewState = ChoosePlanViewState(
                isLoading = true,
            ),
            onBackPressed = {},
            onOptionTapped = {},
            onToggleBottomSheet = {},
            onProductTapped = {},
            onNextTapped = {},
        )
    }
}

/**
 * norwayPlans is not passed, so the Norway list shows only if its default is non-null. The
 * total-price row still renders from the first mock product.
 */
@Preview
@Composable
private fun ChoosePlanPreview() {
    MycallTheme {
        ChoosePlanContent(
            steps = OnboardingSteps(
                currentStep = 5,
                totalSteps = 12,
            ),
            viewState = ChoosePlanViewState(
                isLoading = false,
                options = listOf(
                    Group.NORWAY,
                    Group.EU,
                ),
                selectedOption = Group.NORWAY,
                selectedProduct = SubscriptionProduct.mockList().first(),
            ),
            onBackPressed = {},
            onOptionTapped = {},
            onToggleBottomSheet = {},
            onProductTapped = {},
            onNextTapped = {},
        )
    }
}
