package app.apk.util;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class SuccessListenerAdapter implements OnSuccessListener {
    public final ListResultCallback callback;

    public static OnSuccessListener create(ListResultCallback listResultCallback) {
        return new SuccessListenerAdapter(listResultCallback);
    }

    public SuccessListenerAdapter(ListResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object context) {
        this.callback.onResult((List)context);
    }
}
