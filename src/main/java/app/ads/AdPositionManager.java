package app.ads;

import ac.v_2;

import app.adload.AdLoader;

import com.first.net_library.net.ConstantService;
import com.valtavo.ad_model.bean.AdConfig;
import com.valtavo.ad_model.bean.AdLoadBean;
import com.valtavo.ad_model.bean.Position;
import com.valtavo.ad_model.bean.Positions;

import gb.g_2;
import gb.l_2;
import gb.m_2;
import gb.o_2;
import gb.r_2;

import h4.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xb.n_2;

import app.util.j9_2;

/**
 * Shared singleton whose static settings change with each call to loadPositions and applyConfig.
 */
public final class AdPositionManager {
    public static final AdPositionManager instance = new AdPositionManager();
    /**
     * Cleared by loading an empty map; pickPosition then returns null for every list.
     */
    public static boolean adsEnabled = true;
    /**
     * Both defaults stay in effect until applyConfig gets a non-empty value for them.
     */
    public static int connectTimeout = 15;
    public static int clickScope = 100;
    /**
     * These lists are null until the first load; after that a missing key leaves o_2.v.
     */
    public static List<Position> positions400208 = null;
    public static List<Position> positions400204 = null;
    public static List<Position> positions400207 = null;
    public static List<Position> positions400210 = null;
    public static List<Position> positions400220 = null;
    public static List<Integer> scanPositions = e_2.h(new Integer[]{TransitionIds.in_scan, TransitionIds.out_scan});
    public static List<Integer> horizontalPositions = e_2.h(new Integer[]{TransitionIds.in_right, TransitionIds.out_left});
    public static List<Integer> topPositions = e_2.h(new Integer[]{TransitionIds.in_top, TransitionIds.out_top});
    /**
     * Each group holds an in transition first and its matching out transition second.
     */
    public static List<? extends List<Integer>> positionGroups = e_2.h(new List[]{scanPositions, horizontalPositions, topPositions});

    /**
     * Both entries come from the same group, so an in transition always comes with its own out.
     */
    public final List<Integer> randomPositionPair() {
        List<Integer> result = new ArrayList<>();
        ub.c_2 range = new ub.c_2(0, 2);
        sb.c_2.a_2 random = sb.c_2.v;
        int index = v_2.i(range);
        result.add(positionGroups.get(index).get(0));
        result.add(positionGroups.get(index).get(1));
        return result;
    }

