/*
 * Builder over mn for nk values, always starting from nk.y(); clearValue applies nk.z to the held
 * value and returns the builder for chaining.
 */
package app.ads;

import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.nk;

public final class ClearableMessageBuilder extends mn<nk, ClearableMessageBuilder> {
    public ClearableMessageBuilder() {
        super(nk.y());
    }

    public final ClearableMessageBuilder clearValue() {
        // When w is set, g() runs once and w is cleared before nk.z touches v, so g() is not
        // repeated on later calls.
        if (this.w) {
            this.g();
            this.w = false;
        }
        nk.z(this.v);
        return this;
    }

    public ClearableMessageBuilder(BuilderAccess access) {
        super(nk.y());
    }
}
