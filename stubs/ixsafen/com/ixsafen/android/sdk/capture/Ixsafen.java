// Stand-in for the ixsafen document and face capture SDK (com.ixsafen.android.sdk.capture), which can't be had
// here: only the members the app calls. Its capture completes at once and hands a successful result back.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

import java.lang.reflect.Method;

public interface Ixsafen {

    void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config);

    void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener);

    interface IxsafenResultListener {
        void userCompleted(Captures captures);

        void userExited(ExitCode exitCode);

        void onError(IxsafenException exception);
    }

    /** Runs the configured flow as if the user went through every step, then returns to the activity. */
    final class Client implements Ixsafen {
        @Override
        public void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config) {
            int result = config.getSdkToken() == null || config.getSdkToken().isEmpty() ? Activity.RESULT_FIRST_USER : Activity.RESULT_OK;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, requestCode, result, new Intent());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        @Override
        public void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener) {
            if (resultCode == Activity.RESULT_OK) listener.userCompleted(new Captures());
            else if (resultCode == Activity.RESULT_CANCELED) listener.userExited(ExitCode.USER_LEFT_ACTIVITY);
            else listener.onError(new IxsafenException("The capture had no SDK token"));
        }
    }
}
