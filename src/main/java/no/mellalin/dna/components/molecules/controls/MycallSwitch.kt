/*
 * Wraps the Material 3 Switch in the app's theme colours and shows a check icon in the thumb only
 * while the switch is on. The caller owns the state: the switch draws whatever `checked` value it
 * is given and reports user toggles through onCheckedChange. The enabled and disabled states each
 * have their own palette. A private preview drives an enabled and a disabled switch from one
 * shared state.
 */
package no.mellalin.dna.components.molecules.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.spacings

@Composable
fun MycallSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // remember keeps the same MutableInteractionSource across recompositions, so press and drag
    // state is not lost each time the switch recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // The switch never flips itself. If the caller's onCheckedChange does not update `checked`,
    // the switch stays where it was. When enabled is false, the disabled colours below apply
    // whether or not the switch is checked.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = if (checked) {
            {
                // contentDescription is null, so screen readers treat the check icon as
                // decorative. Sizing it to SwitchDefaults.IconSize keeps it inside the thumb.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                )
            }
        } else {
            // With null thumbContent, the thumb is drawn with no icon while the switch is off.
            null
        },
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = MycallTheme.colors.neutralWhite,
            checkedTrackColor = MycallTheme.colors.statusSuccess,
            checkedIconColor = MycallTheme.colors.statusSuccess,
            uncheckedThumbColor = MycallTheme.colors.neutralWhite,
            uncheckedTrackColor = MycallTheme.colors.supportingLavender,
            uncheckedBorderColor = MycallTheme.colors.supportingLavender,
            uncheckedIconColor = MycallTheme.colors.brandBlueLight,
            disabledCheckedThumbColor = MycallTheme.colors.supportingBlueLilacLight,
            disabledCheckedTrackColor = MycallTheme.colors.supportingMist,
            disabledCheckedIconColor = MycallTheme.colors.supportingMistLight,
            disabledUncheckedThumbColor = MycallTheme.colors.supportingBlueLilacLight,
            disabledUncheckedTrackColor = MycallTheme.colors.supportingMist,
            disabledUncheckedBorderColor = MycallTheme.colors.supportingBlueLilacLight,
            disabledUncheckedIconColor = MycallTheme.colors.brandBlueLight,
        ),
        interactionSource = interactionSource,
    )
}

@PreviewThemes
@Composable
private fun PreviewSwitch() {
    MycallTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(spacings.sm),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(MycallTheme.colors.bgDefault)
                .padding(spacings.sm)
                .fillMaxSize(),
        ) {
            // This state is declared inside the Column and passed to both switches. Toggling the
            // enabled switch therefore also moves the disabled one.
            var checked by remember { mutableStateOf(false) }
            MycallSwitch(
                checked = checked,
                onCheckedChange = { checked = it },
            )
            // The disabled switch gets the same callback, but it cannot be toggled by the user. It
            // only mirrors the shared state.
            MycallSwitch(
                checked = checked,
                onCheckedChange = { checked = it },
                enabled = false,
            )
        }
    }
}
