/*
 * Previews a header and two menu items in the theme without a DropdownMenu around them, so they
 * show without opening a popup.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.runtime.Composable

import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.theme.MycallTheme

@PreviewThemes
@Composable
fun PreviewDropdownMenuComponents() {
    MycallTheme {
        DropdownMenuComponents.Header(header = "Options")
        DropdownMenuComponents.DefaultMenuItem(
            text = "Edit",
            onClick = {},
            enabled = true,
            startIcon = null,
            endIcon = null,
        )
        DropdownMenuComponents.DefaultMenuItem(
            text = "Share",
            onClick = {},
            enabled = true,
            startIcon = null,
            endIcon = null,
        )
    }
}
