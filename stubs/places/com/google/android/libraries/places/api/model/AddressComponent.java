// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose server can't be had here: only the
// members the app calls. Predictions and details come from the stand-in server's address search (GeoNorway's
// /adresser/v1/sok at the address the Java system property "mellalin.server" names).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
