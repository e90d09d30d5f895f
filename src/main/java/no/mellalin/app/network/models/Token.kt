/*
 * Holds an access and refresh token pair with expiry strings, a scope string, a subscriber hash
 * and an MFA flag, and can be sent as a Parcel. The validity checks pass the expiry strings to
 * DateHelper.isInFuture. The scope checks look for substrings in scopeValue. updated returns a
 * copy with a new scope, and all other fields are carried over.
 */
package no.mellalin.app.network.models

import android.os.Parcel
import android.os.Parcelable
import no.mellalin.app.utils.DateHelper

class Token(
    var accessToken: String?,
    val accessTokenExpires: String?,
    var refreshToken: String?,
    val refreshTokenExpires: String?,
    var scopeValue: String?,
    var subscriberIDHash: String?,
    private var REQUIRESMFA: Any?
) : Parcelable {

    /**
     * Reads in the exact order that writeToParcel writes. The MFA flag uses readValue because it
     * may hold a String or a Number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Token::class.java.classLoader)
    )

    /**
     * Valid needs a non-empty token, a non-empty expiry, and an expiry that DateHelper.isInFuture
     * accepts.
     */
    fun isValid(): Boolean {
        return !(accessToken.isNullOrEmpty() || accessTokenExpires.isNullOrEmpty()) && DateHelper.isInFuture(accessTokenExpires.orEmpty())
    }
    fun valid(): Boolean {
        return isValid()
    }
    fun isRefreshTokenValid(): Boolean {
        // A null refresh expiry counts as invalid.
        return refreshTokenExpires?.let { DateHelper.isInFuture(refreshTokenExpires) } ?: false
    }
    fun isUserToken() : Boolean {
        return scopeValue != null && this.scopeValue!!.contains("mcuser")
    }
    fun isMixitCustomer() : Boolean {
        println("Scope: " + this.scopeValue)
        return scopeValue != null && this.scopeValue!!.contains("mixit")
    }
    /**
     * Copies every field except scopeValue, which is replaced even when the new value is null.
     */
    fun updated(scopeValue: String?): Token {
        println("ScopeValue: $scopeValue")
        return Token(this.accessToken, this.accessTokenExpires,
            this.refreshToken, this.refreshTokenExpires, scopeValue, this.subscriberIDHash, this.REQUIRESMFA)
    }
    // The MFA flag may arrive either as a string or as a number
    val requiresMFA: Boolean
        get() {
            // For example, "1", 1, 1L and 1.0 give true, while "1.0", "true" and null give false.
            return when (this.REQUIRESMFA) {
                is String -> this.REQUIRESMFA as String == "1"
                is Number -> (this.REQUIRESMFA as Number).toDouble() == 1.0
                else -> false
            }
        }

    val isIncorrect: Boolean
               get() {
                    return when {
                          // Both markers are substring matches, so any scope that contains either
                          // text counts as incorrect.
                          this.scopeValue != null && (this.scopeValue!!.contains("IncorrectCodeUser")) -> true
                          this.scopeValue != null && (this.scopeValue!!.contains("InvalidCode")) -> true
                          else -> false
                        }
                }

    /**
     * The write order must match the read order in the Parcel constructor, or the fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(accessTokenExpires)
        parcel.writeString(refreshToken)
        parcel.writeString(refreshTokenExpires)
        parcel.writeString(scopeValue)
        parcel.writeString(subscriberIDHash)
        parcel.writeValue(REQUIRESMFA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            return Token(parcel)
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }
}
