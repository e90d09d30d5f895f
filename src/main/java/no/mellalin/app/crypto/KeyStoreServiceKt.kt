/*
 * Alias and provider name for the keystore entry KeyStoreService manages.
 */
package no.mellalin.app.crypto

const val entryAlias = "storageDecryptionKeyEntryAlias"
const val securityProvider = "AndroidKeyStore"
