@file:JvmName("EmptySerialModuleKt")

package kotlinx.serialization.modules

// Shared instance built from four empty maps.
val EmptySerialModule: SerialModule = MapSerialModule(
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap()
)
