package app.launcher;

import OooO0oO.OooO0OO.OooO00o.OooOOo0.OooOOOo.o0OOO0o;
import OooO0oO.OooO0OO.OooO00o.OooOo0.OooO00o;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options whose overrides return this type for chaining.
 */
public final class GlideRequestOptions extends OooO0oO.OooO0OO.OooO00o.OooOo0.OooOO0O_2 implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OoooooO(boolean flag) {
        return (GlideRequestOptions) super.OoooooO(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions Ooooo0o(boolean flag) {
        return (GlideRequestOptions) super.Ooooo0o(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OooooO0(@NonNull OooO0oO.OooO0OO.OooO00o.OooOOo0.OooOOO_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.OooooO0(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions Oooooo(@NonNull OooO0oO.OooO0OO.OooO00o.OooOOo0.OooOOO_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.Oooooo(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions Ooooo00(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestOptions) super.Ooooo00(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OooO00o(@NonNull OooO00o<?> options) {
        return (GlideRequestOptions) super.OooO00o(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions OooO0OO() {
        return (GlideRequestOptions) super.OooO0OO();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OooO0o0(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.OooO0o0(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions Oooo0oO() {
        return (GlideRequestOptions) super.Oooo0oO();
    }

    @Override
    @NonNull
    public GlideRequestOptions Oooo0o() {
        super.Oooo0o();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OooO0o(@NonNull o0OOO0o cacheStrategy) {
        return (GlideRequestOptions) super.OooO0o(cacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OoooOoo(@NonNull OooO0oO.OooO0OO.OooO00o.OooOOo0.OooO0OO key) {
        return (GlideRequestOptions) super.OoooOoo(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions o000oOoO(@NonNull Priority priority) {
        return (GlideRequestOptions) super.o000oOoO(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OoooO(int width, int height) {
        return (GlideRequestOptions) super.OoooO(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OoooOO0(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.OoooOO0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions Oooo0oo() {
        return (GlideRequestOptions) super.Oooo0oo();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions Oooo() {
        return (GlideRequestOptions) super.Oooo();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OoooO0O(int value) {
        return (GlideRequestOptions) super.OoooO0O(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions OooO0oO(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.OooO0oO(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions OoooOoO(@NonNull OooO0oO.OooO0OO.OooO00o.OooOOo0.OooO_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.OoooOoO(option, value);
    }
}
