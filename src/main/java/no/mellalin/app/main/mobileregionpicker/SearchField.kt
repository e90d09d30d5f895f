/*
 * A search box for the region picker: a single-line, white TextField with rounded corners, no
 * underline and a blue search icon in front. The caller owns the text. Each keystroke goes to
 * onValueChange, and only a new searchText passed back in changes what is shown.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor

/**
 * Single-line search input; the keyboard's action key is Search and runs keyboardActions.onSearch.
 * Whatever onValueChange returns is ignored.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    searchText: String,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Any
) {
    // This is a controlled field: if the caller does not update searchText, the character just
    // typed disappears. Since the IME action is Search, onSearch is the only callback in
    // keyboardActions the keyboard's action key triggers.
    TextField(
        value = searchText,
        onValueChange = { onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = mycallColor().blue) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = keyboardActions,
        shape = Shape.roundedCorner8,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = mycallColor().white,
            unfocusedContainerColor = mycallColor().white,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )
}
