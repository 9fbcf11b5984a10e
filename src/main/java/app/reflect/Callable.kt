package app.reflect

/**
 * R is covariant, so a Callable<String> can be used where a Callable<Any> is expected.
 */
interface Callable<out R> : AnnotatedElement {
    val parameters: List<Any>
    /**
     * The type of the value returned by the function.
     */
    val returnType: TypeDescriptor

    /**
     * The list of type parameters of this callable.
     */
    val typeParameters: List<Any>

    /**
     * call takes arguments in order, while callBy takes them in a map. Both yield R.
     */
    public fun call(vararg args: Any?): R

    public fun callBy(args: Map<Any, Any?>): R

    /**
     * The visibility of this callable.
     */
    val visibility: Visibility?

    /**
     * `true` if this callable is `abstract`.
     */
    val isAbstract: Boolean

    /**
     * `true` if this callable is `final`.
     */
    public val isFinal: Boolean

    /**
     * `true` if this callable is `open`.
     */
    public val isOpen: Boolean
}
