package OooOO0o.OooO0O0.OooO0oo

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy

// The serializers module: contextual serializers, and for each polymorphic base class its subclass
// serializers by class and by serial name, and its default deserializer by name.
@Suppress("UNCHECKED_CAST")
class Oooo0(
    val contextual: Map<KClass<*>, KSerializer<*>>,
    val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    val polyBase2DefaultDeserializer: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>
) : o000oOoO() {

    override fun <T : Any> OooO00o(id: KClass<in T>, typeName: String): DeserializationStrategy<out T> =
        (polyBase2NamedSerializers[id]?.get(typeName) ?: polyBase2DefaultDeserializer[id]?.invoke(typeName))
            as DeserializationStrategy<out T>?
            ?: throw SerializationException("Serializer for '$typeName' is not found in the polymorphic scope of '${id.simpleName}'")

    override fun <T : Any> OooO0O0(argID: KClass<in T>, value: T): SerializationStrategy<T> =
        polyBase2Serializers[argID]?.get(value::class) as SerializationStrategy<T>?
            ?: throw SerializationException("Serializer for '${value::class.simpleName}' is not registered for polymorphic base '${argID.simpleName}'")
}
