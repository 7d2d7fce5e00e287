package OooOO0o.OooO0O0.OooO0oo

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

abstract class o000oOoO {

    abstract fun <T : Any> OooO00o(id: KClass<in T>, typeName: String): DeserializationStrategy<out T>

    abstract fun <T : Any> OooO0O0(argID: KClass<in T>, value: T): SerializationStrategy<T>
}
