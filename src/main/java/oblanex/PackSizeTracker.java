/*
 * Maps pack names to sizes. resetPack stores 0.0 for a name, adding the name if it is absent,
 * while holding the instance lock.
 */
package oblanex;

import java.util.HashMap;
import java.util.Map;

public final class PackSizeTracker {
    public final Map<String, Double> packSizes = new HashMap<String, Double>();

    public PackSizeTracker(){

    }

    public final synchronized void resetPack(String name) {
        packSizes.put(name, 0.0);
    }

}
