/*
 * Conditional modifier helpers and a themed shadow. Each onCondition builds a new chain from the
 * chosen block, starting from an empty Modifier, and appends it with then, so the receiver's
 * existing elements stay first.
 */
package no.mellalin.dna.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import no.mellalin.dna.theme.MycallTheme

@Composable
fun Modifier.onCondition(
    condition: Boolean,
    block: @Composable Modifier.() -> Modifier
): Modifier = then(
    if (condition) {
        block(Modifier)
    } else {
        // A false condition appends the empty Modifier, which leaves the receiver chain unchanged.
        Modifier
    }
)

fun Modifier.onCondition(
    condition: Boolean,
    onTrue: Modifier.() -> Modifier,
    onFalse: Modifier.() -> Modifier
): Modifier = then(
    if (condition) {
        onTrue(Modifier)
    } else {
        onFalse(Modifier)
    }
)

@Composable
fun Modifier.mycallShadow(): Modifier = shadow(
    elevation = 30.dp,
    spotColor = MycallTheme.colors.shadowBlue,
)
