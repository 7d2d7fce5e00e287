package app.apk.util;

import app.oblanex.internal.listeners.SuccessListener;

import java.util.List;

public final class SuccessListenerAdapter implements SuccessListener {
    public final ListResultCallback callback;

    public static SuccessListener create(ListResultCallback listResultCallback) {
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
