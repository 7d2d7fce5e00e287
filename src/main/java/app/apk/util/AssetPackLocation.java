/*
 * Immutable value holding an asset pack's storage method and two nullable paths, which it exposes
 * through the LocationBase getters. Equality and hashing both use all three values. Because equals
 * accepts any LocationBase and reads the other side through its getters, two different
 * LocationBase implementations with the same values compare equal.
 */
package app.apk.util;

import androidx.annotation.Nullable;

import com.google.android.play.core.assetpacks.model.AssetPackStorageMethod;

public final class AssetPackLocation extends LocationBase {
    @AssetPackStorageMethod
    public final int storageMethod;
    @Nullable
    public final String path;
    @Nullable
    public final String assetsPath;

    @Override
    @Nullable
    public final String getAssetsPath() {
        return this.assetsPath;
    }

    @Override
    @AssetPackStorageMethod
    public final int getStorageMethod() {
        return this.storageMethod;
    }

    @Override
    @Nullable
    public final String getPath() {
        return this.path;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            LocationBase location;
            if (o instanceof LocationBase) {
                location = (LocationBase) o;
                // The other object is read through its getters rather than its fields, which is
                // what lets this match any LocationBase subtype.
                if (this.storageMethod == location.getStorageMethod()) {
                    // Two null paths count as equal, while a null on only one side makes the
                    // objects unequal; assetsPath below follows the same rule.
                    if (this.path == null) {
                        if (location.getPath() != null) {
                            return false;
                        }
                    } else if (!this.path.equals(location.getPath())) {
                        return false;
                    }

                    if (this.assetsPath == null) {
                        if (location.getAssetsPath() != null) {
                            return false;
                        }
                    } else if (!this.assetsPath.equals(location.getAssetsPath())) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null string contributes 0, so hashing never dereferences a null path.
        int hashCode = this.path == null ? 0 : this.path.hashCode();
        int hashCode2 = this.assetsPath == null ? 0 : this.assetsPath.hashCode();
        // The values are mixed in a fixed order: storage method, then path hash, then assetsPath
        // hash, each step multiplying by 1000003 and XORing in the next value. It uses the same
        // three values as equals, so equal objects get equal hashes.
        return ((this.storageMethod ^ 1000003) * 1000003 ^ hashCode) * 1000003 ^ hashCode2;
    }

    @Override
    public final String toString() {
        int packStorageMethod = this.storageMethod;
        String path = this.path;
        String assetsPath = this.assetsPath;
        // The capacity is only a presizing hint, and the builder grows if it is short.
        // String.valueOf turns a null path into "null", so the length sum never throws.
        StringBuilder sb = new StringBuilder(String.valueOf(path).length() + 68 + String.valueOf(assetsPath).length());
        sb.append("AssetPackLocation{packStorageMethod=");
        sb.append(packStorageMethod);
        sb.append(", path=");
        sb.append(path);
        sb.append(", assetsPath=");
        sb.append(assetsPath);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Nothing is validated: either path may be null and storageMethod is stored as given.
     */
    public AssetPackLocation(
            int storageMethod,
            @Nullable String path,
            @Nullable String assetsPath) {
        this.storageMethod = storageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