    public final void loadPositions(Map<String, Positions> pos) {
        List<Position> positionList;
        j9_2.i(pos, "pos");
        // Set before any pick, because pickPosition reads it; an empty map registers no loader
        // entries.
        adsEnabled = !pos.isEmpty();
        AdLoader adLoader = AdLoader.instance;
        // Cleared first, so a key left unpicked this time does not keep an entry from the last
        // load.
        adLoader.adLoadBeans.clear();
        Positions positions = pos.get("400202");
        List<Position> iterable = null;
        if (positions != null) {
            positionList = positions.getPosition();
        } else {
            positionList = null;
        }
        // Only 400202 filters by ad type, and only it is registered with 2 instead of 1.
        Iterable candidates = positionList != null ? positionList : o_2.v;
        Collection filtered = new ArrayList();
        Iterator it = candidates.iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                // only ads of type 1 are used for this position
                if (((Position) element).getAd_type() == 1) {
                    filtered.add(element);
                }
            } else {
                List result = (List) filtered;
                Position selected = instance.pickPosition(result);
                // A key whose pick returns null gets no loader entry at all.
                if (selected != null) {
                    AdLoadBean put = (AdLoadBean) adLoader.adLoadBeans.put("400202", new AdLoadBean(selected.getPos_id(), 2));
                }
                Positions positions2 = pos.get("400203");
                List<Position> list2 = positions2 != null ? positions2.getPosition() : null;
                Position selected2 = instance.pickPosition(list2 != null ? list2 : o_2.v);
                if (selected2 != null) {
                    AdLoadBean put2 = (AdLoadBean) adLoader.adLoadBeans.put("400203", new AdLoadBean(selected2.getPos_id(), 1));
                }
                Positions positions3 = pos.get("400205");
                List<Position> list3 = positions3 != null ? positions3.getPosition() : null;
                Position selected3 = instance.pickPosition(list3 != null ? list3 : o_2.v);
                if (selected3 != null) {
                    AdLoadBean put3 = (AdLoadBean) adLoader.adLoadBeans.put("400205", new AdLoadBean(selected3.getPos_id(), 1));
                }
                Positions positions4 = pos.get("400209");
                List<Position> list4 = positions4 != null ? positions4.getPosition() : null;
                Position selected4 = instance.pickPosition(list4 != null ? list4 : o_2.v);
                if (selected4 != null) {
                    AdLoadBean put4 = (AdLoadBean) adLoader.adLoadBeans.put("400209", new AdLoadBean(selected4.getPos_id(), 1));
                }
                Positions positions5 = pos.get("400206");
                List<Position> list5 = positions5 != null ? positions5.getPosition() : null;
                Position selected5 = instance.pickPosition(list5 != null ? list5 : o_2.v);
                if (selected5 != null) {
                    AdLoadBean put5 = (AdLoadBean) adLoader.adLoadBeans.put("400206", new AdLoadBean(selected5.getPos_id(), 1));
                }
                Positions positions6 = pos.get("400208");
                if (positions6 != null) {
                    iterable = positions6.getPosition();
                }
                List list = iterable != null ? iterable : o_2.v;
                // These five keys keep all their positions instead of one pick; each position is
                // tagged with its key and its pos id is replaced in place.
                positions400208 = list;
                for (Position position : (List<Position>) list) {
                    position.setPositionId("400208");
                    position.setPos_id(n_2.m0(position.getPos_id()).toString());
                }
                Positions positions7 = pos.get("400204");
                List<Position> fetched2 = positions7 != null ? positions7.getPosition() : null;
                List positionList2 = fetched2 != null ? fetched2 : o_2.v;
                positions400204 = positionList2;
                for (Position position : (List<Position>) positionList2) {
                    position.setPositionId("400204");
                    position.setPos_id(n_2.m0(position.getPos_id()).toString());
                }
                Positions positions8 = pos.get("400207");
                List<Position> fetched3 = positions8 != null ? positions8.getPosition() : null;
                List positionList3 = fetched3 != null ? fetched3 : o_2.v;
                positions400207 = positionList3;
                for (Position position : (List<Position>) positionList3) {
                    position.setPositionId("400207");
                    position.setPos_id(n_2.m0(position.getPos_id()).toString());
                }
                Positions positions9 = pos.get("400210");
                List<Position> fetched4 = positions9 != null ? positions9.getPosition() : null;
                List positionList4 = fetched4 != null ? fetched4 : o_2.v;
                positions400210 = positionList4;
                for (Position position : (List<Position>) positionList4) {
                    position.setPositionId("400210");
                    position.setPos_id(n_2.m0(position.getPos_id()).toString());
                }
                Positions positions10 = pos.get("400220");
                List<Position> fetched5 = positions10 != null ? positions10.getPosition() : null;
                List positionList5 = fetched5 != null ? fetched5 : o_2.v;
                positions400220 = positionList5;
                for (Position position : (List<Position>) positionList5) {
                    position.setPositionId("400220");
                    position.setPos_id(n_2.m0(position.getPos_id()).toString());
                }
                return;
            }
        }
    }

    /**
     * A null config changes nothing, and each field applies only when it is non-empty.
     */
    public final void applyConfig(AdConfig adConfig) {
        if (adConfig != null) {
            boolean vpnControlEmpty;
            CharSequence vpnControl = adConfig.getVpn_control();
            if (vpnControl == null || vpnControl.length() == 0) {
                vpnControlEmpty = true;
            } else {
                vpnControlEmpty = false;
            }
            // A non-numeric value makes parseInt throw, so every field after it is left unchanged
            // while the ones before keep their new values.
            if (!vpnControlEmpty) {
                ConstantService.INSTANCE.setVpn_control(Integer.parseInt(adConfig.getVpn_control()));
            }
            boolean vpnControlsEmpty;
            CharSequence vpnControls = adConfig.getVpn_controls();
            if (vpnControls == null || vpnControls.length() == 0) {
                vpnControlsEmpty = true;
            } else {
                vpnControlsEmpty = false;
            }
            if (!vpnControlsEmpty) {
                ConstantService.INSTANCE.setVpn_controls(Integer.parseInt(adConfig.getVpn_controls()));
            }
            boolean adRefreshEmpty;
            CharSequence adRefresh = adConfig.getAd_refresh();
            if (adRefresh == null || adRefresh.length() == 0) {
                adRefreshEmpty = true;
            } else {
                adRefreshEmpty = false;
            }
            if (!adRefreshEmpty) {
                Integer.parseInt(adConfig.getAd_refresh());
            }
            boolean clickScopeEmpty;
            CharSequence clickScopeValue = adConfig.getClick_scope();
            if (clickScopeValue == null || clickScopeValue.length() == 0) {
                clickScopeEmpty = true;
            } else {
                clickScopeEmpty = false;
            }
            if (!clickScopeEmpty) {
                clickScope = Integer.parseInt(adConfig.getClick_scope());
            }
            boolean openTypeEmpty;
            CharSequence openType = adConfig.getOpen_type();
            if (openType == null || openType.length() == 0) {
                openTypeEmpty = true;
            } else {
                openTypeEmpty = false;
            }
            if (!openTypeEmpty) {
                Integer.parseInt(adConfig.getOpen_type());
            }
            boolean connectTimeEmpty;
            CharSequence connectTime = adConfig.getConnect_time();
            if (connectTime == null || connectTime.length() == 0) {
                connectTimeEmpty = true;
            } else {
                connectTimeEmpty = false;
            }
            if (!connectTimeEmpty) {
                connectTimeout = Integer.parseInt(adConfig.getConnect_time());
            }
        }
    }

    /**
     * Returns null when ads are off or the list is null or empty; otherwise picks one advertiser
     * by ratio, then one of its positions by type ratio.
     */
    public final Position pickPosition(List<Position> list) {
        if (!adsEnabled) {
            return null;
        }
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return null;
        }
        // group the positions by advertiser
        Map groups = new HashMap();
        // Groups the positions by getAdv, keeping list order within each group.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Position position = (Position) iterator.next();
            List existing = (List) groups.get(position.getAdv());
            if (existing != null) {
                existing.add(position);
            }
            if (existing == null) {
                List created = e_2.i(new Position[]{position});
                groups.put(position.getAdv(), created);
            }
        }
        Iterable entries = (Set) groups.entrySet();
        Collection groupLists = new ArrayList(groups.size());
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            groupLists.add((List) ((Map.Entry) entryIterator.next()).getValue());
        }
        // Each group's weight is the ratio of the position m_2.z returns for it, or 0 when that is
        // null.
        Collection ratios = new ArrayList(g_2.u(groupLists));
        Iterator groupIterator = groupLists.iterator();
        while (groupIterator.hasNext()) {
            List group = (List) groupIterator.next();
            Position first = (Position) m_2.z(group);
            ratios.add(Integer.valueOf(first != null ? first.getRatio() : 0));
        }
        // pick an advertiser by its ratio, then one of its positions by type ratio
        List selectedGroup = (List) ((List) groupLists).get(pickWeightedIndex((List) ratios));
        Collection typeRatios = new ArrayList(g_2.u(selectedGroup));
        Iterator itemIterator = selectedGroup.iterator();
        while (itemIterator.hasNext()) {
            Object item = itemIterator.next();
            typeRatios.add(Integer.valueOf(((Position) item).getType_ratio()));
        }
        // Type ratios of the group's own positions decide the final pick.
        return (Position) selectedGroup.get(pickWeightedIndex((List) typeRatios));
    }

    // Returns an index chosen at random, weighted by the values in the list.
    public final int pickWeightedIndex(List<Integer> list) {
        // Sums the weights, then walks them, subtracting each from the target until one exceeds
        // what is left.
        int sum = 0;
        for (int weight : list) {
            sum += weight;
        }
        int total = sum;
        ub.c_2 range = v_2.l(0, total);
        sb.c_2.a_2 random = sb.c_2.v;
        int target = v_2.i(range);
        Iterator iterator = (Iterator) new l_2((Iterable) list).invoke();
        j9_2.i(iterator, "iterator");
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // An empty list, or weights that never exceed the target, such as all zeros, give
                // index 0.
                return 0;
            }
            int nextIndex = index + 1;
            if (index < 0) {
                e_2.m();
                throw null;
            }
            r_2 indexed = new r_2<>(index, iterator.next());
            int position = indexed.a;
            int weight = ((Number) indexed.b).intValue();
            // With weights 3 and 1, targets 0 to 2 give index 0 and target 3 gives index 1.
            if (target < weight) {
                return position;
            }
            target -= weight;
            index = nextIndex;
        }
    }
}
