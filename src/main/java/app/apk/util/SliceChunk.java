package app.apk.util;

/**
 * A chunk of a pack slice.
 */
public final class SliceChunk {
}
