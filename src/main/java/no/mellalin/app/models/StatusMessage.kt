/*
 * Status and description pair, both nullable and visible only within this module.
 */
package no.mellalin.app.models

class StatusMessage( internal val status: String?, internal val description: String?
)
