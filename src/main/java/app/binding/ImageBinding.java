/*
 * Supplies Glide-backed image loading in two places. GlideLoader serves the XPopup image viewer
 * with full-size images and downloaded files. The static loadImage binding adapter fills
 * thumbnails with a center-cropped, rounded image.
 */
package app.binding;

import app.ads.resources.IntegerIds;
import app.ads.resources.MiscIds;
import app.launcher.DialogUtils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class ImageBinding {

    public static class GlideLoader implements XPopupImageLoader {
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object obj) {
            try {
                // Blocks the calling thread until Glide has the image as a local file; any failure
                // is printed and returned as null.
                return Glide.with(context).asFile().load(obj).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void loadImage(int position, @NonNull Object obj, @NonNull ImageView imageView) {
            // SIZE_ORIGINAL stops Glide from downsampling to the view's size, so the preview shows
            // the image at full resolution.
            Glide.with(imageView).load(obj)
                    .apply(new RequestOptions()
                            .placeholder(MiscIds.PREVIEW_HOLDER)
                            .override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }
    }


    @androidx.databinding.BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView imageView, String imageUrl) {
        // Layouts reach this through the imageUrl attribute. The crop runs before the rounding, so
        // corners are cut on the already cropped bitmap. The radius comes from DialogUtils.dpToPx
        // for 8.0, truncated to int.
        Glide.with(imageView.getContext()).load(imageUrl)
                .placeholder(IntegerIds.IMAGE_HOLDER)
                .apply(
                        new RequestOptions().transform(
                                new CenterCrop(),
                                new RoundedCorners((int) DialogUtils.dpToPx(imageView.getContext(), 8.0F))
                        )
                )
                .into(imageView);
    }
}
