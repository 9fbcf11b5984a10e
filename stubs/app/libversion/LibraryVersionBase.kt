// Stand-in for the library version type that the app/libversion files extend and the first commit
// doesn't hold: a library's name and version.
package app.libversion

abstract class LibraryVersionBase {
    abstract fun getLibraryName(): String

    abstract fun getVersion(): String
}
