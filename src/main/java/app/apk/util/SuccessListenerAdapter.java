package app.apk.util;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class SuccessListenerAdapter implements OnSuccessListener {
    public final AssetPackStorage callback;

    public static OnSuccessListener create(AssetPackStorage listResultCallback) {
        return new SuccessListenerAdapter(listResultCallback);
    }

    public SuccessListenerAdapter(AssetPackStorage callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object context) {
        this.callback.onResult((List)context);
    }
}
