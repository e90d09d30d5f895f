package no.mellalin.app.storage.version

/**
 * One entry of the app version status answer; code is an AppVersionCode value (0 to 3).
 */
class AppVersion(
    val code: Int
)
