// Stand-ins for the measurement flag, provider and proto helper types that the app/measurement/proto
// files name but the first commit doesn't hold: each with only the members those files call.
package app.measurement.proto

/** A measurement data source's settings. */
open class Settings2

/** A named flag with a default; a subclass parses the stored text of its value. */
abstract class FlagBase<T>(@JvmField val factory: FlagFactory, @JvmField val name: String, @JvmField val defaultValue: T?) {
    abstract fun parseValue(o: Any?): Any?

    /** A stored value that doesn't parse: the default stands. */
    protected fun reportInvalidValue() {
        android.util.Log.e("FlagBase", "Invalid value for $name, using the default $defaultValue")
    }
}

class LongFlag(factory: FlagFactory, name: String, defaultValue: Long?) : FlagBase<Long>(factory, name, defaultValue) {
    override fun parseValue(o: Any?): Any? = (o as? String)?.toLongOrNull() ?: null.also { reportInvalidValue() }
}

class BooleanFlag(factory: FlagFactory, name: String, defaultValue: Boolean?) : FlagBase<Boolean>(factory, name, defaultValue) {
    override fun parseValue(o: Any?): Any? = (o as? String)?.toBooleanStrictOrNull() ?: null.also { reportInvalidValue() }
}

/** How the extensions of a message are read. */
abstract class ExtensionSchema<T>

class LiteExtensionSchema : ExtensionSchema<Any>()

/** A map field of a message: mutable until made read-only. */
class MapField<K, V>() : LinkedHashMap<K, V>() {
    @JvmField
    var isMutable = true

    constructor(other: MapField<K, V>) : this() {
        putAll(other)
    }

    fun ensureMutable() {
        if (!isMutable) throw UnsupportedOperationException()
    }
}

/** The key and value types of a map field's entries. */
open class MapEntryMetadata

fun interface Provider<T> {
    fun get(): T
}

/** What the measurement provider hands out. */
open class ProviderValue

/** Makes a new value on each call. */
class RawProvider : Provider<ProviderValue> {
    override fun get() = ProviderValue()
}

/** Hands on what provider gives. */
class InstanceProvider<T>(private val provider: Provider<T>) : Provider<T> {
    override fun get() = provider.get()
}

object Providers {
    /** Fails unless function got count arguments. */
    @JvmStatic
    fun checkArity(function: String, count: Int, arguments: List<*>) {
        require(arguments.size == count) { "$function operation requires $count parameters found ${arguments.size}" }
    }

    /** A provider that asks provider once and keeps its value. */
    @JvmStatic
    fun <T> memoize(provider: Provider<T>): Provider<T> {
        val value by lazy { provider.get() }
        return Provider { value }
    }
}

fun interface OperationPredicate {
    fun isSupportedOp(op: Int): Boolean
}

/** A value in a measurement script. */
interface ScriptValue

/** A script value that can be called with arguments. */
abstract class CallableFunction : ScriptValue, JsValue {
    abstract fun call(environment: script.Environment, arguments: List<ScriptValue>): ScriptValue

    abstract fun call(context: z1.CallContext, arguments: List<@JvmSuppressWildcards JsValue>): JsValue
}

/** Runs a named command of a script. */
abstract class CommandEvaluator {
    abstract fun evaluate(str: String?, state: script.Environment, list: List<@JvmSuppressWildcards ScriptValue>): ScriptValue
}

/** Builds an event bundle's item. */
open class ItemBuilder {
    open fun b(): com.google.android.gms.internal.measurement.g0_2 = com.google.android.gms.internal.measurement.g0_2()
}

/** Builds an event bundle's param. */
open class ValueBuilder {
    open fun b(): com.google.android.gms.internal.measurement.p0_2 = com.google.android.gms.internal.measurement.p0_2()
}

/** A value in a script. */
interface JsValue {
    fun stringValue(): String

    companion object {
        @JvmField
        val TRUE: JsValue = Literal("true")

        @JvmField
        val FALSE: JsValue = Literal("false")
    }

    class Literal(private val text: String) : JsValue {
        override fun stringValue() = text
    }
}

/** A name in a script. */
class Identifier(@JvmField val name: String) : JsValue {
    override fun stringValue() = name
}

/** The names a script object holds. */
class Interpreter(private val values: Map<String, JsValue> = emptyMap()) {
    fun has(name: String) = name in values

    fun get(name: String): JsValue? = values[name]
}
