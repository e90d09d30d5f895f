/*
 * Holds the year label for a section row that precedes that year's invoice rows.
 */
package no.mellalin.app.main.invoicelist

class InvoiceSectionViewModel(val yearDisplayString: String) : RowPresentable
