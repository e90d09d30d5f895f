package no.mellalin.app.models

/**
 * Price of a plan for the selected three-month period.
 */
class ProductPrice(
    val selectedThreeMonthPrice: Int
)
