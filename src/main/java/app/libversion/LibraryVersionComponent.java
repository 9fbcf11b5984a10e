/*
 * Factory that builds a LibraryVersion on demand, taking the version string from the stored
 * extractor run on the Context fetched from the container.
 */
package app.libversion;

import android.content.Context;

import components.ComponentLookup;
import components.InstanceFactory;

/** Creates a {@link LibraryVersion} whose version is extracted from the container's {@link Context}. */
public final class LibraryVersionComponent implements InstanceFactory {

    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor extractor;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionExtractor extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    /**
     * Each call looks up the Context again and reruns the extractor. A null result makes the
     * LibraryVersion constructor throw.
     */
    @Override
    public final Object create(ComponentLookup container) {
        return new LibraryVersion(libraryName, extractor.extract((Context) container.get(Context.class)));
    }

}
