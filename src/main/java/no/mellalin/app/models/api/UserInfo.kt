/*
 * Holds a Moshi-decoded customer profile stamped with its creation second, so callers can check
 * how old it is and use the cell phone as user id and validity test.
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.capitalizeFirstLetterInAllWords

data class UserInfo(
    var id: Long = 0
) {

    @Json(name = "SUBSCRIBERID")
    var subscriberId: String = ""

    @Json(name = "CUSTOMER_FIRSTNAME")
    var firstName: String = ""

    @Json(name = "CUSTMER_LASTNAME")
    var lastName: String = ""

    @Json(name = "CUSTOMER_EMAIL")
    var email: String? = ""

    @Json(name = "CELLPHONE")
    var cellPhone: String = ""

    @Json(name = "CUSTOMER_ADDRESS1")
    var address: String? = ""

    @Json(name = "CUSTOMER_CITY")
    var city: String? = ""

    @Json(name = "CUSTOMER_ZIP")
    var zipCode: String? = ""

    @Json(name = "PAYMENTMETHOD")
    var paymentMethod: String? = ""

    @Json(name = "CUSTOMER_BIRTHDAY")
    var birthday: String? = ""

    // Creation time in Unix seconds
    var timestamp: Long = currentTimestamp()

    /**
     * E.g. created at second 1000 and read at 1090, this gives 90.
     */
    fun dataAgeInSeconds() = (currentTimestamp() - timestamp)

    fun userId() = StringUtil.nullToEmpty(cellPhone)

    /**
     * True only when a cell phone is set, so the default empty string counts as invalid.
     */
    fun isValid() = !(cellPhone.isNullOrEmpty())

    /**
     * An empty first or last name still leaves the joining space.
     */
    fun fullName() = "${firstName.capitalizeFirstLetterInAllWords()} ${lastName.capitalizeFirstLetterInAllWords()}"

    private fun currentTimestamp() = System.currentTimeMillis() / 1000
}
