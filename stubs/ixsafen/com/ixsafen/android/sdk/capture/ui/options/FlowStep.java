// Stand-in for the ixsafen document and face capture SDK (com.ixsafen.android.sdk.capture), which can't be had
// here: only the members the app calls. Its capture completes at once and hands a successful result back.
package com.ixsafen.android.sdk.capture.ui.options;

/** One step of the capture flow: the fixed ones, or one made by a step builder. */
public class FlowStep {
    public static final FlowStep WELCOME = new FlowStep("WELCOME");
    public static final FlowStep CAPTURE_DOCUMENT = new FlowStep("CAPTURE_DOCUMENT");
    public static final FlowStep FINAL = new FlowStep("FINAL");

    private final String name;

    public FlowStep(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
