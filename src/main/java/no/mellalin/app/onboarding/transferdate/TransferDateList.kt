/*
 * Shows a transfer-date picker made of a heading and a select component. The select's header
 * toggles a local expanded flag, and the supplied date strings are passed as options only while
 * that flag is set. Each date is expected as "dd.MM.yyyy" and is shown through
 * toLocalizedDayAndDate, which reformats it with the weekday name or returns a localized error
 * text. Picking an option collapses the menu, then hands the raw string to the caller, who owns
 * the selected value and passes it back in.
 */
package no.mellalin.app.onboarding.transferdate

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.collections.emptyList
import no.mellalin.app.R
import no.mellalin.dna.components.molecules.McSelect
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * Read once on first use, so a later change to the default locale does not reach either formatter.
 */
private val locale by lazy { Locale.getDefault() }
/**
 * SimpleDateFormat parses leniently by default, so "32.01.2024" rolls over to 01.02.2024 instead
 * of failing, and text after a readable date is ignored.
 */
private val inputFormatter by lazy { SimpleDateFormat("dd.MM.yyyy", locale) }
/**
 * "EEEE" gives the full weekday name in the locale, so "05.03.2024" becomes "Tuesday 05.03.2024"
 * in English.
 */
private val outputFormatter by lazy { SimpleDateFormat("EEEE dd.MM.yyyy", locale) }

/**
 * The context is used only to render the error text, which lets this be called outside
 * composition.
 */
fun String.toLocalizedDayAndDate(context: Context): String {
    val parsedDate = try {
        // Throws ParseException when no date can be read from the start of the string, which is
        // turned into null below.
        inputFormatter.parse(this)
    } catch (e: ParseException) {
        null
    }
    return if (parsedDate != null) {
        outputFormatter.format(parsedDate)
    } else {
        // The error text takes the date's place both in the header and in each list item.
        mcString(R.string.onboarding_transfer_date_error_message).render(context)
    }
}

/* -----------------------------------------------------------------------------------------------
 * Composable
 * ---------------------------------------------------------------------------------------------*/

@Composable
fun TransferDateList(
    selectedTransferDate: String?,
    transferDates: List<String>,
    onSelectTransferDate: (String) -> Unit,
) {
    val context = LocalContext.current
    // Starts collapsed and survives recomposition through remember.
    var isDropDownMenuExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SpacingTokens.sm),
            text = mcString(R.string.onboarding_transfer_date_pick_transfer_date).render(),
            style = MycallTheme.typography.regular.xl,
            color = MycallTheme.colors.brandBlue,
        )

        // Options are only shown while the menu is expanded
        val displayedOptions = if (isDropDownMenuExpanded) transferDates else emptyList()

        // Choosing an item closes the menu before notifying the caller. With no selection, the
        // header falls back to the same prompt as the heading.
        McSelect(
            items = displayedOptions,
            onItemSelected = {
                isDropDownMenuExpanded = false
                onSelectTransferDate(it)
            },
            onHeaderClicked = { isDropDownMenuExpanded = !isDropDownMenuExpanded },
            selectedContent = {
                val buttonTitle = selectedTransferDate?.toLocalizedDayAndDate(context)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SpacingTokens.md),
                    text = buttonTitle ?: mcString(R.string.onboarding_transfer_date_pick_transfer_date).render(),
                    style = MycallTheme.typography.regular.xl,
                )
            },
            listItem = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingTokens.md, vertical = SpacingTokens.sm),
                    text = it.toLocalizedDayAndDate(context),
                    style = MycallTheme.typography.regular.xl,
                )
            },
        )
    }
}

@Preview
@Composable
private fun TransferDatesListPreview() {
    MycallTheme {
        // With no selection and no dates, both the heading and the header show the prompt, and
        // expanding lists nothing.
        TransferDateList(selectedTransferDate = null, transferDates = emptyList(), onSelectTransferDate = {})
    }
}
