/*
 * Callback that takes one JSONObject per call and returns nothing.
 */
package app.ads;

import org.json.JSONObject;

public interface JsonConsumer {
    void accept(final JSONObject json);
}
