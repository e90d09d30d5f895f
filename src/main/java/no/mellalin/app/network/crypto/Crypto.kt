/*
 * Both methods hand back the given string unchanged; decoding turns null into an empty string.
 */
package no.mellalin.app.network.crypto

class Crypto   {

    fun decodeBase64AndDecrypt(encryptedEncoded: String?): String {
        if (encryptedEncoded == null) return ""
        return encryptedEncoded
    }

    fun encryptAndBase64Encode(plainData: String): String {
        return plainData
    }
}
