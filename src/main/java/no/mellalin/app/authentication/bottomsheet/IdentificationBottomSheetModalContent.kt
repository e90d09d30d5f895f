package no.mellalin.app.authentication.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Bottom sheet content that shows the identification verification step.
 */
@Composable
fun ColumnScope.IdentificationBottomSheetModalContent() {
    // The ColumnScope receiver means callers must invoke this inside a Column.
    IdentificationVerificationBottomSheet()
}
