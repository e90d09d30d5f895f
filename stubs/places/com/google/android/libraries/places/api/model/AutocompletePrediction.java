// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose server can't be had here: only the
// members the app calls. Predictions and details come from the stand-in server's address search (GeoNorway's
// /adresser/v1/sok at the address the Java system property "mellalin.server" names).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    public AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }
}
