/*
 * Holds one composable lambda that shows TransferDateList with three fixed date strings. The
 * tapped date is stored in remembered local state and passed back in as the selection.
 */
package no.mellalin.app.onboarding.transferdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object `ComposableSingletons$TransferDateListKt` {
    // Sample content for TransferDateList that keeps the selected date in local state
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 521103670,
        tracked = false
    ) @Composable {
        // Starts as null, so no date is selected at first; remember keeps the choice across
        // recompositions.
        var selectedDate by remember { mutableStateOf<String?>(null) }
        val dates = listOf("01.10.2025", "02.10.2025", "03.10.2025")
        // The callback stores the tapped date, and the next recomposition passes it back in as
        // selectedTransferDate.
        TransferDateList(
            selectedTransferDate = selectedDate,
            transferDates = dates,
            onSelectTransferDate = { selectedDate = it }
        )
    } as @Composable () -> Unit
}
