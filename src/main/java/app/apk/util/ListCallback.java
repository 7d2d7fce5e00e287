package app.apk.util;

import android.os.Bundle;

import app.oblanex.internal.listeners.ServiceCallbacks;

import java.util.List;

public final class ListCallback extends BaseCallback<List<String>> {
    public final AssetPackService service;

    public ListCallback(AssetPackService assetPackService, ServiceCallbacks callbacks) {
        super(assetPackService, callbacks);
        this.service = assetPackService;
    }

    @Override
    public final void onListReceived(List<Bundle> list) {
        super.onListReceived(list);
        ResultHandler.handleResult(AssetPackService.toPackNames(this.service, list));
    }
}
