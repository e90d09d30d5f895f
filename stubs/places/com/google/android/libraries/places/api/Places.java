// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose server can't be had here: only the
// members the app calls. Predictions and details come from the stand-in server's address search (GeoNorway's
// /adresser/v1/sok at the address the Java system property "mellalin.server" names).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first");
        return new PlacesClient();
    }
}
