/*
 * Supplies a fixed list of three PaymentHistory records built only from positional arguments, so
 * each value must match the order of the PaymentHistory, Details and Refunds constructors. In the
 * first record's first Details, the fourth slot holds 0.00, and in the third record it holds null.
 * Each case is labelled by its description text, while every other Details has a non-zero value
 * there. Some nullable positions are null in one record and filled in another, so code reading
 * this list meets both cases.
 */
package no.mellalin.app.main.purchasehistory

import no.mellalin.app.main.purchasehistory.api.Details
import no.mellalin.app.main.purchasehistory.api.PaymentHistory
import no.mellalin.app.main.purchasehistory.api.Refunds

object PaymentHistoryMock {
    fun mockList(): List<PaymentHistory> {
        // The first and third records share their id string, amounts and several numbers. They
        // differ in the integer after the Details list (1 versus 0) and in a timestamp position
        // that is null versus set. They also differ in the number that appears twice (11111 versus
        // 33333) and in the second-to-last value (null versus 324434).
        return listOf(
            PaymentHistory(
                "1234",
                "Online",
                listOf(
                    Details(
                        20.00,
                        "Category 1",
                        "Item: Netto is 0.0",
                        0.00,
                        2.00
                    ),
                    Details(
                        30.00,
                        "Category 2",
                        "Item: Netto not zero/null",
                        27.00,
                        3.00
                    )
                ),
                1,
                "1234567890",
                45.00,
                50.00,
                null,
                11111,
                "Credit Card",
                10.00,
                listOf(
                    Refunds(
                        10,
                        "2022-9-13T16:11:35"
                    )
                ),
                98765,
                45.00,
                11111,
                137137,
                null,
                5.00
            ),
            PaymentHistory(
                "5678",
                "Mobile App",
                listOf(
                    Details(
                        25.00,
                        "Category 3",
                        "Item: Netto not zero/null",
                        23.00,
                        2.00
                    ),
                    Details(
                        15.00,
                        "Category 4",
                        "Item: Netto not zero/null",
                        12.00,
                        3.00
                    )
                ),
                1,
                "0987654321",
                38.00,
                40.00,
                "2022-10-13T16:11:35",
                22222,
                "Debit Card",
                5.00,
                listOf(Refunds(5, "2022-10-13T16:11:35")),
                54321,
                38.00,
                22222,
                3223332,
                null,
                2.00
            ),
            PaymentHistory(
                "1234",
                "Online",
                listOf(
                    Details(
                        20.00,
                        "Category 1",
                        "Item: Netto is null",
                        null,
                        2.00
                    ),
                    Details(
                        30.00,
                        "Category 2",
                        "Item: Netto not zero/null",
                        27.00,
                        3.00
                    )
                ),
                0,
                "1234567890",
                45.00,
                50.00,
                "2022-11-13T16:11:35",
                33333,
                "Credit Card",
                10.00,
                listOf(
                    Refunds(
                        10,
                        "2022-11-13T16:11:35"
                    )
                ),
                98765,
                45.00,
                33333,
                137137,
                324434,
                5.00
            )
        )
    }
}
