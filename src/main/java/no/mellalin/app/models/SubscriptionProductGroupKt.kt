/*
 * Expands an attribute's comma-separated country codes into country names.
 */
@file:JvmName("SubscriptionProductGroupKt")

package no.mellalin.app.models

import no.mellalin.app.utils.CountryUtil

fun SubscriptionProductGroupAttribute.includedMinutesCountriesLong(): String? {
    // A null list stays null; split does not trim, so spaces after commas reach the lookup, and
    // names are rejoined with ", ".
    return includedCountriesLong?.let { countries ->
        countries.split(",").joinToString { c -> CountryUtil.countryCodeToName(c) }
    }
}
