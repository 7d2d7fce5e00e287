// Stand-in for XPopup (com.lxj:xpopup), not served here: popup show/dismiss callback.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
