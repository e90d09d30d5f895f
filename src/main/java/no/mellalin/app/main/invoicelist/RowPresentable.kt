/*
 * Common marker type that lets header, section and invoice rows share one list.
 */
package no.mellalin.app.main.invoicelist

interface RowPresentable
