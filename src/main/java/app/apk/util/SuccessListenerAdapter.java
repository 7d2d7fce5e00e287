/*
 * Adapts a task success callback by passing its result, which must be a List, to
 * AssetPackStorage.removeUninstalledPacks.
 */
package app.apk.util;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class SuccessListenerAdapter implements OnSuccessListener {
    public final AssetPackStorage storage;

    /**
     * Static factory that returns the adapter typed as OnSuccessListener.
     */
    public static OnSuccessListener create(AssetPackStorage storage) {
        return new SuccessListenerAdapter(storage);
    }

    public SuccessListenerAdapter(AssetPackStorage storage) {
        this.storage = storage;
    }

    @Override
    public final void onSuccess(Object packNames) {
        // Raw cast: a result that is not a List throws ClassCastException here, and element types
        // are not checked.
        this.storage.removeUninstalledPacks((List) packNames);
    }
}
