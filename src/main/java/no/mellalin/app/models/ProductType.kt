/*
 * Product kinds; Product parcels them by name and restores them with valueOf.
 */
package no.mellalin.app.models

enum class ProductType {
  subscription, topup, service, unknown
}
