/*
 * Encrypts strings with an RSA public key from the Android keystore and returns Base64 text, and
 * reverses this with the matching private key. All key access goes through KeyStoreService:
 * encryption creates the key pair on first use, while decryption only reads an existing one. Each
 * call builds a new Cipher from the shared transformation constant.
 */
package no.mellalin.app.crypto

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import timber.log.Timber

class Crypto(val keyStoreService: KeyStoreService = KeyStoreService()) {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns null for null input, and also when no key exists and creating one fails.
     */
    fun encryptAndBase64Encode(plainData: String?): String? {
        if (plainData == null) {
            return null
        }
        var pubKey = keyStoreService.getPublicKey()
        if (pubKey == null) {
            pubKey = keyStoreService.createPublicKey()
            Timber.d("No existing RSA key pair, creating new")
        } else {
            Timber.d("Using existing RSA key pair, public key: %s", pubKey.encoded)
        }
        if (pubKey != null) {
            // Kotlin encodes with UTF-8 here and String(decrypted) decodes with UTF-8, so the
            // round trip keeps text intact.
            val plain = plainData.toByteArray()
            val encrypted = encrypt(plain, pubKey)
            // Base64.DEFAULT adds line breaks; decodeBase64AndDecrypt also uses DEFAULT, which
            // accepts them.
            val encoded = Base64.encodeToString(encrypted, Base64.DEFAULT)
            return encoded
        }
        return null
    }

    /**
     * Unlike encryption, null input gives an empty string rather than null.
     */
    fun decodeBase64AndDecrypt(encryptedEncoded: String?): String {
        if (encryptedEncoded == null) {
            return ""
        }
        val privateKey = keyStoreService.getPrivateKey()
        val encrypted = Base64.decode(encryptedEncoded, Base64.DEFAULT)
        val decrypted = decrypt(encrypted, privateKey)
        return String(decrypted)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * With ECB and PKCS#1 padding the input must fit in one RSA block: the key size in bytes minus
     * 11.
     */
    private fun encrypt(input: ByteArray, key: PublicKey): ByteArray {
        val cipher = Cipher.getInstance(cipherTransformation)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(input)
    }

    private fun decrypt(input: ByteArray, key: PrivateKey?): ByteArray {
        val cipher = Cipher.getInstance(cipherTransformation)
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher.doFinal(input)
    }
}
