/*
 * Immutable row model holding a title and an integer type, read by TitleBinder and
 * ItemClickHandler.
 */
package com.valtavo.vpntwelve.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class MyBean {
    private final String title;
    private final int type;

    public MyBean(String title, int type) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.type = type;
    }

    /**
     * Each mask bit swaps in a default: bit 1 replaces title with "" and bit 2 replaces type with
     * 0. The no-argument constructor passes mask 3 and so gets ("", 0); its null title never
     * reaches the null check.
     */
    public MyBean(String title, int type, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "" : title, (defaultMask & 2) != 0 ? 0 : type);
    }

    public MyBean() {
        this(null, 0, 3, null);
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }
}
