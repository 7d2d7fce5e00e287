/*
 * Logging entry points with empty bodies: each call, flush included, returns without doing
 * anything.
 */
package app.debug.log;

public final class LogKt {
    public static void log(String text) {
    }

    public static void logValue(String text, Object value) {
    }

    public static void logValues(String text, Object value1, Object value2, Object value3) {
    }

    public static void flush() {
    }
}
