package no.mellalin.dna.components.molecules.buttons.regular

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Interactive preview content for the outlined button: clicking toggles its enabled state.
 */
internal object ComposableSingletonsMycallOutlinedButtonKt {
    /**
     * The flag is kept with remember so it survives recomposition. It starts false, and its negation
     * is passed as enabled.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val disabledPreview = remember { androidx.compose.runtime.mutableStateOf(false) }
        Column(
            modifier =
                androidx.compose.ui.Modifier
                    .background(Color.White)
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Half the column's width, centred by the column's alignment. Each click flips the
            // flag, which recomposes the button with the new enabled value.
            MycallOutlinedButton(
                text = "Next",
                enabled = !disabledPreview.value,
                onClick = { disabledPreview.value = !disabledPreview.value },
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(0.5f),
            )
        }
    }
}
