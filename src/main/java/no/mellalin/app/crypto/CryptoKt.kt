/*
 * RSA transformation shared by Crypto's encrypt and decrypt steps.
 */
package no.mellalin.app.crypto

const val cipherTransformation = "RSA/ECB/PKCS1Padding"
