// Stand-in for XPopup (com.lxj:xpopup), not served here: the options a Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public View atView;
    public XPopupCallback xPopupCallback;
}
