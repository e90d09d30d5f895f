/*
 * Renders a Material 3 switch in theme colours, with a preview of its four states. The caller owns
 * the checked value: the switch only reports the requested new value through onToggle. It stays
 * where it is until the caller passes a changed checked back in.
 */
package no.mellalin.dna.components.atoms.switch_

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme

@Composable
fun MycallSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    onToggle: (Boolean) -> Unit,
) {
    // Every state keeps a white thumb and a transparent border, so only the track colour marks the
    // state. The track is success green when checked and lavender when unchecked. It is light grey
    // when disabled, checked or not, so a disabled switch shows its position by the thumb alone.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = MycallTheme.colors.neutralWhite,
        checkedTrackColor = MycallTheme.colors.statusSuccess,
        checkedBorderColor = Color.Transparent,

        uncheckedThumbColor = MycallTheme.colors.neutralWhite,
        uncheckedTrackColor = MycallTheme.colors.supportingLavender,
        uncheckedBorderColor = Color.Transparent,

        disabledUncheckedThumbColor = MycallTheme.colors.neutralWhite,
        disabledUncheckedTrackColor = MycallTheme.colors.neutralGreyLight,
        disabledUncheckedBorderColor = Color.Transparent,

        disabledCheckedThumbColor = MycallTheme.colors.neutralWhite,
        disabledCheckedTrackColor = MycallTheme.colors.neutralGreyLight,
        disabledCheckedBorderColor = Color.Transparent,
    )
    // Each toggle is forwarded as the new checked value. While enabled is false, the Switch
    // ignores taps and onToggle is not called.
    Switch(
        checked = checked,
        onCheckedChange = { onToggle(it) },
        enabled = enabled,
        colors = colors
    )
}

@Preview
@Composable
private fun MycallSwitchPreview() {
    MycallTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MycallTheme.colors.neutralWhite)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // These four calls cover every combination of checked and enabled.
            MycallSwitch(checked = false, enabled = true, onToggle = {})
            MycallSwitch(checked = true, enabled = true, onToggle = {})
            MycallSwitch(checked = false, enabled = false, onToggle = {})
            MycallSwitch(checked = true, enabled = false, onToggle = {})
        }
    }
}
