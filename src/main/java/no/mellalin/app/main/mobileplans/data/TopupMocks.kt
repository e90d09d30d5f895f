/*
 * Supplies fixed sample data for the mobile-plan top-up screens: a list of duration items and a
 * list of top-up products. Each call builds a new list, so callers share no state through these
 * functions. Product duration prices are whole numbers, for example 1000 normal and 800 user for
 * 30 days, while the duration items keep their prices as strings. Two products use
 * DataType.Data(), and the third uses DataType.MinutesTo with the same code as its countryCode.
 */
package no.mellalin.app.main.mobileplans.data

import no.mellalin.app.models.CounterUnit
import no.mellalin.app.models.DataType
import no.mellalin.app.models.ProductDuration
import no.mellalin.app.models.TopupProduct

/**
 * Gives five entries in ascending length, from 1 month to 2 years. Where isDiscounted is false,
 * discountedPrice is left blank, so it only holds a price when the flag is true. Each unit is
 * singular or plural to match its amount, for example "1" with "Month" and "3" with "Months".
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
 * Covers a bounded range with two durations, an open-ended product (originalAmount = null, isOriginalUnlimited = null,
 * userPrice 0), and one with countryCode = null.
 */
fun topupProductMocks(): List<TopupProduct> = listOf(
    TopupProduct(
        amount = 10.0,
        originalAmount = 20.0,
        unit = CounterUnit.DAYS,
        durations = listOf(
            ProductDuration(
                id = 1,
                optionId = null,
                numberOfDays = 30,
                unit = "days",
                normalPrice = 1000,
                userPrice = 800
            ),
            ProductDuration(
                id = 2,
                optionId = null,
                numberOfDays = 90,
                unit = "days",
                normalPrice = 2500,
                userPrice = 2000
            )
        ),
        isUnlimited = false,
        isOriginalUnlimited = true,
        dataType = DataType.Data(),
        countryCode = "US"
    ),
    TopupProduct(
        amount = 25.0,
        originalAmount = null,
        unit = CounterUnit.MIN,
        durations = listOf(
            ProductDuration(
                id = 3,
                optionId = null,
                numberOfDays = 180,
                unit = "days",
                normalPrice = 4500,
                userPrice = 0
            )
        ),
        isUnlimited = true,
        isOriginalUnlimited = null,
        dataType = DataType.MinutesTo("af"),
        countryCode = "af"
    ),
    TopupProduct(
        amount = 100.0,
        originalAmount = 150.0,
        unit = CounterUnit.GB,
        durations = listOf(
            ProductDuration(
                id = 4,
                optionId = null,
                numberOfDays = 365,
                unit = "days",
                normalPrice = 8000,
                userPrice = 7000
            )
        ),
        isUnlimited = false,
        isOriginalUnlimited = true,
        dataType = DataType.Data(),
        countryCode = null
    )
)
