/*
 * Holds a group that may come from a subscription or a top-up source, with accessors that prefer
 * the subscription fields and turn HTML offer texts into styled text.
 */
package no.mellalin.app.main.mobileregionpicker

import androidx.compose.ui.text.AnnotatedString
import no.mellalin.app.utils.AnnotatedStringUtil

data class Group(
    var id: Long? = 0L,
    var subscriptionGroupName: String? = "",
    var topupGroupName: String? = "",
    val hasOffer: Boolean? = false,
    val offerShortText: String? = "",
    val offerLongText: String? = "",
    var subscriptionGroupRank: Int? = 0,
    var topupGroupRank: Int? = 0,
    var groupAttributes : List<GroupAttribute>? = listOf()
) {

    /**
     * Falls back to the top-up name only when the subscription name is null, so an empty string
     * still wins.
     */
    fun groupName() : String? {
        return if (this.subscriptionGroupName == null) this.topupGroupName
        else this.subscriptionGroupName
    }

    fun groupRank() : Int? {
        return if (this.subscriptionGroupRank == null) this.topupGroupRank
        else this.subscriptionGroupRank
    }

    /**
     * Treats a null flag as no offer.
     */
    fun hasOffer() : Boolean {
       return this.hasOffer ?: false
    }

    fun offerShortText() : AnnotatedString {
        return AnnotatedStringUtil.htmlToAnnotatedString(this.offerShortText)
    }

    fun offerLongText() : AnnotatedString {
        return AnnotatedStringUtil.htmlToAnnotatedString(this.offerLongText)
    }

}
