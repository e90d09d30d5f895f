/*
 * Pairs an error key with optional text; each factory fills one and leaves the other undefined or
 * null.
 */
package no.mellalin.app.utils

class AppError(val errorKey: ErrorKey, val errorMessage: String?) {
    companion object {
        fun withMessage(message: String): AppError {
            return AppError(ErrorKey.undefined, message)
        }

        fun withErrorKey(errorKey: ErrorKey): AppError {
            return AppError(errorKey, null)
        }

    }
}
