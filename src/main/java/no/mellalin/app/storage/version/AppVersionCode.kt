/*
 * Maps the integer status codes from the version check to app-update states.
 */
package no.mellalin.app.storage.version

enum class AppVersionCode(val code: Int) {
    VALID(0),
    SUGGESTION(1),
    FORCE(2),
    MAINTENANCE(3);

    companion object {
        /**
         * first throws NoSuchElementException for any code without an entry, such as 4.
         */
        fun from(findValue: Int): AppVersionCode = entries.first { it.code == findValue }
    }
}
