/*
 * Renders the onboarding step where the user picks a SIM option and a delivery address.
 * ChooseSimScreen gets the shared onboarding state holder from Koin, builds the view model with
 * it, starts loading address options once, then hands view state and view-model method references
 * to ChooseSimContent. ChooseSimContent holds no state of its own: it draws from the values passed
 * in and sends every user action back through callbacks. The "onboarding" Koin scope must exist
 * before this screen is composed.
 */
package no.mellalin.app.onboarding.choosesim

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.models.api.Address
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.app.onboarding.choosesim.components.AddressTextField
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxColumn
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxType
import no.mellalin.app.utils.toAddressList
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.info.InfoCard
import no.mellalin.dna.components.molecules.info.InfoCardType
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckboxRow
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Wires Koin and the view model to the stateless content composable.
 */
@Composable
fun ChooseSimScreen() {
    // getScope looks up an existing scope by id rather than creating one, so onboarding must have
    // opened this scope before navigating here.
    val scope = getKoin().getScope("onboarding")
    // Resolved from the onboarding scope instead of the root container, so the view model gets the
    // holder tied to that scope.
    val globalState: OnboardingStateHolder = scope.get()

    // The holder is passed as a creation parameter; koinViewModel reuses an existing view model
    // across recompositions, so this lambda only takes effect when the view model is first
    // created.
    val viewModel: ChooseSimViewModel = koinViewModel { parametersOf(globalState) }
    val scrollState = rememberScrollState()

    // Keyed on Unit, so loading runs when the screen enters composition and not again on
    // recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { viewModel.getAddressOptions() }

    val state = viewModel.viewState
    // Step progress comes from the shared holder, not this screen's view state, and sets the
    // header's current page and page count.
    val steps = viewModel.globalState.state.steps

    // Next is wired to validateFields, so tapping it validates input instead of navigating
    // directly.
    ChooseSimContent(
        onBackPressed = viewModel::onBackPressed,
        viewState = state,
        steps = steps,
        scrollState = scrollState,
        onSelectAddressOption = viewModel::onSelectAddressOption,
        onValueChanged = viewModel::onValueChanged,
        onSelectAddress = viewModel::onSelectAddress,
        onNextTapped = viewModel::validateFields,
        emptyGeoNorwayAddresses = viewModel::emptyGeoNorwayAddresses
    )
}

/**
 * Defaults let previews and tests pass only steps and the callbacks. The same scrollState goes to
 * both the background and the address field, so both work with one scroll container.
 */
@Composable
fun ChooseSimContent(
    onBackPressed: () -> Unit = {},
    viewState: ChooseSimViewState = ChooseSimViewState(),
    scrollState: ScrollState = rememberScrollState(),
    steps: OnboardingSteps,
    onSelectAddressOption: (ChooseSimTextCheckBoxType) -> Unit,
    onValueChanged: (String) -> Unit,
    onSelectAddress: (Address) -> Unit,
    emptyGeoNorwayAddresses: () -> Unit,
    onNextTapped: () -> Unit,
) {
    MycallScaffold(
        content = {
            RegistrationBackground(
                selectedPage = steps.currentStep,
                title = mcString(R.string.onboarding_choose_sim_title),
                numberOfPages = steps.totalSteps,
                scrollState = scrollState,
                onBackClick = onBackPressed,
                content = {
                    CardTextCheckboxRow(
                        modifier = Modifier.height(100.dp),
                        selectedOption = viewState.selectedOption,
                        options = viewState.options,
                        onOptionSelected = {},
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = mcString(R.string.onboarding_choose_sim_delivery_title).render(),
                            modifier = Modifier.fillMaxWidth().align(Alignment.Start),
                            color = MycallTheme.colors.brandBlue,
                            style = MycallTheme.typography.bold.xl2
                        )

                        // A static information card that depends on no view state.
                        InfoCard(
                            type = InfoCardType.INFORMATION,
                            text = mcString(R.string.onboarding_choose_sim_delivery_info).render()
                        )

                        // Selecting a delivery option goes to the view model, and the new
                        // selectedAddressOption then decides below whether the address field
                        // appears.
                        ChooseSimTextCheckBoxColumn(
                            selectedOption = viewState.selectedAddressOption,
                            options = viewState.addressOptions,
                            onSelected = onSelectAddressOption,
                        )

                        // Only the two new-address options show extra input; both share the same
                        // address field.
                        when (viewState.selectedAddressOption) {
                            ChooseSimTextCheckBoxType.CURRENT_ADDRESS -> {
                                // No additional form fields
                            }

                            ChooseSimTextCheckBoxType.NEW_ADDRESS, ChooseSimTextCheckBoxType.NEW_NORWEGIAN_ADDRESS -> {
                                Spacer(modifier = Modifier.height(8.dp))

                                // A null prediction list becomes an empty list, so no suggestions
                                // show until geoNorwayAddresses is filled; focus changes call
                                // emptyGeoNorwayAddresses. The Next button below is enabled only
                                // while viewState.isNextEnabled is true.
                                AddressTextField(
                                    value = viewState.addressText.value,
                                    predictions = viewState.geoNorwayAddresses?.toAddressList() ?: emptyList(),
                                    showError = viewState.addressText.showError,
                                    scrollState = scrollState,
                                    onValueChanged = onValueChanged,
                                    onSelectAddress = onSelectAddress,
                                    onFocusChanged = emptyGeoNorwayAddresses,
                                )
                            }
                        }
                    }

                    MycallFilledButton(
                        text = mcString(R.string.onboarding_next_button).render(),
                        onClick = onNextTapped,
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(top = SpacingTokens.md),
                        enabled = viewState.isNextEnabled,
                    )
                }
            )
        }
    )
}

@Preview
@Composable
private fun ChooseSimScreenPreview() {
    // The content reads MycallTheme colors and typography, so it must be wrapped in the theme.
    MycallTheme {
        ChooseSimScreen()
    }
}
