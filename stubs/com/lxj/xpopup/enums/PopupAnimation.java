// Stand-in for XPopup's popup animations (com.lxj.xpopup.enums.PopupAnimation): a fade, or none.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, NoAnimation
}
