/*
 * Builds a sample dropdown menu column: a header, two custom rows passed as content to
 * BaseMenuItem, then three DefaultMenuItem entries that differ only in which icon is given.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import no.mellalin.dna.R

@Composable
fun MenuItemsContent() {
    Column {
        DropdownMenuComponents.Header(header = "Menu header")
        // The trailing lambda must supply a RowScope receiver, because SomethingRowContent and
        // DarkModeRowContent are RowScope extensions.
        DropdownMenuComponents.BaseMenuItem(onClick = { }
        ) {
            SomethingRowContent()
        }
        DropdownMenuComponents.BaseMenuItem(onClick = {}) {
            DarkModeRowContent()
        }

        DropdownMenuComponents.DefaultMenuItem(
            text = "Eat Fish",
            onClick = { },
            startIcon = R.drawable.ic_close
        )
        DropdownMenuComponents.DefaultMenuItem(text = "Go back", onClick = { })
        // The icon goes in endIcon here, unlike the startIcon above.
        DropdownMenuComponents.DefaultMenuItem(
            text = "Favorite",
            onClick = { },
            endIcon = R.drawable.ic_close
        )
    }
}
