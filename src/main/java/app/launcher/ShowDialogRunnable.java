/*
 * Builds and shows an alert dialog offering to open a link for a named emulator. It runs on the UI
 * thread through EmulatorLauncher.showAlertDialog, and its confirm button passes this runnable to
 * ConfirmClickListener, which opens the url.
 */
package app.launcher;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ads.resources.StringIds;

public final class ShowDialogRunnable implements Runnable {
    public final Activity activity;
    public final String name;
    public final String url;
    public ShowDialogRunnable(Activity activity, String name, String url) {
        this.activity = activity;
        this.name = name;
        this.url = url;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder =  (new AlertDialog.Builder(this.activity)).setTitle(this.activity.getString(StringIds.emulatorDialogTitle,this.name));
        // The message format string receives the emulator name twice.
        builder.setMessage(activity.getString(StringIds.emulatorDialogMessage, name, name)).setPositiveButton(StringIds.emulatorDialogConfirm, new ConfirmClickListener(this)).create().show();
    }
}
