/*
 * Feeds countries into SearchViewModel and renders its filtered searchResults through
 * SearchScreen; query edits go back to the model, and a tapped row reports its country code to
 * onCountrySelected.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun CountryListScreenContent(
    modifier: Modifier = Modifier,
    model: SearchViewModel = viewModel(),
    isLoading: Boolean,
    onCountrySelected: (String) -> Unit = {},
    countries: List<CountryStructure>
) {
    // Collection pauses below the started lifecycle state, and each new list recomposes the
    // screen.
    val searchResults by model.searchResults.collectAsStateWithLifecycle()

    // Keyed on countries, so the model is refilled only when a non-equal list arrives, not on each
    // recomposition.
    LaunchedEffect(countries) {
        model.setCountries(countries)
    }

    // onClick indexes the model's current searchResults, so the index must refer to the filtered
    // list.
    SearchScreen(
        modifier = modifier,
        searchResults = searchResults,
        loading = isLoading,
        onSearchQueryChange = { model.onSearchQueryChange(it) },
        onClick = { index -> onCountrySelected(model.searchResults.value[index].countryCode) },
    )
}

@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(top = 16.dp)
    ) {
        // Three sample codes exercise the list with loading off.
        CountryListScreenContent(
            isLoading = false,
            countries = listOf(
                CountryStructure(countryCode = "RS"),
                CountryStructure(countryCode = "UA"),
                CountryStructure(countryCode = "PL"),
            )
        )
    }

}
