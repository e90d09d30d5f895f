/*
 * Manages one RSA key pair in the Android keystore, stored under a fixed alias. Each instance
 * loads the keystore once when it is constructed. createPublicKey generates the pair through
 * KeyCreator only when the alias is absent. getPublicKey reads the public key from the alias's
 * certificate, and getPrivateKey reads the private key entry. Callers try getPublicKey first and
 * create on null, as Crypto does.
 */
package no.mellalin.app.crypto

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import timber.log.Timber

class KeyStoreService {
    /**
     * A KeyStore must be loaded before use; passing null means no file stream, since this provider
     * keeps keys in the system store.
     */
    val keyStore: KeyStore = KeyStore.getInstance(securityProvider).apply {
        load(null)
    }.also { keyStore ->
        Timber.d("KeyStore loaded: %s", keyStore)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun createPublicKey(): PublicKey? {
        val keyPair: KeyPair? = if (!keyStore.containsAlias(entryAlias)) {
            KeyCreator.createAsymmetricKey(
                entryAlias,
                securityProvider
            ).apply {
                // apply is inline, so this return leaves createPublicKey itself.
                if (this == null) {
                    Timber.e("Could not create RSA keypair")
                    return null
                }
            }
        } else {
            Timber.w("RSA keypair already created for entry alias \"%s\"", entryAlias)
            // If the pair already exists this returns null instead of its key; use getPublicKey to
            // read it.
            null
        }
        return keyPair?.public
    }

    @Throws(KeyStoreException::class)
    fun getPublicKey(): PublicKey? {
        var publicKey: PublicKey? = null
        if (keyStore.containsAlias(entryAlias)) {
            keyStore.getCertificate(entryAlias).apply {
                publicKey = this.publicKey
            }
        } else {
            Timber.d("No public key for alias \"%s\" (not created?)", entryAlias)
        }
        return publicKey
    }

    fun getPrivateKey(): PrivateKey? {
        var privateKey: PrivateKey? = null
        if (keyStore.containsAlias(entryAlias)) {
            Timber.d("Keystore has entry with alias %s", entryAlias)
            if (keyStore.entryInstanceOf(entryAlias, KeyStore.PrivateKeyEntry::class.java)) {
                Timber.d("Entry with alias %s is an instance of a PrivateKeyEntry", entryAlias)
                // The null password works because keys in this keystore have no password.
                privateKey = keyStore.getKey(entryAlias, null) as PrivateKey
            } else {
                Timber.d("Entry with alias %s is not an instance of a PrivateKeyEntry?", entryAlias)
            }
        } else {
            Timber.d("Keystore has no entry with alias \"%s\", keypair not created?", entryAlias)
        }
        return privateKey
    }

    /**
     * Logs the aliases of the keystore passed in, not necessarily this instance's; a
     * KeyStoreException is only logged.
     */
    fun listKeyStoreAliases(keyStore: KeyStore) {
        try {
            keyStore.aliases().toList().forEach { alias: String ->
                Timber.d("Keystore alias: %s", alias)
            }
        } catch (e: KeyStoreException) {
            Timber.e(e)
        }
    }
}
