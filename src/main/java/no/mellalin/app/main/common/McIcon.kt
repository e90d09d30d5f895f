/*
 * Lists the icon drawables used by the shared UI. Each entry pairs a drawable with a string
 * resource that serves as its accessibility description.
 */
package no.mellalin.app.main.common

import no.mellalin.app.R

/**
 * Both properties hold Android resource IDs, not loaded values. contentDescription defaults to
 * R.string.general_information, so any entry without its own string falls back to that generic
 * text.
 */
enum class McIcon(
    val drawable: Int,
    val contentDescription: Int = R.string.general_information,
) {
    ALERT(drawable = R.drawable.ic_alert_circle),
    LEFT(drawable = R.drawable.ic_left_arrow_core_blue),
    RIGHT(drawable = R.drawable.ic_arrow_right_circle_24dp),
    CLOSE(drawable = R.drawable.close),
    EXTERNAL_LINK(drawable = R.drawable.ic_external_link),
    /**
     * The blue and green checkmarks both use the same description string. They are the only
     * entries that set one.
     */
    BLUE_CHECKMARK(drawable = R.drawable.ic_blue_check_mark, contentDescription = R.string.subscription_card_check_mark),
    GREEN_CHECKMARK(drawable = R.drawable.ic_green_check_mark, contentDescription = R.string.subscription_card_check_mark),
    INFO(drawable = R.drawable.ic_info_blue),
    PAYMENT(drawable = R.drawable.ic_payment_details),
    PRICE(drawable = R.drawable.ic_price_blue),
    CALENDAR(drawable = R.drawable.ic_calendar_blue),
    HOUR_GLASS(drawable = R.drawable.ic_hour_glass),
    X(drawable = R.drawable.ic_pink_cross),
    RECEIPT(drawable = R.drawable.ic_receipt),
    VOUCHER(drawable = R.drawable.ic_voucher),
    HELP(drawable = R.drawable.ic_help_wheel),
    SIM(drawable = R.drawable.ic_sim_card),
    LOG_OUT(drawable = R.drawable.ic_log_out),
}
