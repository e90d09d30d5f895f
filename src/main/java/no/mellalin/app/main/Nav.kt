/*
 * Lists the targets FragmentManager.navigate can open from a deep link.
 */
package no.mellalin.app.main

enum class Nav {
    EXTRA_MINUTES, MOBILE_PLAN, PRODUCTS
}
