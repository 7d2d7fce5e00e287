/*
 * Serializes a map of preference values to JSON and back, tagging each value with its type so
 * readMap can rebuild the same Kotlin types. writeMap streams the metadata object first, then one
 * type/value object per entry. readMap walks the same structure, skips names it does not know, and
 * returns the stored key with the rebuilt map.
 */
package app.fileobserver

import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter

// Writes and reads a preferences map as JSON: {"metaData":{"name":key},"data":{k:{"type":t,"value":v}}}.
object JsonCodec {
  private const val METADATA = "metaData"
  private const val NAME = "name"
  private const val DATA = "data"
  private const val TYPE = "type"
  private const val VALUE = "value"
  private const val INT = "int"
  private const val LONG = "long"
  private const val FLOAT = "float"
  private const val BOOLEAN = "boolean"
  private const val STRING = "string"
  private const val SET = "set"

  @JvmStatic
  fun writeMap(writer: JsonWriter, key: String, map: Map<String, Any?>) {
    writer.beginObject()
    writer.name(METADATA).beginObject().name(NAME).value(key).endObject()
    writer.name(DATA).beginObject()
    // Values of any other type, including null, match no branch and are left out of the output.
    // Ints are written through the Long overload and floats through the Double overload; the type
    // tag tells readMap to narrow them back.
    map.forEach { (name, value) ->
      when (value) {
        is Int -> writer.name(name).beginObject().name(TYPE).value(INT).name(VALUE).value(value.toLong()).endObject()
        is Long -> writer.name(name).beginObject().name(TYPE).value(LONG).name(VALUE).value(value).endObject()
        is Float -> writer.name(name).beginObject().name(TYPE).value(FLOAT).name(VALUE).value(value.toDouble()).endObject()
        is Boolean -> writer.name(name).beginObject().name(TYPE).value(BOOLEAN).name(VALUE).value(value).endObject()
        is String -> writer.name(name).beginObject().name(TYPE).value(STRING).name(VALUE).value(value).endObject()
        is Set<*> -> {
          writer.name(name).beginObject().name(TYPE).value(SET).name(VALUE).beginArray()
          // Each set element is cast to String, so a set holding any other type throws
          // ClassCastException partway through writing.
          value.forEach { writer.value(it as String) }
          writer.endArray().endObject()
        }
      }
    }
    writer.endObject()
    writer.endObject()
  }

  @JvmStatic
  fun readMap(reader: JsonReader): Pair<String?, HashMap<String, Any?>> {
    var key: String? = null
    val map = HashMap<String, Any?>()
    // Input that does not start with an object yields a null key and an empty map, and nothing is
    // consumed from the reader.
    if (reader.peek() != JsonToken.BEGIN_OBJECT) {
      return key to map
    }
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        METADATA -> {
          reader.beginObject()
          while (reader.hasNext()) {
            if (reader.nextName() == NAME) key = reader.nextString() else reader.skipValue()
          }
          reader.endObject()
        }
        DATA -> {
          reader.beginObject()
          while (reader.hasNext()) {
            val name = reader.nextName()
            var type: String? = null
            var value: Any? = null
            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.nextName()) {
                TYPE -> type = reader.nextString()
                // The value is decoded by the type read before it, so type must come first within
                // an entry; writeMap always writes it first. Example: {"type":"int","value":3}
                // gives Int 3, while a value that comes before its type, or has an unknown type,
                // is skipped and stored as null.
                VALUE -> value = when (type) {
                  INT -> reader.nextInt()
                  LONG -> reader.nextLong()
                  FLOAT -> reader.nextDouble().toFloat()
                  BOOLEAN -> reader.nextBoolean()
                  STRING -> reader.nextString()
                  SET -> {
                    val set = HashSet<String>()
                    reader.beginArray()
                    while (reader.hasNext()) set.add(reader.nextString())
                    reader.endArray()
                    set
                  }
                  else -> { reader.skipValue(); null }
                }
                else -> reader.skipValue()
              }
            }
            reader.endObject()
            map[name] = value
          }
          reader.endObject()
        }
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return key to map
  }
}
