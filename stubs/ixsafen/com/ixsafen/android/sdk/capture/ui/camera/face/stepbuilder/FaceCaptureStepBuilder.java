// Stand-in for the ixsafen document and face capture SDK (com.ixsafen.android.sdk.capture), which can't be had
// here: only the members the app calls. Its capture completes at once and hands a successful result back.
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public final class FaceCaptureStepBuilder {
    private final String variant;

    private FaceCaptureStepBuilder(String variant) {
        this.variant = variant;
    }

    public static FaceCaptureStepBuilder forMotion() {
        return new FaceCaptureStepBuilder("MOTION");
    }

    public FlowStep build() {
        return new FlowStep("CAPTURE_FACE " + variant);
    }
}
