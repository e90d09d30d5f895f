/*
 * Exposes the constant 8 to Java as a static field of LoginStepKt.
 */
@file:JvmName("LoginStepKt")

package no.mellalin.app.signin

const val REQUIRED_PHONE_NUMBER_LENGTH = 8
