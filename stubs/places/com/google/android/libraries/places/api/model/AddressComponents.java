// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose server can't be had here: only the
// members the app calls. Predictions and details come from the stand-in server's address search (GeoNorway's
// /adresser/v1/sok at the address the Java system property "mellalin.server" names).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
