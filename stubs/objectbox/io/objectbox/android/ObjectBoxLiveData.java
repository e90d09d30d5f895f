// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see io.objectbox.BoxStore). The real class comes with
// objectbox-android, which is not on the class path on Arm either.
package io.objectbox.android;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;

import java.util.List;

/**
 * Holds the result of a query while it has active observers, and posts it again after every
 * change of the queried box.
 */
public class ObjectBoxLiveData<T> extends LiveData<List<T>> {
    private final Query<T> query;
    private Runnable subscription;

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        if (subscription == null) {
            subscription = query.internalSubscribe(this::postValue);
        }
    }

    @Override
    protected void onInactive() {
        if (!hasObservers()) {
            subscription.run();
            subscription = null;
        }
    }
}
