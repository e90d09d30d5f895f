// Stand-in for the ixsafen document and face capture SDK (com.ixsafen.android.sdk.capture), which can't be had
// here: only the members the app calls. Its capture completes at once and hands a successful result back.
package com.ixsafen.android.sdk.capture.ui.options.stepbuilder;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;
import com.ixsafen.android.sdk.capture.utils.CountryCode;

public final class DocumentCaptureStepBuilder {
    private final String document;
    private CountryCode country;

    private DocumentCaptureStepBuilder(String document) {
        this.document = document;
    }

    public static DocumentCaptureStepBuilder forResidencePermit() {
        return new DocumentCaptureStepBuilder("RESIDENCE_PERMIT");
    }

    public DocumentCaptureStepBuilder withCountry(CountryCode country) {
        this.country = country;
        return this;
    }

    public FlowStep build() {
        return new FlowStep("CAPTURE_DOCUMENT " + document + (country != null ? " " + country : ""));
    }
}
