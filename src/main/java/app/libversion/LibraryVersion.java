/*
 * Immutable pair of a library name and a version string that compares by value against any
 * LibraryVersionBase, so sets of versions drop duplicate pairs.
 */
package app.libversion;

import java.util.Objects;

public final class LibraryVersion extends LibraryVersionBase {
    public final String libraryName;
    public final String version;

    /**
     * Both arguments must be non-null. A null one throws NullPointerException naming it, which
     * lets equals and hashCode use the fields without checks.
     */
    public LibraryVersion(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LibraryVersionBase qualifies and is compared through its getters, so another subtype
        // with the same name and version counts as equal.
        if (o instanceof LibraryVersionBase) {
            LibraryVersionBase other = (LibraryVersionBase) o;
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return androidx.activity.e_2.a(android.support.v4.media.e_2.a("LibraryVersion{libraryName=").append(libraryName)
                .append(", version="), version, "}");
    }
}
