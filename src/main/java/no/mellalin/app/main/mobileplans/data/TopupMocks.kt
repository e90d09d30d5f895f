package no.mellalin.app.main.mobileplans.data

import no.mellalin.app.models.CounterUnit
import no.mellalin.app.models.DataType
import no.mellalin.app.models.ProductDuration
import no.mellalin.app.models.TopupProduct

/**
 * unit is already singular or plural to match amount. Entries without a discount carry an empty
 * discountedPrice.
 */
fun durationMocks(): List<DurationListItemModel> = listOf(
    DurationListItemModel(
        amount = "1",
        unit = "Month",
        price = "10",
        isDiscounted = true,
        discountedPrice = "8"
    ),
    DurationListItemModel(
        amount = "3",
        unit = "Months",
        price = "25",
        isDiscounted = true,
        discountedPrice = "20"
    ),
    DurationListItemModel(
        amount = "6",
        unit = "Months",
        price = "45",
        isDiscounted = false,
        discountedPrice = ""
    ),
    DurationListItemModel(
        amount = "1",
        unit = "Year",
        price = "80",
        isDiscounted = true,
        discountedPrice = "70"
    ),
    DurationListItemModel(
        amount = "2",
        unit = "Years",
        price = "150",
        isDiscounted = false,
        discountedPrice = ""
    )
)

/**
 * Covers a bounded range with two durations, an open-ended product (max = null, suspended = null,
 * discountedPrice 0), and one with nationalRoaming = null.
 */
fun topupProductMocks(): List<TopupProduct> = listOf(
    TopupProduct(
        min = 10.0,
        max = 20.0,
        unit = CounterUnit.DAYS,
        availableDurations = listOf(
            ProductDuration(
                duration = 1,
                expiry = null,
                interval = 30,
                unit = "days",
                price = 1000,
                discountedPrice = 800
            ),
            ProductDuration(
                duration = 2,
                expiry = null,
                interval = 90,
                unit = "days",
                price = 2500,
                discountedPrice = 2000
            )
        ),
        recurring = false,
        suspended = true,
        dataType = DataType.Data(),
        nationalRoaming = "US"
    ),
    TopupProduct(
        min = 25.0,
        max = null,
        unit = CounterUnit.MIN,
        availableDurations = listOf(
            ProductDuration(
                duration = 3,
                expiry = null,
                interval = 180,
                unit = "days",
                price = 4500,
                discountedPrice = 0
            )
        ),
        recurring = true,
        suspended = null,
        dataType = DataType.MinutesTo("af"),
        nationalRoaming = "af"
    ),
    TopupProduct(
        min = 100.0,
        max = 150.0,
        unit = CounterUnit.GB,
        availableDurations = listOf(
            ProductDuration(
                duration = 4,
                expiry = null,
                interval = 365,
                unit = "days",
                price = 8000,
                discountedPrice = 7000
            )
        ),
        recurring = false,
        suspended = true,
        dataType = DataType.Data(),
        nationalRoaming = null
    )
)
