// Stand-in for the ixsafen document and face capture SDK (com.ixsafen.android.sdk.capture), which can't be had
// here: only the members the app calls. Its capture completes at once and hands a successful result back.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

import java.util.List;

public final class IxsafenConfig {
    private final String sdkToken;

    private IxsafenConfig(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String sdkToken;

        public Builder withSDKToken(String token) {
            sdkToken = token;
            return this;
        }

        public Builder withAllowedDocumentTypes(List<DocumentType> types) {
            return this;
        }

        public Builder withCustomFlow(FlowStep[] steps) {
            return this;
        }

        public IxsafenConfig build() {
            return new IxsafenConfig(sdkToken);
        }
    }
}
