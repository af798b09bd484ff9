// Stand-in for XPopup's popup settings (com.lxj.xpopup.core.PopupInfo): the ones this app sets,
// read by BasePopupView. A null field keeps the default.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** Whether the back key dismisses the popup (by default it does). */
    public Boolean isDismissOnBackPressed;
    /** Whether a touch outside the popup's layout dismisses it (by default it does). */
    public Boolean isDismissOnTouchOutside;
    /** How the popup comes and goes (by default it fades). */
    public PopupAnimation popupAnimation;
}
