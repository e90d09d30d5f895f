/*
 * Builds the scrollable list of rows that describe a mobile plan product, shown under its
 * included-countries block. ProductDescription turns its inputs into text rows, each drawn by
 * ProductVariantItemView, and adds an offer card at the end. Which rows appear depends on the
 * flags passed in and on fields of the optional GroupAttribute.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.mobileregionpicker.GroupAttribute
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.utils.AnnotatedStringUtil

/**
 * Rows appear in a fixed order: included countries, the four variants, the USP list, fixed plan
 * texts, conditional roaming and rollover rows, then the offer card.
 */
@Composable
fun ProductDescription(
    isHighlighted: Boolean,
    groupName: String?,
    attribute: GroupAttribute?,
    countryCode: String?,
    showOffer: Boolean,
    offerTextHtml: String,
    variant1: CharSequence?,
    variant2: CharSequence?,
    variant3: CharSequence?,
    variant4: CharSequence?,
    requiredUSPList: List<String>,
    hasRolloverMinutes: Boolean,
    includedForeignCountryText: String
) {
    // The column scrolls on its own and puts 10dp between rows, so the caller does not need to add
    // spacing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 4.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Box(
            modifier = Modifier.padding(
                horizontal = 24.dp
            ),
            contentAlignment = Alignment.TopStart
        ) {
            IncludedCountries(
                productGroupAttributeIncl = attribute,
                productGroupCountry = countryCode,
                productGroupName = groupName,
                includedForeignCountryText = includedForeignCountryText
            )
        }

        // Each non-null variant adds one row, in order 1 to 4, and a null variant adds no row.
        variant1?.let {
            ProductVariantItemView(it)
        }

        variant2?.let {
            ProductVariantItemView(it)
        }

        variant3?.let {
            ProductVariantItemView(it)
        }

        variant4?.let {
            ProductVariantItemView(it)
        }

        // Each USP string becomes one row in list order, and an empty list adds none.
        requiredUSPList.filterNotNull().forEach {
            ProductVariantItemView(it)
        }
        // These two rows are always shown, whatever the inputs.
        ProductVariantItemView(stringResource(id = R.string.norway_unlimited_card_title))
        ProductVariantItemView(stringResource(id = R.string.product_group_norway_unlimited_subtitle3))

        // A null attribute makes this check false, so the roaming row is hidden.
        if (attribute?.rlah == true) {
            ProductVariantItemView(stringResource(id = R.string.subscription_included_roam_like_home))
        }
        // Both the caller's flag and the attribute must allow minute rollover, and a null
        // attribute hides the row.
        if (hasRolloverMinutes && attribute?.rolloverMin == true) {
            ProductVariantItemView(
                text = stringResource(id = R.string.subscription_included_minutes_rollover),
                isHighlighted = isHighlighted
            )
        }
        // The data rollover row is always shown, unlike the minutes row above.
        ProductVariantItemView(
            text = stringResource(id = R.string.subscription_included_data_rollover),
            isHighlighted = isHighlighted
        )
        // The offer card needs both flags to be true, and its HTML is converted to styled text
        // first.
        if (showOffer && isHighlighted) {
            OfferTextCard(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                text = AnnotatedStringUtil.htmlToAnnotatedString(offerTextHtml),
            )
        }
    }
}

@Composable
private fun Preview() {
    // With attribute set to null here, the roaming and minute rollover rows do not render, while
    // the offer card does.
    Box(modifier = Modifier.background(color = mycallColor().lavender), contentAlignment = Alignment.TopStart) {
        ProductDescription(
            isHighlighted = true,
            groupName = "Group name",
            attribute = null,
            countryCode = "NO",
            showOffer = true,
            offerTextHtml = "offer html",
            variant1 = "asd",
            variant2 = "asd",
            variant3 = "as123",
            variant4 = "sdfasads",
            requiredUSPList = listOf(),
            hasRolloverMinutes = false,
            includedForeignCountryText = "600"
        )
    }
}
