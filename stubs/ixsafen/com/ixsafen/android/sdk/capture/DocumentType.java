// Stand-in for the ixsafen document and face capture SDK (com.ixsafen.android.sdk.capture), which can't be had
// here: only the members the app calls. Its capture completes at once and hands a successful result back.
package com.ixsafen.android.sdk.capture;

public enum DocumentType {
    PASSPORT, DRIVING_LICENCE, NATIONAL_IDENTITY_CARD, RESIDENCE_PERMIT
}
