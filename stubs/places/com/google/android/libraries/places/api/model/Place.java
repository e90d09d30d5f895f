// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose server can't be had here: only the
// members the app calls. Predictions and details come from the stand-in server's address search (GeoNorway's
// /adresser/v1/sok at the address the Java system property "mellalin.server" names).
package com.google.android.libraries.places.api.model;

public final class Place {
    public enum Field { ADDRESS_COMPONENTS }

    private final String id;
    private final AddressComponents addressComponents;

    public Place(String id, AddressComponents addressComponents) {
        this.id = id;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
