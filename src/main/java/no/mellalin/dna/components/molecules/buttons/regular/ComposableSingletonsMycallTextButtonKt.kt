/*
 * Builds a preview column of three MycallTextButton calls, each given the style from a different
 * MycallButtonDefaults.Size function. The composable is stored as a lambda property of an object,
 * so it is created once when the object initializes and is reused.
 */
package no.mellalin.dna.components.molecules.buttons.regular

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Preview content showing the text button in its small, medium and large sizes.
 */
internal object ComposableSingletonsMycallTextButtonKt {
    /**
     * Background comes before padding, so the white also fills the 16dp padding area; children are
     * centered and sit 16dp apart.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            modifier =
                androidx.compose.ui.Modifier
                    .background(Color.White)
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Click handlers are empty, so tapping changes no state; buttons stack top to bottom
            // in declaration order.
            MycallTextButton(
                text = "Back",
                onClick = { },
                style = MycallButtonDefaults.Size.sm(),
            )
            MycallTextButton(
                text = "Next",
                onClick = { },
                style = MycallButtonDefaults.Size.md(),
            )
            MycallTextButton(
                text = "Done",
                onClick = { },
                style = MycallButtonDefaults.Size.lg(),
            )
        }
    }
}
