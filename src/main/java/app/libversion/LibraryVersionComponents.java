package app.libversion;

import android.content.Context;

import components.ComponentSpec;
import components.ConstantFactory;
import components.DependencySpec;

/** Helper methods that build components carrying library name and version tuples. */
public class LibraryVersionComponents {

    /**
     * Returns a {@link ComponentSpec} object containing information about a library version.
     */
    public static ComponentSpec<?> ofLibraryVersion(String libraryName, String version) {
        // Built eagerly, so a null name or version fails when the spec is built, not when it is
        // looked up.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion, 0);
        return builder.build();
    }

    /**
     * Returns a {@link ComponentSpec} object containing information about a library version extractor.
     */
    public static ComponentSpec<?> ofLibraryWithContext(
            String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionBase.class);
        builder.type = 1;
        // The factory below casts container.get(Context.class), so this Context dependency must
        // stay declared.
        builder.add(new DependencySpec(Context.class, 1, 0));
        // The version is extracted only when the container creates the instance.
        builder.factory = new LibraryVersionComponent(libraryName, extractor);
        return builder.build();
    }

    /** Extracts a version string from the specified context object. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
