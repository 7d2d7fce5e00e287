/*
 * Abstract lookup of polymorphic strategies. One overload finds a deserializer from a base class
 * and serial name, and the other finds a serializer from a base class and a value.
 */
package kotlinx.serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

abstract class SerialModule {

    abstract fun <T : Any> getPolymorphic(baseClass: KClass<in T>, serializedClassName: String): DeserializationStrategy<out T>

    abstract fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T>
}
