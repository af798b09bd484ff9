/*
 * Mutable server-list row model that works with data binding through BaseObservable and with an
 * expandable list through ItemExpand. Setters only store values and none calls notifyChange or
 * notifyPropertyChanged, so bound views show new values only after a rebind. The ItemExpand state
 * is fixed: the expand flag stays false, the group position stays 0 and the sublist stays null,
 * because their setters store nothing.
 */
package com.valtavo.vpntwelve.bean;

import androidx.databinding.BaseObservable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.drake.brv.item.ItemExpand;

public final class VpnListBean extends BaseObservable implements ItemExpand {
    private String b03;
    private String ipAddr;
    /**
     * The constructor sets isEnd to -1 rather than leaving it at the int default of 0.
     */
    private int isEnd;
    private int itemGroupPosition;
    /**
     * Nothing in the class assigns this field, so getItemSublist returns null.
     */
    private List<? extends Object> itemSublist;
    private String b02;
    private int ratio;
    private int type;
    private int b01 = 0;
    private int b05 = 0;
    private String countryCode = "";
    private int maxConn = 0;
    private int onlineConn = 0;
    private int totalSize = 0;
    private int status = 0;
    private String serverName = "";
    private String region = "";
    private int ivSelect = 0;
    private boolean itemExpand = false;

    /**
     * The constructor body runs after all field initializers, including b04's below. The string
     * fields therefore end up as "" either way, and isEnd ends at -1.
     */
    public VpnListBean() {
        String empty = "";
        b02 = empty;
        b03 = empty;
        b04 = empty;
        ipAddr = empty;
        isEnd = -1;
    }

    /**
     * Although this is declared after the constructor, field initializers all run before the
     * constructor body, so its position changes nothing.
     */
    private String b04 = "";

    public final int getB01() {
        return this.b01;
    }

    public final String getB02() {
        return this.b02;
    }

    public final String getB03() {
        return this.b03;
    }

    public final String getB04() {
        return this.b04;
    }

    public final int getB05() {
        return this.b05;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getIpAddr() {
        return this.ipAddr;
    }

    @Override
    public boolean getItemExpand() {
        return this.itemExpand;
    }

    public int getItemGroupPosition() {
        return this.itemGroupPosition;
    }

    /**
     * The unchecked cast only relabels the list type; it makes no copy and checks no element.
     */
    @Override
    public List<Object> getItemSublist() {
        return (List<Object>) this.itemSublist;
    }

    public final int getIvSelect() {
        return this.ivSelect;
    }

    public final int getMaxConn() {
        return this.maxConn;
    }

    public final int getOnlineConn() {
        return this.onlineConn;
    }

    public final int getRatio() {
        return this.ratio;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTotalSize() {
        return this.totalSize;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Returns the int flag, not a boolean; a new object returns -1.
     */
    public final int isEnd() {
        return this.isEnd;
    }

    /**
     * Int setters accept any value, including negatives, with no range check.
     */
    public final void setB01(int b01) {
        this.b01 = b01;
    }

    /**
     * String setters reject null, so the string getters never return null.
     */
    public final void setB02(String b02) {
        Intrinsics.checkNotNullParameter(b02, "<set-?>");
        this.b02 = b02;
    }

    public final void setB03(String b03) {
        Intrinsics.checkNotNullParameter(b03, "<set-?>");
        this.b03 = b03;
    }

    public final void setB04(String b04) {
        Intrinsics.checkNotNullParameter(b04, "<set-?>");
        this.b04 = b04;
    }

    public final void setB05(int b05) {
        this.b05 = b05;
    }

    public final void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    public final void setEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public final void setIpAddr(String ipAddr) {
        Intrinsics.checkNotNullParameter(ipAddr, "<set-?>");
        this.ipAddr = ipAddr;
    }

    // The expansion state, group position and sublist are not changed from outside
    @Override
    public void setItemExpand(boolean itemExpand) {
    }

    @Override
    public void setItemGroupPosition(int itemGroupPosition) {
    }

    public void setItemSublist(List<? extends Object> itemSublist) {
    }

    public final void setIvSelect(int ivSelect) {
        this.ivSelect = ivSelect;
    }

    public final void setMaxConn(int maxConn) {
        this.maxConn = maxConn;
    }

    public final void setOnlineConn(int onlineConn) {
        this.onlineConn = onlineConn;
    }

    public final void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public final void setRegion(String region) {
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        this.region = region;
    }

    public final void setServerName(String serverName) {
        Intrinsics.checkNotNullParameter(serverName, "<set-?>");
        this.serverName = serverName;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
