/*
 * Shows top-up products as a scrollable list of themed radio rows, marking only the row whose
 * position equals the selected index, then appends any extra items the caller supplies. The caller
 * owns the selection: a tap only reports the row's index, and the highlight moves only once the
 * caller passes that index back, as the preview does.
 */
package no.mellalin.app.main.mobileplans.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.mobileplans.data.topupProductMocks
import no.mellalin.app.main.mobileplans.topup.singleViewSubtitle
import no.mellalin.app.models.DataType
import no.mellalin.app.models.TopupProduct
import no.mellalin.dna.components.molecules.buttons.radio.RadioRowButton
import no.mellalin.dna.theme.MycallTheme

/**
 * A selectedIndex outside the list's positions, such as -1, leaves every row unselected.
 */
@Composable
fun ProductsListView(
    topupProducts: List<TopupProduct>,
    selectedIndex: Int,
    dataType: DataType,
    onClickListItem: (index: Int) -> Unit,
    additionalItem: LazyListScope.() -> Unit = {}
) {
    MycallTheme {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 30.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(topupProducts) { index, topupProduct ->
                val text = singleViewSubtitle(
                    topupProduct = topupProduct,
                    dataType = dataType,
                    context = LocalContext.current
                )

                RadioRowButton(
                    title = text,
                    selected = selectedIndex == index,
                    onClick = { onClickListItem(index) }
                )
            }

            // Extra items join the same LazyColumn after the products, so they share its padding
            // and 8 dp spacing; by default nothing is added.
            additionalItem()
        }
    }
}

@Preview
@Composable
fun ProductsListViewPreview() {
    // Index 1 highlights the second mock product at start; each tap stores the new index, which
    // redraws the list.
    var viewState by remember { mutableIntStateOf(1) }

    ProductsListView(
        topupProducts = topupProductMocks(),
        selectedIndex = viewState,
        dataType = DataType.Data(),
        onClickListItem = { index -> viewState = index }
    )
}
