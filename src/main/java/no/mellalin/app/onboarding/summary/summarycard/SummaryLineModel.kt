/*
 * Holds the data for one summary row and builds rows from onboarding state. Extension functions on
 * MobileNumberState and ProductState each return a single line. Extensions on the companion return
 * fixed sample lists for previews. label and description are McString values rendered at display
 * time, and value, additionalValue and price are shown exactly as given.
 */
package no.mellalin.app.onboarding.summary.summarycard

import no.mellalin.app.R
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.onboarding.MobileNumberState
import no.mellalin.app.onboarding.ProductState
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString

/**
 * Only label and value are required. The other fields default to null, and InfoRow then gets null
 * for that suffix or note.
 */
data class SummaryLineModel(
    val label: McString,
    val value: String,
    val additionalValue: String? = null,
    val price: String? = null,
    val description: McString? = null
) {
    /**
     * The companion is left empty so that the sample-list extensions below can be called as
     * SummaryLineModel.mockTopList().
     */
    companion object /* extended below with mock lists */
}

/**
 * A null mobileNumber becomes an empty value, so the row still appears with only its label.
 */
fun MobileNumberState.getSummaryLine(): SummaryLineModel {
    return SummaryLineModel(
        label = mcString(R.string.onboarding_summary_lines_label_mobile_number),
        value = mobileNumber.orEmpty()
    )
}

/**
 * Handles two cases. When mobilePlan is set, the row shows that plan. When it is null, the row
 * shows a fixed product with price "49,-", with no monthly suffix and no description.
 */
fun ProductState.getSummaryLine(): SummaryLineModel {
    return mobilePlan?.let {
        // The price is built from userPrice, so 249 gives "249,-/mnd". The description is the EU
        // text only when selectedGroup is EU, and any other group, null included, gets the Norway
        // text.
        SummaryLineModel(
            label = mcString(R.string.onboarding_summary_lines_label_product),
            value = it.productDesc,
            price = "${it.userPrice},-/mnd",
            description = if (selectedGroup == SubscriptionProductGroup.Group.EU)
                mcString(R.string.onboarding_summary_lines_desc_mobile_plan_eu)
            else
                mcString(R.string.onboarding_summary_lines_desc_mobile_plan_norway)
        )
    } ?: SummaryLineModel(
        label = mcString(R.string.onboarding_summary_lines_label_product),
        value = "Mycall Kontant",
        price = "49,-"
    )
}

// ---- Mocks for SummaryCard
fun SummaryLineModel.Companion.mockTopList(): List<SummaryLineModel> = listOf(
    SummaryLineModel(McString.Raw("Name"), "Ola Nordmann"),
    SummaryLineModel(McString.Raw("Email"), "ola@nordmann.example"),
    SummaryLineModel(McString.Raw("Mobile number"), "+47 123 45 678"),
    SummaryLineModel(McString.Raw("Address"), "Karl Johans gate 1", "0160 Oslo"),
    SummaryLineModel(McString.Raw("Delivery address"), "Karis gate 1", "0404 Oslo")
)

/**
 * Has a date row and a product row with a price and description, in the same shape that
 * ProductState.getSummaryLine builds.
 */
fun SummaryLineModel.Companion.mockBottomList(): List<SummaryLineModel> = listOf(
    SummaryLineModel(McString.Raw("Date of transfer"), "01.01.2024"),
    SummaryLineModel(
        label = McString.Raw("Product"),
        value = "Mycall Norge 12 GB",
        price = "249,-/mnd",
        description = McString.Raw("Includes unlimited calls to EU, USA, UK, & Canada, and in Norway. SMS & MMS to the world.")
    )
)

// ---- Receipt mocks for SummaryCard

fun SummaryLineModel.Companion.mockReceiptTopList(): List<SummaryLineModel> = listOf(
    SummaryLineModel(McString.Raw("Start date"), "04.09.2025"),
    SummaryLineModel(
        McString.Raw("SIM & delivery"),
        "SIM-card will be sent to your address. Make sure to have your name on the mailbox to ensure delivery."
    ),
    SummaryLineModel(McString.Raw("Mobile number"), "123 45 678")
)

/**
 * Holds a single product row that is the same as the product entry in mockBottomList.
 */
fun SummaryLineModel.Companion.mockReceiptBottomList(): List<SummaryLineModel> = listOf(
    SummaryLineModel(
        label = McString.Raw("Product"),
        value = "Mycall Norge 12 GB",
        price = "249,-/mnd",
        description = McString.Raw("Includes unlimited calls to EU, USA, UK, & Canada, and in Norway. SMS & MMS to the world.")
    )
)
