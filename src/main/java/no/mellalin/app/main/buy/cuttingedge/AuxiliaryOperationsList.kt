/*
 * Renders auxiliary operation rows in a full-width column spaced 10 dp apart, keeping only the
 * first item per nameResId, and passes the clicked item to onAuxOpsClick.
 */
package no.mellalin.app.main.buy.cuttingedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mellalin.app.R

@Composable
fun AuxiliaryOperationsList(
    auxOpsItemsList: List<AuxiliaryOperationsItem>,
    onAuxOpsClick: (AuxiliaryOperationsItem) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Show only the first item for each name resource
        val seenNames = mutableSetOf<Int>()
        // The set and list are plain locals rather than remembered state, so deduplication is
        // redone on every recomposition.
        val distinctList = mutableListOf<AuxiliaryOperationsItem>()
        for (item in auxOpsItemsList) {
            if (seenNames.add(item.nameResId)) { // add returns true if the item was not already in the set
                distinctList.add(item)
            }
        }

        // Input order is kept: for name ids A, B, A the rows shown are A then B, so a later A is
        // never displayed or clickable.
        distinctList.forEach { item ->
            AuxiliaryOperationsListItem(
                item = item,
                onClick = { onAuxOpsClick(it) }
            )
        }
    }
}



@Composable
@MyCallPreviews
private fun Preview() {
    AuxiliaryOperationsList(
        auxOpsItemsList = listOf(
            AuxiliaryOperationsItem(R.string.activate_voucher)
        )
    )
}
