/*
 * A Material 3 alert dialog with the app's blue button text, whose icon comes from a drawable
 * resource id. The dialog keeps no visibility state of its own: the caller shows it by composing
 * it and hides it by no longer composing it.
 */
package no.mellalin.app.main.mobileplans.topup

import androidx.annotation.DrawableRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import no.mellalin.app.ui.theme.mycallColor

/**
 * Alert dialog with an icon, a title, a text and two buttons; the dismiss button and a tap
 * outside both report onDismissRequest.
 */
@Composable
fun MCDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    title: String,
    text: String,
    confirmButtonText: String,
    dismissButtonText: String,
    @DrawableRes icon: Int,
) {
    // The icon has a null content description, so accessibility services skip it.
    AlertDialog(
        icon = { Icon(painter = painterResource(id = icon), contentDescription = null) },
        title = { Text(text = title) },
        text = { Text(text = text) },
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmation) {
                // Confirm only calls onConfirmation; closing the dialog afterwards is left to the
                // caller.
                Text(text = confirmButtonText, color = mycallColor().blue)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = dismissButtonText, color = mycallColor().blue)
            }
        }
    )
}
