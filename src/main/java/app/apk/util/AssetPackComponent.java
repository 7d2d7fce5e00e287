package app.apk.util;

/**
 * The asset pack component that the extractor parts are made from.
 */
public interface AssetPackComponent {
}
