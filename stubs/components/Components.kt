// Stand-ins for the component registry types that the app/libversion files name and the first
// commit doesn't hold: a component's type, what it depends on, and the factory that makes it.
package components

/** Finds the instance of a type among the registered components. */
fun interface ComponentLookup {
    fun get(type: Class<*>): Any?
}

fun interface InstanceFactory {
    fun create(container: ComponentLookup): Any?
}

/** Always makes value. */
class ConstantFactory(private val value: Any?, private val kind: Int) : InstanceFactory {
    override fun create(container: ComponentLookup) = value
}

/** A dependency on type: its kind (1 required) and how it is injected (0 directly). */
class DependencySpec(@JvmField val type: Class<*>, @JvmField val kind: Int, @JvmField val injection: Int)

class ComponentSpec<T> private constructor(
    @JvmField val provided: Class<T>,
    @JvmField val type: Int,
    @JvmField val dependencies: List<DependencySpec>,
    @JvmField val factory: InstanceFactory?,
) {
    class Builder<T>(private val provided: Class<T>) {
        @JvmField
        var type = 0

        @JvmField
        var factory: InstanceFactory? = null

        private val dependencies = mutableListOf<DependencySpec>()

        fun add(dependency: DependencySpec) = apply { dependencies.add(dependency) }

        fun build() = ComponentSpec(provided, type, dependencies.toList(), checkNotNull(factory) { "Missing required property: factory" })
    }

    companion object {
        @JvmStatic
        fun <T> builder(provided: Class<T>) = Builder(provided)
    }
}
