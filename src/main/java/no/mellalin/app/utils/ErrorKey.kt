package no.mellalin.app.utils

/**
 * Kinds of AppError; undefined is used for errors that only carry a message.
 */
enum class ErrorKey {
    undefined
}
