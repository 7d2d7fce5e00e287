/*
 * Looks up serializers for polymorphic values from plain maps. To decode, a subclass serializer is
 * found by base class and serial name, falling back to the base's default deserializer. To encode,
 * it is found by base class and the value's runtime class. Missing entries throw
 * SerializationException naming both classes.
 */
package kotlinx.serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy

// The serializers module: contextual serializers, and for each polymorphic base class its subclass
// serializers by class and by serial name, and its default deserializer by name.
@Suppress("UNCHECKED_CAST")
class MapSerialModule(
    val contextual: Map<KClass<*>, KSerializer<*>>,
    val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    val polyBase2DefaultDeserializer: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>
) : SerialModule() {

    /**
     * Example with base Shape and name "Circle": a named entry wins. Otherwise the default
     * deserializer is called with "Circle", and a null from it, or having no default, throws.
     */
    override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, serializedClassName: String): DeserializationStrategy<out T> =
        (polyBase2NamedSerializers[baseClass]?.get(serializedClassName) ?: polyBase2DefaultDeserializer[baseClass]?.invoke(serializedClassName))
            as DeserializationStrategy<out T>?
            ?: throw SerializationException("Serializer for '$serializedClassName' is not found in the polymorphic scope of '${baseClass.simpleName}'")

    /**
     * Matches the exact runtime class only, so an unregistered subclass of a registered class is
     * not found and throws.
     */
    override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T> =
        polyBase2Serializers[baseClass]?.get(value::class) as SerializationStrategy<T>?
            ?: throw SerializationException("Serializer for '${value::class.simpleName}' is not registered for polymorphic base '${baseClass.simpleName}'")
}
