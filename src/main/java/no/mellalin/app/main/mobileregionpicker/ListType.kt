package no.mellalin.app.main.mobileregionpicker

/**
 * The Main list type options
 */
enum class ListType {
    MOBILE_PLAN,
    /**
     * Extra minutes are split into prepaid and postpaid variants.
     */
    EXTRA_MINUTES_PRE_PAID,
    EXTRA_MINUTES_POST_PAID
}
