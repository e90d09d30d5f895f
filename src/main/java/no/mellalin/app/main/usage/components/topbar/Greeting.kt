/*
 * Builds a top-bar greeting from a localized salutation and an optional name, shown in the theme's
 * extra-large title style and blue colour.
 */
package no.mellalin.app.main.usage.components.topbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun Greeting(name: String?) {
    val hiText = stringResource(R.string.hi_txt)

    // Only null drops the comma and name: with the salutation "Hi", the name Ann gives "Hi, Ann!",
    // null gives "Hi!", and an empty name still yields "Hi, !".
    val annotatedString = if (name != null) "$hiText, $name!" else "$hiText!"

    val nameTextStyle = mycallTextStyle.titleExtraLarge
    val nameTextColor = mycallColor().blue

    Text(text = annotatedString,
         color = nameTextColor,
         style = nameTextStyle,
         modifier = Modifier.padding(end = 12.dp))
}

@Preview
@Composable
private fun NameContentPreview() {
    Greeting("John Doe")
}
