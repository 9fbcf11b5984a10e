/*
 * Static helpers for map fields. computeMapSize returns 0 for an empty map, and mergeMaps puts
 * source entries into target and returns the MapField the caller should keep.
 */
package app.measurement.proto;

import java.util.Map;

public final class MapFieldHelper {
    public static final <K, V> int computeMapSize(int number, Object field, Object metadata) {
        MapField<K, V> mapField = (MapField<K, V>) field;
        MapEntryMetadata mapMetadata = (MapEntryMetadata) metadata;
        if (!mapField.isEmpty()) {
            for (Map.Entry<K, V> entry : mapField.entrySet()) {
                entry.getKey();
                entry.getValue();
                // Non-empty maps are not supported here
                throw null;
            }
        }
        return 0;
    }

    public static final <K, V> Object mergeMaps(Object targetObject, Object sourceObject) {
        MapField<K, V> target = (MapField<K, V>) targetObject;
        MapField<K, V> source = (MapField<K, V>) sourceObject;
        // An empty source returns target untouched, even when target is not mutable.
        if (!source.isEmpty()) {
            // A target that is not mutable is never written in place. It is replaced by a new
            // empty MapField, or by one built from it, so callers must store the returned object.
            if (!target.isMutable) {
                if (target.isEmpty()) {
                    target = new MapField<>();
                } else {
                    target = new MapField<>(target);
                }
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
