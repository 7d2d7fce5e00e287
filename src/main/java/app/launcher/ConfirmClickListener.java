/*
 * Opens the link held by the owning ShowDialogRunnable when the dialog's confirm button is
 * pressed, passing that runnable's activity and url to CommonUtils.openUrl.
 */
package app.launcher;

import android.content.DialogInterface;

import com.telvotec.ultra_ds.ds3.CommonUtils;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
      public final ShowDialogRunnable outer;
      public ConfirmClickListener(ShowDialogRunnable outer) {
          this.outer = outer;
      }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonUtils.openUrl(outer.activity, outer.url);
    }
}
