package app.binding;

import OooO0oO.OooO0OO.OooO00o.OooO0OO;
import OooO0oO.OooO0OO.OooO00o.OooOOo0.OooOOo0.OooO0Oo.OooOOO_2;
import OooO0oO.OooO0OO.OooO00o.OooOOo0.OooOOo0.OooO0Oo.o0ooOOo;
import OooO0oO.OooO0OO.OooO00o.OooOo0.OooOO0O_2;
import OooO0oO.OooOO0.OooO0O0.OooOO0o.OooOo00;
import app.ads.resources.IntegerIds;
import app.ads.resources.MiscIds;
import app.launcher.DialogUtils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public class ImageBinding {

    // Jangan perbaiki penulisan method jadi camelCase
    public static class GlideLoader implements OooOo00 {
        @Override
        public File OooO0O0(@NonNull Context context, @NonNull Object obj) {
            try {
                return OooO0OO.OooOo00(context).OooOOO0().o0ooOoO(obj).oo0o0Oo().get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void OooO00o(int i, @NonNull Object obj, @NonNull ImageView imageView) {
            OooO0OO.OooOo0(imageView).OooOOo0(obj)
                    .OooO00o(new OooOO0O_2()
                            .OoooOO0(MiscIds.PREVIEW_HOLDER)
                            .OoooO0O(Integer.MIN_VALUE))
                    .o0ooOO0(imageView);
        }
    }


    @androidx.databinding.BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView imageView, String imageUrl) {
        OooO0OO.OooOo00(imageView.getContext()).OooOOo(imageUrl)
                .OoooOO0(IntegerIds.IMAGE_HOLDER)
                .OooO00o(
                        new OooOO0O_2().Oooooo(
                                new OooOOO_2(),
                                new o0ooOOo((int) DialogUtils.dpToPx(imageView.getContext(), 8.0F))
                        )
                )
                .o0ooOO0(imageView);
    }
}
