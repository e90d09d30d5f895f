/*
 * Creates encryption keys from KeyGenParameterSpec descriptions: createAsymmetricKey yields an RSA
 * key pair and createSymmetricKey an AES secret key. Each takes an alias that names the key entry
 * and a provider name that picks the generator. Both methods restrict the key to encrypt and
 * decrypt purposes.
 */
package no.mellalin.app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyCreator {
    /**
     * RSA modulus length in bits, applied to every pair that createAsymmetricKey makes.
     */
    public static final int RSA_KEY_SIZE = 3072;
    public static final int AES_KEY_SIZE = 256;

    /**
     * Throws NoSuchProviderException when securityProvider is not registered, and
     * InvalidAlgorithmParameterException when the provider rejects the spec.
     */
    public static KeyPair createAsymmetricKey(String keyStoreAlias, String securityProvider) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchProviderException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, securityProvider);
        // The spec permits only PKCS#1 v1.5 encryption padding for this pair.
        keyPairGenerator.initialize(
                new KeyGenParameterSpec.Builder(
                        keyStoreAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(RSA_KEY_SIZE)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build()
        );
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * Handles alias, provider and purposes the same way as createAsymmetricKey; only the algorithm
     * and the 256-bit size differ.
     */
    public static SecretKey createSymmetricKey(String keyStoreAlias, String securityProvider) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, securityProvider);
        keyGenerator.init(
                new KeyGenParameterSpec.Builder(
                        keyStoreAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(AES_KEY_SIZE)
                        .build()
        );
        return keyGenerator.generateKey();
    }
}
