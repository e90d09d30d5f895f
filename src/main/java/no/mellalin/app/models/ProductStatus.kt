/*
 * Integer codes for product states, with -1 meaning unknown.
 */
package no.mellalin.app.models

object ProductStatus {
  val ACTIVE_ONE_TIME = 0
  val ACTIVE_RECURRING = 1
  val PENDING_RECURRING = 2
  val UNVERIFIED_RECURRING = 3
  val EXPIRED_RECURRING = 4
  val UNKNOWN = -1
}
