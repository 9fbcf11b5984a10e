/*
 * Value key of two ints; equals and hashCode both use major and minor, so equal keys hash alike in
 * hash maps.
 */
package app.ads;

import java.util.Objects;

public final class VersionKey {
    public final int major;
    public final int minor;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionKey)) {
            return false;
        }
        final VersionKey versionKey = (VersionKey) o;
        Objects.requireNonNull(versionKey);
        return this.major == versionKey.major && this.minor == versionKey.minor;
    }

    public VersionKey(final int major, final int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final int hashCode() {
        // Example: major 1, minor 2 gives (1 + 16337) * 31 + 2 = 506480; large values wrap in int
        // arithmetic.
        return (this.major + 16337) * 31 + this.minor;
    }
}
