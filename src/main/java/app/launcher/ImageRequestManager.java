package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class ImageRequestManager extends OooO0oO.OooO0OO.OooO00o.OooOOO0_2 {
    public ImageRequestManager(
            @NonNull OooO0oO.OooO0OO.OooO00o.OooO0OO glide,
            @NonNull OooO0oO.OooO0OO.OooO00o.OooOOo.OooOOO0_2 lifecycle,
            @NonNull OooO0oO.OooO0OO.OooO00o.OooOOo.Oooo000 treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void OooOo0o(@NonNull OooO0oO.OooO0OO.OooO00o.OooOo0.OooOO0O_2 requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.OooOo0o(requestOptions);
        } else {
            // Wrap plain options so the app's own options type is always stored
            super.OooOo0o(new GlideRequestOptions().OooO00o(requestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> OooO0o0(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(OooO0o0, this, resourceClass, OooO0o);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> OooOO0O() {
        return (GlideRequest<Drawable>) super.OooOO0O();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> OooO0oO() {
        return (GlideRequest<Bitmap>) super.OooO0oO();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> OooOOO0() {
        return (GlideRequest<File>) super.OooOOO0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> OooOOo0(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.OooOOo0(model);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> OooOOo(@Nullable String string) {
        return (GlideRequest<Drawable>) super.OooOOo(string);
    }

}
