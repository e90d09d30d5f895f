package no.mellalin.app.utils

import no.mellalin.app.models.api.Address
import no.mellalin.app.models.api.GeoNorwayAddress

/**
 * GeoNorway search hits as addresses, in the order the search returned them.
 */
fun List<GeoNorwayAddress>.toAddressList(): List<Address> = map { Address.fromGeoNorwayAddress(it) }
