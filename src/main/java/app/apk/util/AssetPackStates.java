/*
 * Immutable value pairing a total byte count with a String-keyed map of AssetPackState values.
 * Equality accepts any AssetPackStatesBase and compares it through its getters. The map is stored
 * as passed, so later changes the caller makes to it show through getPackStates and also change
 * equals and hashCode.
 */
package app.apk.util;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public final class AssetPackStates extends AssetPackStatesBase {
    public final long totalBytes;
    public final Map<String, AssetPackState> packStates;

    @Override
    public final long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public final Map<String, AssetPackState> getPackStates() {
        return this.packStates;
    }

    @Override
    public final boolean equals(Object o) {
        // packStates is dereferenced without a null check, so equals and hashCode need a non-null
        // map.
        return o == this ? true : o instanceof AssetPackStatesBase
                && this.totalBytes == ((AssetPackStatesBase) o).getTotalBytes()
                && this.packStates.equals(((AssetPackStatesBase) o).getPackStates());
    }

    @Override
    public final int hashCode() {
        long valueOfTotalBytes = this.totalBytes;
        // The 64-bit total is folded into an int by XORing its high and low halves, then the map
        // hash is mixed in with the 1000003 multiplier. For example, a totalBytes of 1L<<32 folds
        // to 1.
        return ((int) (valueOfTotalBytes ^ valueOfTotalBytes >>> 32) ^ 1000003) * 1000003
                ^ this.packStates.hashCode();
    }

    @Override
    public final String toString() {
        long valueOfTotalBytes = this.totalBytes;
        String valueOfPackStates = String.valueOf(this.packStates);
        StringBuilder sb = new StringBuilder(valueOfPackStates.length() + 61);
        sb.append("AssetPackStates{totalBytes=");
        sb.append(valueOfTotalBytes);
        sb.append(", packStates=");
        sb.append(valueOfPackStates);
        sb.append("}");
        return sb.toString();
    }

    public AssetPackStates(long totalBytes, Map<String, AssetPackState> packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }
}
