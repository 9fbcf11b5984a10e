/*
 * Builds a description of name/version tokens from two sources: a part fixed at construction from
 * the given set, and a part read from the holder's version set on every getDescription call.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements LibraryInfo {
    public final String description;

    public final MultiTypeHolder versionSource;

    public LibraryVersionInfo(Set<LibraryVersionBase> libraryVersionSet, MultiTypeHolder versionSource) {
        this.description = formatVersions(libraryVersionSet);
        this.versionSource = versionSource;
    }

    /**
     * Joins the entries in the set's iteration order as name/version, separated by single spaces.
     * For example, {a 1.0, b 2} gives "a/1.0 b/2", and an empty set gives an empty string.
     */
    public static String formatVersions(Set<LibraryVersionBase> libraryVersionSet) {
        StringBuilder result = new StringBuilder();
        Iterator<LibraryVersionBase> iterator = libraryVersionSet.iterator();
        while (iterator.hasNext()) {
            LibraryVersionBase libraryVersion = iterator.next();
            result.append(libraryVersion.getLibraryName());
            result.append('/');
            result.append(libraryVersion.getVersion());
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

    /**
     * The holder must wrap a version set. When that set is empty, only the fixed part is returned,
     * so no trailing space appears.
     */
    @Override
    public String getDescription() {
        return versionSource.getLibraryVersions().isEmpty()
                ? description
                : description + " " + formatVersions(versionSource.getLibraryVersions());
    }

}
