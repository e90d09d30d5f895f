// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see BoxStore).
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what MyObjectBox and the app set up, then builds the store.
 */
public class BoxStoreBuilder {
    /** The uid of each entity id, read from the model bytes that ModelBuilder wrote. */
    final Map<Integer, Long> entityUids = new HashMap<>();
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    /** Where ObjectBox would keep the files: objectbox/objectbox, or under the app's files dir. */
    File directory = new File("objectbox", "objectbox");

    public BoxStoreBuilder(byte[] model) {
        for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
            if (!line.isEmpty()) {
                String[] idAndUid = line.split(" ");
                entityUids.put(Integer.parseInt(idAndUid[0]), Long.parseLong(idAndUid[1]));
            }
        }
    }

    public BoxStoreBuilder androidContext(Object context) {
        directory = new File(new File(((Context) context).getFilesDir(), "objectbox"), "objectbox");
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
