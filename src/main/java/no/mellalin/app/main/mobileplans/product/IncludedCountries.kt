/*
 * Chooses which included-country card to show for a mobile product by matching the product group
 * name against the variant enum. The EU_PLUS branch turns the group attribute's comma-separated
 * codes into full names for an expandable card. Other branches turn a single code or fixed text
 * into one card. A group that matches no variant falls back to the product country code, and shows
 * nothing when that code is null.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.mobileregionpicker.GroupAttribute
import no.mellalin.app.utils.CountryUtil

@Composable
fun IncludedCountries(
    productGroupAttributeIncl : GroupAttribute?,
    productGroupName: String?,
    productGroupCountry: String?,
    includedForeignCountryText: String
) {

    // The match is exact and case-sensitive, so a name missing from the enum gives null and falls
    // through to the else branch.
    when(IncludedCountriesVariant.entries.find { it.groupName == productGroupName }) {
        IncludedCountriesVariant.EU_PLUS -> {
            // A null attribute gives an empty list, so the expandable card is still shown.
            val includedMinutesCountries = productGroupAttributeIncl?.includedMinutesCountriesLong().orEmpty()
            IncludedCountriesCardExpandable(expanded = includedMinutesCountries, modifier = Modifier)

        }
        IncludedCountriesVariant.GLOBAL -> {
            // When the country is null, the card shows the prefix text followed by a trailing
            // space.
            IncludedCountryCard(text = "$includedForeignCountryText ${productGroupCountry?.let { CountryUtil.countryCodeToName(it) } ?: ""}")
        }
        IncludedCountriesVariant.NORGE -> {
            IncludedCountryCard(text = CountryUtil.countryCodeToName("NO"))
        }
        IncludedCountriesVariant.UKRAINE -> {
            // The last word of the group name is the country
            IncludedCountryCard(text = IncludedCountriesVariant.UKRAINE.groupName.split(" ").last())
        }
        else -> {
            productGroupCountry?.let { IncludedCountryCard(text = CountryUtil.countryCodeToName(it)) }
        }
    }
}

/**
 * Splits on "," only, so "GB, US, CA" gives "GB", " US" and " CA", and the leading spaces are
 * passed to countryCodeToName.
 */
private fun GroupAttribute.includedMinutesCountriesLong(): List<String> =
    incl?.split(",")?.map { CountryUtil.countryCodeToName(it) }.orEmpty()

@Preview
@Composable
private fun Preview() {
    Column(modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The preview renders one card per variant, all with the same sample data.
        IncludedCountriesVariant.entries.forEach {
            IncludedCountries(GroupAttribute(null,
                "incl",
                "GB, US, CA",
                true,
                true),
                productGroupName = it.groupName,
                productGroupCountry = "NO",
                includedForeignCountryText = "")
        }
    }
}
