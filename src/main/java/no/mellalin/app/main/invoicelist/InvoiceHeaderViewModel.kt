/*
 * Carries four preformatted strings for the invoice list's header row.
 */
package no.mellalin.app.main.invoicelist

class InvoiceHeaderViewModel(
    val outstandingDisplayString: String,
    val nextDueDateDisplayString: String,
    val invoiceMethodDisplayString: String,
    val nextDueDateMetaDisplayString: String
) : RowPresentable {}
