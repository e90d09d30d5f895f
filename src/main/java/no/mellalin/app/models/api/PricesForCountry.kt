package no.mellalin.app.models.api

import com.squareup.moshi.Json

/**
 * Call and message prices for a single country.
 */
data class PricesForCountry(

    var id: Long = 0L

) {

    // COUNTRY_ID
    @Json(name = "COUNTRY_ID") var countryId: Int? = null
    // COUNTRY_NAME
    @Json(name = "COUNTRY_NAME") var countryName: String? = null
    // COUNTRY_CODE
    @Json(name = "COUNTRY_CODE") var countryCode: String? = null
    // STANDARD_LANDLINE
    @Json(name = "STANDARD_LANDLINE") var standardLandline: Double? = null
    // STANDARD_MOBILE
    @Json(name = "STANDARD_MOBILE") var standardMobile: Double? = null
    // STANDARD_SMS
    @Json(name = "STANDARD_SMS") var standardSms: Double? = null
    // STANDARD_STARTFEE
    @Json(name = "STANDARD_STARTFEE") var standardStartfee: Double? = null
    // STANDARD_MMS
    @Json(name = "STANDARD_MMS") var standardMms: Double? = null
    // NORWAY_LANDLINE
    @Json(name = "NORWAY_LANDLINE") var norwayLandline: Double? = null
    // NORWAY_MOBILE
    @Json(name = "NORWAY_MOBILE") var norwayMobile: Double? = null
    // NORWAY_SMS
    @Json(name = "NORWAY_SMS") var norwaySms: Double? = null
    // NORWAY_MMS
    @Json(name = "NORWAY_MMS") var norwayMms: Double? = null
    // NORWAY_STARTFEE
    @Json(name = "NORWAY_STARTFEE") var norwayStartfee: Double? = null
    // POSTPAID_LANDLINE
    @Json(name = "POSTPAID_LANDLINE") var postpaidLandline: Double? = null
    // POSTPAID_MOBILE
    @Json(name = "POSTPAID_MOBILE") var postpaidMobile: Double? = null
    // POSTPAID_SMS
    @Json(name = "POSTPAID_SMS") var postpaidSms: Double? = null
    // POSTPAID_STARTFEE
    @Json(name = "POSTPAID_STARTFEE") var postpaidStartfee: Double? = null
    // GLOBAL_LANDLINE
    @Json(name = "GLOBAL_LANDLINE") var globalLandline: Double? = null
    // GLOBAL_MOBILE
    @Json(name = "GLOBAL_MOBILE") var globalMobile: Double? = null
    // GLOBAL_SMS
    @Json(name = "GLOBAL_SMS") var globalSms: Double? = null
    // GLOBAL_MMS
    @Json(name = "GLOBAL_MMS") var globalMms: Double? = null
    // GLOBAL_STARTFEE
    @Json(name = "GLOBAL_STARTFEE") var globalStartfee: Double? = null
    // ISINCLUDED_PKG
    @Json(name = "ISINCLUDED_PKG") var isincludedPkg: String? = null
    // REGION_ID
    @Json(name = "REGION_ID") var regionId: Int? = null
    // LINK_KEY
    @Json(name = "LINK_KEY") var linkKey: String? = null

}
