/*
 * Shows a searchable list of countries. A search field is the first item of a lazy column, with
 * one row per entry in searchResults after it, and the whole list sits inside a loading container
 * driven by the loading flag. Typing, or pressing the keyboard's search action, sends the current
 * text up through onSearchQueryChange and scrolls back to the top. The caller owns the results and
 * supplies new ones. A tapped row reports its position in searchResults, not its id.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.mellalin.app.ui.components.LoadingContainer
import no.mellalin.app.ui.theme.Margin
import no.mellalin.app.ui.theme.mycallColor

/**
 * The query text lives only in this function's remembered state, so the caller receives each value
 * but cannot set, clear or prefill the field.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    searchResults: List<CountryStructure>,
    loading: Boolean,
    onSearchQueryChange: (String) -> Unit = {},
    onClick: (index: Int) -> Unit = {}
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        var searchText by remember { mutableStateOf("") }

        LoadingContainer(loading) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = Margin.toolbarToContent,
                    end = 16.dp,
                    bottom = 56.dp
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                reverseLayout = false,
                state = listState
            ) {
                item {
                    Box(modifier = Modifier.padding(horizontal = 8.dp), contentAlignment = Alignment.TopStart) {
                        // The actions are rebuilt only when one of these keys changes. searchText
                        // is not a key, but it is read through its state delegate when the action
                        // runs, so the latest text is still sent.
                        val keyboardActions = remember(onSearchQueryChange, keyboardController, focusManager, coroutineScope, listState) {
                            KeyboardActions(onSearch = {
                                onSearchQueryChange(searchText)
                                keyboardController?.hide()
                                focusManager.clearFocus()
                                coroutineScope.launch(Dispatchers.Main) {
                                    // The search field is item 0, so this brings the field back
                                    // into view together with the first results.
                                    listState.animateScrollToItem(0)
                                }
                            })
                        }

                        val onValueChange = remember(onSearchQueryChange, coroutineScope, listState) {
                            { value: String ->
                                searchText = value
                                // Every keystroke already reports a query, so the search action
                                // re-sends the same text and mainly hides the keyboard and clears
                                // focus.
                                onSearchQueryChange(searchText)
                                coroutineScope.launch(Dispatchers.Main) {
                                    listState.animateScrollToItem(0)
                                }
                            }
                        }

                        SearchField(
                            modifier = Modifier,
                            searchText = searchText,
                            keyboardActions = keyboardActions,
                            onValueChange = onValueChange
                        )
                    }
                    // The spacer is part of the first item, so this 32dp gap comes on top of the
                    // 4dp item spacing.
                    Spacer(Modifier.height(32.dp))
                }
                // Rows are keyed by each entry's id, and LazyColumn rejects duplicate keys, so ids
                // in searchResults must be unique. A null picture is passed on as an empty string.
                items(
                    searchResults.size,
                    key = { index -> searchResults[index].id },
                ) { index ->
                    CountryListItem(
                        searchResults[index].picture ?: "",
                        searchResults[index].countryName,
                        index,
                        onClick
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.background(mycallColor().lavender), contentAlignment = Alignment.TopStart) {
        // Twenty-one identical entries fill the list to show the scrolling layout.
        SearchScreen(
            searchResults = (0..20).map { CountryStructure(countryCode = "NO") },
            loading = false
        )
    }
}

/**
 * Shows the screen with no results while loading is true.
 */
@Preview
@Composable
private fun LoadingPreview() {
    Box(modifier = Modifier.background(mycallColor().lavender), contentAlignment = Alignment.TopStart) {
        SearchScreen(
            searchResults = listOf(),
            loading = true
        )
    }
}
