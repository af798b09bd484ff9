/*
 * Pings one server, stores the result in its b05 field, then scans the whole list for the
 * reachable server with the lowest b05. That delay is written to the group as the delay_time
 * string followed by the number and "ms". The other servers' b05 values are read as they stand, so
 * the minimum depends on what earlier pings left in them.
 */
package app.server;

import androidx.fragment.app.Fragment;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import util.AppVersionUtil;

public final class DelayUpdater implements Runnable {
    public final VpnListBean bean;
    public final List list;
    public final VpnGroup group;
    public final Fragment fragment;

    public DelayUpdater(VpnListBean bean, List list, VpnGroup group, Fragment fragment) {
        this.bean = bean;
        this.list = list;
        this.group = group;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VpnListBean bean = this.bean;
        Iterable list = this.list;
        VpnGroup group = this.group;
        Fragment fragment = this.fragment;
        bean.setB05(AppVersionUtil.ping(bean.getIpAddr()));
        // servers whose ping failed report -1 and are left out
        ArrayList reachable = new ArrayList();
        for (Object item : list) {
            if (((VpnListBean) item).getB05() != -1) {
                reachable.add(item);
            }
        }
        Iterator it2 = reachable.iterator();
        // If every server in the list reports -1, including the one just pinged, nothing is
        // reachable and run throws NoSuchElementException.
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        Object next = it2.next();
        // This is a linear minimum scan in which ties keep the earlier server. For example, delays
        // 80, 45, 45 select the second entry, and the text ends in "45ms".
        if (it2.hasNext()) {
            int delay = ((VpnListBean) next).getB05();
            do {
                Object next2 = it2.next();
                int delay2 = ((VpnListBean) next2).getB05();
                if (delay > delay2) {
                    delay = delay2;
                    next = next2;
                }
            } while (it2.hasNext());
        }
        group.setDelayTime(fragment.getString(R.string.delay_time) + ((VpnListBean) next).getB05() + "ms");
    }
}
