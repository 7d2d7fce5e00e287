/*
 * Static entry points that forward to FileObserverKt and JsonCodec. One builds a FileObserver from
 * a file, an event mask and an action taking an integer and a string. The other two write a map
 * under a key to a JsonWriter, or read a key-and-map pair back from a JsonReader.
 */
package app.fileobserver;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.FileObserver;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class JsonKt {
    public static final FileObserver createFileObserver(File file, int eventMask, Function2<? super Integer, ? super String, Unit> action) {
        return FileObserverKt.createObserver(file, eventMask, action);
    }

    public static final JsonWriter writeMap(JsonWriter writer, String key, Map<String, ? extends Object> map) {
        JsonCodec.writeMap(writer, key, map);
        // Returns the same writer it was given, so calls can be chained.
        return writer;
    }

    public static final Pair<String, HashMap<String, Object>> readMap(JsonReader reader) throws IOException {
        return JsonCodec.readMap(reader);
    }
}
