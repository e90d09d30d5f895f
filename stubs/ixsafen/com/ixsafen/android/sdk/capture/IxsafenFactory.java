// Stand-in for the ixsafen document and face capture SDK (com.ixsafen.android.sdk.capture), which can't be had
// here: only the members the app calls. Its capture completes at once and hands a successful result back.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

public final class IxsafenFactory {
    private final Ixsafen client;

    private IxsafenFactory(Context context) {
        client = new Ixsafen.Client();
    }

    public static IxsafenFactory create(Context context) {
        return new IxsafenFactory(context);
    }

    public Ixsafen getClient() {
        return client;
    }
}
