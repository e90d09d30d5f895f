package no.mellalin.app.network

import com.squareup.moshi.Json

/**
 * These are the objects that are parsed from the body of the responses.
 */
class MCResponse {

    class SMSCodeResponse(val code: Int, val message: String)

    /** The most common status response */
    open class Status {
    @Json(name = "STATUS") private var status: String? = null
        @Json(name = "MESSAGE") private var message: String? = null

        /**
         * A missing STATUS field counts as not ok, because null never equals "200".
         */
        fun isOk(): Boolean = status == "200"
        /**
         * Missing fields are read as empty strings rather than null.
         */
        fun getStatus() : String = status.orEmpty()
        fun getMessage() : String = message.orEmpty()
    }

    class AuthStatus(@Json(name = "SCOPEVALUE") val scopeValue: String?) : Status() {
        @Json(name = "subscriberIDHash") private var subscriberIDHash: String? = null
        @Json(name = "USERID") private var userId: String? = null

        fun getSubscriberIDHash() : String = subscriberIDHash.orEmpty()
    }

    /** Message status object from individual messages - remember to check isOk on the object */
    class MessageStatus : Status() {
        @Json(name = "DESCRIPTION") private var description: String? = null

        /**
         * Unlike the other getters, this returns null when DESCRIPTION is absent.
         */
        fun getDescription() : String? = description
    }

    /** Status type object for Revoke calls.
     * This object holds no values of its own.
     */
    class RevokeStatus : Status()
}
