/*
 * Runnable that calls removeOldVersions on the given AssetPackStorage when run; of() is a
 * shorthand for the constructor.
 */
package app.apk.util;

public final class PackTaskRunnable implements Runnable {

    public final AssetPackStorage storage;

    public static Runnable of(AssetPackStorage storage){
        return new PackTaskRunnable(storage);
    }

    public PackTaskRunnable(AssetPackStorage storage) {
        this.storage = storage;
    }

    @Override
    public void run() {
        storage.removeOldVersions();
    }

}
