/*
 * Holds a country list and a search query as two state flows and combines them into searchResults,
 * which re-emits whenever either one changes. Callers push the list with setCountries and each new
 * query with onSearchQueryChange. An empty query passes the whole list through unchanged.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// Filters the list of countries by the current search query
class SearchViewModel : ViewModel() {

    // All the possible search results. Changed via setCountries.
    private val _countries = MutableStateFlow<List<CountryStructure>>(emptyList())
    /**
     * Starts empty, so searchResults shows every country until a query is set.
     */
    private val _searchQuery = MutableStateFlow("")

    /**
     * The combination runs only while something collects it, and it reports an empty list until
     * the first combined value arrives.
     */
    val searchResults: StateFlow<List<CountryStructure>> = combine(
            _countries, _searchQuery
    ) { countries, query ->
        if (query.isNotEmpty()) {
            // filter countries by name, ignoring case
            val filteredList = countries.filter {
                // Matches anywhere in the name, not only at the start, so a query of "land" keeps
                // every name that contains "land".
                it.countryName.contains(query, ignoreCase = true)
            }
            filteredList
        } else {
            countries
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    fun onSearchQueryChange(newQuery: String) {
        viewModelScope.launch {
            _searchQuery.value = newQuery
        }
    }

    fun setCountries(countries: List<CountryStructure>) {
        viewModelScope.launch {
            _countries.value = countries
        }
    }
}
