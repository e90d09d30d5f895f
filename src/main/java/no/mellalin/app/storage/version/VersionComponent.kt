/*
 * Shows the app version as a transparent, centered text button. Tapping it copies the version
 * string to the clipboard and shows a short toast confirming the copy. Both texts are resolved
 * from string resources on each composition and captured by the click lambda.
 */
package no.mellalin.app.storage.version

import android.widget.Toast
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import no.mellalin.app.R
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun VersionComponent() {
    val clipboardManager = LocalClipboardManager.current
    // The version number is a format argument to the app_version_text resource, so both the shown
    // and the copied text are the formatted resource string, not the bare number.
    val appVersion = stringResource(id = R.string.app_version_text, "3.0.2")
    // Formatted from appVersion, so the toast wording contains exactly the text that was copied.
    val copiedAppVersionText =
        stringResource(id = R.string.copied_app_version_text, appVersion)
    val context = LocalContext.current
    Button(
        onClick = {
            clipboardManager.setText(AnnotatedString(appVersion))
            Toast.makeText(context, copiedAppVersionText, Toast.LENGTH_SHORT ).show()
        },
        modifier = Modifier
            .navigationBarsPadding(),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        content = {
            Text(
                text = appVersion,
                color = mycallColor().textBlack,
                style = mycallTextStyle.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    )
}

@Preview
@Composable
fun VersionComponentPreview() {
    VersionComponent()
}
