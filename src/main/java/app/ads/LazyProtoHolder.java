/*
 * Holds one value that may exist as a parsed ProtoValue, as a cached zm, or both, filling each
 * lazily under the object's own lock. initialize sets the parsed form once, getBytes derives and
 * caches the zm form, and getSize reads whichever form is present. equals compares like forms
 * directly and, when only one side is parsed, fills the other side from that one's default first.
 */
package app.ads;

import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.ads.zzggm;

public class LazyProtoHolder {
    /**
     * Both fields are volatile so the unlocked null checks in getBytes and initialize see writes
     * made under the lock.
     */
    public volatile ProtoValue rawValue;
    public volatile zm cachedValue;

    static {
        ProtoSupport.init();
    }

    /**
     * Prefers the length of the cached form's array, then asks the parsed value, and reports 0
     * when neither is set.
     */
    public final int getSize() {
        if (this.cachedValue != null) {
            return ((ym) this.cachedValue).w.length;
        }
        if (this.rawValue != null) {
            return this.rawValue.getSize();
        }
        return 0;
    }

    /**
     * The first check skips locking once a value is cached; the second, under the lock, keeps two
     * threads from both computing it; with no parsed value the cache becomes zm.v.
     */
    public final zm getBytes() {
        if (this.cachedValue != null) {
            return this.cachedValue;
        }
        synchronized (this) {
            if (this.cachedValue != null) {
                return this.cachedValue;
            }
            if (this.rawValue == null) {
                this.cachedValue = zm.v;
            }
            else {
                this.cachedValue = this.rawValue.toBytes();
            }
            return this.cachedValue;
        }
    }

    /**
     * Only the first call made while no parsed value is present takes effect, and it also resets
     * the cached form to zm.v; later calls return unchanged.
     */
    public final void initialize(final ProtoValue value) {
        if (this.rawValue != null) {
            return;
        }
        synchronized (this) {
            if (this.rawValue == null) {
                try {
                    if (false) {
                        throw (zzggm) null;
                    }
                    this.rawValue = value;
                    this.cachedValue = zm.v;
                }
                catch (final zzggm zzggm) {
                    this.rawValue = value;
                    this.cachedValue = zm.v;
                }
                return;
            }
            return;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyProtoHolder)) {
            return false;
        }
        final LazyProtoHolder lazyProtoHolder = (LazyProtoHolder) o;
        final ProtoValueBase rawValue = this.rawValue;
        final ProtoValueBase rawValue2 = lazyProtoHolder.rawValue;
        // With neither side parsed, the cached forms are compared, which may compute them.
        if (rawValue == null && rawValue2 == null) {
            return this.getBytes().equals(lazyProtoHolder.getBytes());
        }
        if (rawValue != null && rawValue2 != null) {
            return rawValue.equals(rawValue2);
        }
        // With only one side parsed, the other holder is initialized from that side's default, so
        // equals can change the other holder's state.
        if (rawValue != null) {
            lazyProtoHolder.initialize(rawValue.getDefault());
            return rawValue.equals(lazyProtoHolder.rawValue);
        }
        this.initialize(rawValue2.getDefault());
        return this.rawValue.equals(rawValue2);
    }

    /**
     * A constant hash stays consistent with equals, which can find holders equal across different
     * forms.
     */
    @Override
    public int hashCode() {
        return 1;
    }
}
