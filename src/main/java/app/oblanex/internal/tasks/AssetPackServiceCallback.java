package app.oblanex.internal.tasks;

import android.os.IInterface;

/**
 * Callback of the asset pack service.
 */
public interface AssetPackServiceCallback extends IInterface {
}
