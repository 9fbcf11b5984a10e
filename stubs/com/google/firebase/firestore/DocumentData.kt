// Part of the Firestore replacement (firebase-firestore isn't served): maps objects to document
// values and back as Firestore does, by public getters (getX, isX), setters (setX) and public
// fields, and reads and writes dotted field paths.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date

internal object DocumentData {

    fun serialize(value: Any?): Any? = when (value) {
        // Unlike Firestore, which throws for a Character and for any Number other than Integer,
        // Long, Float and Double, this stub turns a Char into a String and any other Number, such
        // as a Short or BigDecimal, into a Long.
        null, is String, is Boolean, is Timestamp, is FieldValue, is DocumentReference -> value
        is Double, is Float -> value.toDouble()
        is Number -> value.toLong()
        is Char -> value.toString()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k as String to serialize(v) }
        is Collection<*> -> value.map { serialize(it) }
        is Array<*> -> throw IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead")
        else -> properties(value.javaClass).filterValues { it.getter != null && !it.documentId }
            .mapValuesTo(LinkedHashMap()) { (_, p) ->
                val v = p.read(value)
                if (v == null && p.serverTimestamp) FieldValue.serverTimestamp() else serialize(v)
            }
    }

    /** The values of a set(): operations become the values they would write on no document. */
    fun resolveSentinels(values: Map<*, *>): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        for ((k, v) in values) {
            when (v) {
                // Firestore's set() without merge throws on FieldValue.delete(); this stub drops
                // the field silently.
                FieldValue.Delete -> {}
                is Map<*, *> -> result[k as String] = resolveSentinels(v)
                else -> result[k as String] = applyValue(null, v)
            }
        }
        return result
    }

    private fun applyValue(current: Any?, value: Any?): Any? = when (value) {
        FieldValue.ServerTimestamp -> Timestamp.now()
        is FieldValue.Increment -> {
            val base = current as? Number ?: 0L
            // A whole-number increment here wraps on overflow, while Firestore saturates at
            // Long.MAX_VALUE or Long.MIN_VALUE.
            if (base is Double || value.operand is Double) base.toDouble() + value.operand.toDouble()
            else base.toLong() + value.operand.toLong()
        }
        is FieldValue.ArrayUnion -> {
            val list = (current as? List<*>)?.toMutableList() ?: mutableListOf()
            value.elements.map { serialize(it) }.forEach { e -> if (list.none { compare(it, e) == 0 }) list += e }
            list
        }
        is FieldValue.ArrayRemove -> {
            val removed = value.elements.map { serialize(it) }
            (current as? List<*>)?.filter { e -> removed.none { compare(it, e) == 0 } } ?: emptyList<Any?>()
        }
        is Map<*, *> -> resolveSentinels(value)
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    fun deepCopy(data: Map<String, Any?>): MutableMap<String, Any?> =
        data.mapValuesTo(LinkedHashMap()) { (_, v) -> if (v is Map<*, *>) deepCopy(v as Map<String, Any?>) else v }

    /** Writes value at a dotted path, making the maps on the way; FieldValue.delete() removes the field. */
    @Suppress("UNCHECKED_CAST")
    fun updateField(data: MutableMap<String, Any?>, path: String, value: Any?) {
        val keys = path.split('.')
        var map = data
        for (key in keys.dropLast(1)) {
            map = map[key] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { map[key] = it }
        }
        val last = keys.last()
        if (value === FieldValue.Delete) map.remove(last) else map[last] = applyValue(map[last], serialize(value))
    }

    fun has(data: Map<String, Any?>, path: String): Boolean {
        var map: Map<*, *> = data
        val keys = path.split('.')
        for (key in keys.dropLast(1)) map = map[key] as? Map<*, *> ?: return false
        return map.containsKey(keys.last())
    }

    fun get(data: Map<String, Any?>, path: String): Any? =
        path.split('.').fold(data as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    private fun typeOrder(v: Any?) = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is DocumentReference -> 5
        is List<*> -> 6
        else -> 7
    }

    fun sameType(a: Any?, b: Any?) = typeOrder(a) == typeOrder(b)

    /** Firestore's order of values: by type first, numbers by value whether whole or not. */
    fun compare(a: Any?, b: Any?): Int {
        val order = typeOrder(a).compareTo(typeOrder(b))
        if (order != 0) return order
        // NaN sorts after every number here, by Double.compareTo, while Firestore puts it before
        // all numbers; maps are compared by their toString, not key by key as Firestore does.
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
            is List<*> -> {
                val other = b as List<*>
                a.zip(other).map { (x, y) -> compare(x, y) }.firstOrNull { it != 0 } ?: a.size.compareTo(other.size)
            }
            is Map<*, *> -> if (a == b) 0 else a.toString().compareTo(b.toString())
            else -> 0
        }
    }

    fun <T> toObject(data: Map<String, Any?>, type: Class<T>, documentId: String?): T {
        val instance: Any = try {
            type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as Any
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${type.name} does not define a no-argument constructor.")
        }
        val properties = properties(type)
        for ((name, value) in data) {
            val property = properties[name] ?: continue
            property.write(instance, convert(value, property.type))
        }
        if (documentId != null) properties.values.filter { it.documentId }.forEach { it.write(instance, documentId) }
        return type.cast(instance)
    }

    private fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
        val arguments = (type as? ParameterizedType)?.actualTypeArguments
        return when {
            raw == String::class.java -> value as String
            raw == java.lang.Long::class.java || raw == Long::class.javaPrimitiveType -> (value as Number).toLong()
            // A Long outside the Int range wraps here; Firestore throws instead.
            raw == Integer::class.java || raw == Int::class.javaPrimitiveType -> (value as Number).toInt()
            raw == java.lang.Double::class.java || raw == Double::class.javaPrimitiveType -> (value as Number).toDouble()
            raw == java.lang.Float::class.java || raw == Float::class.javaPrimitiveType -> (value as Number).toFloat()
            raw == java.lang.Boolean::class.java || raw == Boolean::class.javaPrimitiveType -> value as Boolean
            raw == Timestamp::class.java -> value as Timestamp
            raw == Date::class.java -> (value as Timestamp).toDate()
            raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value }
            List::class.java.isAssignableFrom(raw) || raw == Collection::class.java ->
                (value as List<*>).mapTo(ArrayList()) { convert(it, arguments?.get(0) ?: Any::class.java) }
            Map::class.java.isAssignableFrom(raw) ->
                (value as Map<*, *>).entries.associateTo(LinkedHashMap()) { (k, v) -> k to convert(v, arguments?.get(1) ?: Any::class.java) }
            raw == Any::class.java -> value
            value is Map<*, *> -> @Suppress("UNCHECKED_CAST") toObject(value as Map<String, Any?>, raw, null)
            else -> throw RuntimeException("Could not deserialize object. Can't convert ${value.javaClass.name} to ${raw.name}")
        }
    }

    private class Property(val name: String) {
        var getter: Member? = null
        var setter: Member? = null
        var documentId = false
        var serverTimestamp = false
        val type: Type
            get() = when (val s = setter) {
                is Method -> s.genericParameterTypes[0]
                is Field -> s.genericType
                else -> (getter as Method).genericReturnType
            }

        fun read(instance: Any): Any? = when (val g = getter) {
            is Method -> g.invoke(instance)
            is Field -> g.get(instance)
            else -> null
        }

        fun write(instance: Any, value: Any?) {
            when (val s = setter) {
                is Method -> s.invoke(instance, value)
                is Field -> s.set(instance, value)
            }
        }
    }

    private val cache = java.util.concurrent.ConcurrentHashMap<Class<*>, Map<String, Property>>()

    /**
     * The properties are the public getters and fields; a property is written by its setter or
     * field, private ones included, as Firestore does for Kotlin vals.
     */
    private fun properties(type: Class<*>): Map<String, Property> = cache.getOrPut(type) {
        // The @Exclude and @PropertyName annotations that Firestore honors are not read here, so
        // every public getter and field maps by its own name.
        val properties = LinkedHashMap<String, Property>()
        for (method in type.methods) {
            if (Modifier.isStatic(method.modifiers) || method.declaringClass == Any::class.java || method.parameterCount != 0) continue
            val name = method.name
            val isBoolean = method.returnType == Boolean::class.javaPrimitiveType || method.returnType == java.lang.Boolean::class.java
            val propertyName = when {
                name.startsWith("get") && name.length > 3 && method.returnType != Void.TYPE -> serializedName(name, 3)
                name.startsWith("is") && name.length > 2 && isBoolean -> serializedName(name, 2)
                else -> continue
            }
            properties.getOrPut(propertyName) { Property(propertyName) }.getter = method
        }
        for (field in type.fields) {
            if (!Modifier.isStatic(field.modifiers)) properties.getOrPut(field.name) { Property(field.name) }.getter = field
        }
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            for (method in c.declaredMethods) {
                val property = if (method.name.startsWith("set") && method.parameterCount == 1 && !Modifier.isStatic(method.modifiers))
                    properties[serializedName(method.name, 3)] else null
                if (property != null && property.setter == null) property.setter = method.apply { isAccessible = true }
            }
            for (field in c.declaredFields) {
                val property = properties[field.name] ?: continue
                if (property.setter == null && !Modifier.isStatic(field.modifiers)) property.setter = field.apply { isAccessible = true }
            }
            c = c.superclass
        }
        for (property in properties.values) {
            val members = listOfNotNull(property.getter, property.setter) +
                generateSequence(type) { it.superclass }.mapNotNull { cls -> cls.declaredFields.firstOrNull { it.name == property.name } }
            for (member in members) {
                member as java.lang.reflect.AnnotatedElement
                property.documentId = property.documentId || member.isAnnotationPresent(DocumentId::class.java)
                property.serverTimestamp = property.serverTimestamp || member.isAnnotationPresent(ServerTimestamp::class.java)
            }
        }
        properties
    }

    /** getFooBar gives fooBar: the leading upper-case letters become lower case. */
    private fun serializedName(methodName: String, prefix: Int): String {
        val chars = methodName.substring(prefix).toCharArray()
        var i = 0
        while (i < chars.size && Character.isUpperCase(chars[i])) {
            chars[i] = Character.toLowerCase(chars[i])
            i++
        }
        return String(chars)
    }
}
