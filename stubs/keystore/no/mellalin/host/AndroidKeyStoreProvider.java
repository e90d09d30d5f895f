// Stands in for the Android Keystore (the "AndroidKeyStore" JCA provider) on the test host, where
// Robolectric has none: software keys held in memory. The host installs it (the test set-up and the
// start runner), never the app.
package no.mellalin.host;

import android.security.keystore.KeyGenParameterSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Offers what the app's crypto code asks of the Android Keystore: the "AndroidKeyStore" KeyStore
 * and an RSA KeyPairGenerator that takes a KeyGenParameterSpec and stores the new pair under the
 * spec's alias, with a self-signed certificate of the public key. The keys are ordinary JDK keys,
 * so the JDK's providers run the ciphers.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** DER of the OID 1.2.840.113549.1.1.11, sha256WithRSAEncryption. */
    private static final byte[] SHA256_WITH_RSA = {0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b};
    private static final int DEFAULT_RSA_KEY_SIZE = 2048;

    /** The keystore's entries by alias, shared by every KeyStore and generator of this provider. */
    private final Map<String, Held> entries = new ConcurrentHashMap<>();

    private AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Software keys in memory, standing in for the Android Keystore");
        putService(new Service(this, "KeyStore", NAME, EntriesSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new EntriesSpi(entries);
            }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", RsaGeneratorSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new RsaGeneratorSpi(entries);
            }
        });
    }

    /**
     * Adds the provider after the JDK's, so only lookups that name it (or the AndroidKeyStore type)
     * reach it. Runs once per class loader: a copy installed from another Robolectric sandbox knows
     * that sandbox's KeyGenParameterSpec class only, so it is replaced.
     */
    public static synchronized void install() {
        Provider installed = Security.getProvider(NAME);
        if (installed instanceof AndroidKeyStoreProvider) {
            return;
        }
        if (installed != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    /**
     * One entry: a key with its certificate chain (a private key), a key alone (a secret key), or a
     * trusted certificate alone.
     */
    private static final class Held {
        final Key key;
        final Certificate[] chain;
        final Date created = new Date();

        Held(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    private static final class EntriesSpi extends KeyStoreSpi {
        private final Map<String, Held> entries;

        EntriesSpi(Map<String, Held> entries) {
            this.entries = entries;
        }

        /**
         * Nothing to read: the entries live in the provider. Like Android's, it takes no stream.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("InputStream not supported");
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Held held = entries.get(alias);
            return held == null ? null : held.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Held held = entries.get(alias);
            return held == null || held.key == null || held.chain == null ? null : held.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Held held = entries.get(alias);
            return held == null || held.chain == null ? null : held.chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Held held = entries.get(alias);
            return held == null ? null : new Date(held.created.getTime());
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            entries.put(alias, new Held(key, chain == null ? null : chain.clone()));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Operation not supported because key encoding is unknown");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            entries.put(alias, new Held(null, new Certificate[] {cert}));
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(new ArrayList<>(entries.keySet()));
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            Held held = entries.get(alias);
            return held != null && held.key != null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            Held held = entries.get(alias);
            return held != null && held.key == null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Held> entry : entries.entrySet()) {
                Certificate[] chain = entry.getValue().chain;
                if (chain != null && chain[0].equals(cert)) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    private static final class RsaGeneratorSpi extends KeyPairGeneratorSpi {
        private final Map<String, Held> entries;
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        RsaGeneratorSpi(Map<String, Held> entries) {
            this.entries = entries;
        }

        /**
         * A key size alone names no alias, so, as on Android, a KeyGenParameterSpec is required.
         */
        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException(KeyGenParameterSpec.class.getName()
                    + " required to initialize this KeyPairGenerator");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException(KeyGenParameterSpec.class.getName()
                        + " required to initialize this KeyPairGenerator");
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random;
        }

        /**
         * Makes the pair of the spec's key size (2048 bits when unset) and stores it under the spec's
         * alias, replacing what the alias held.
         */
        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(spec.getKeySize() == -1 ? DEFAULT_RSA_KEY_SIZE : spec.getKeySize(), random);
                KeyPair pair = generator.generateKeyPair();
                Certificate certificate = selfSignedCertificate(pair, spec);
                entries.put(spec.getKeystoreAlias(), new Held(pair.getPrivate(), new Certificate[] {certificate}));
                return pair;
            } catch (GeneralSecurityException e) {
                throw new ProviderException("Failed to generate key pair", e);
            }
        }
    }

    /**
     * An X.509 (v1) certificate of the pair's public key, signed with its private key, with the
     * subject, serial number and validity that the spec gives (CN=fake, 1, 1970 to 2048 unless set).
     */
    private static Certificate selfSignedCertificate(KeyPair pair, KeyGenParameterSpec spec)
            throws GeneralSecurityException {
        byte[] algorithm = der(0x30, der(0x06, SHA256_WITH_RSA), der(0x05));
        byte[] name = spec.getCertificateSubject().getEncoded();
        byte[] toBeSigned = der(0x30,
                der(0x02, spec.getCertificateSerialNumber().toByteArray()),
                algorithm,
                name,
                der(0x30, time(spec.getCertificateNotBefore()), time(spec.getCertificateNotAfter())),
                name,
                pair.getPublic().getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(toBeSigned);
        byte[] signed = signature.sign();
        // A BIT STRING starts with the count of unused bits in its last byte: 0.
        byte[] bits = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bits, 1, signed.length);
        byte[] certificate = der(0x30, toBeSigned, algorithm, der(0x03, bits));
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificate));
    }

    /**
     * UTCTime up to 2049 and GeneralizedTime from 2050, as X.509 asks.
     */
    private static byte[] time(Date date) {
        ZonedDateTime utc = date.toInstant().atZone(ZoneOffset.UTC);
        boolean utcTime = utc.getYear() < 2050;
        String text = DateTimeFormatter.ofPattern(utcTime ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'").format(utc);
        return der(utcTime ? 0x17 : 0x18, text.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * One DER element: the tag, the length of the joined contents, the contents.
     */
    private static byte[] der(int tag, byte[]... contents) {
        int length = 0;
        for (byte[] content : contents) {
            length += content.length;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (length < 0x80) {
            out.write(length);
        } else {
            int lengthBytes = length > 0xffff ? 3 : length > 0xff ? 2 : 1;
            out.write(0x80 | lengthBytes);
            for (int i = lengthBytes - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        for (byte[] content : contents) {
            out.write(content, 0, content.length);
        }
        return out.toByteArray();
    }
}
