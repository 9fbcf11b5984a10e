package app.reflect

/**
 * Visibility of a callable declaration.
 */
enum class Visibility {
    /**
     * Callable.visibility is nullable, so a callable may report none of these.
     */
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
