/*
 * Turns a server map of position keys to Positions into ad choices, and applies numeric ad
 * settings from an AdConfig. loadPositions first sets adsEnabled from whether the map is empty. It
 * then clears AdLoader.adLoadBeans and stores one AdLoadBean each for keys 400202, 400203, 400205,
 * 400209 and 400206, chosen by pickPosition, and keeps the full lists for 400208, 400204, 400207,
 * 400210 and 400220 in static fields. pickPosition draws an advertiser group and then one of its
 * positions, both through pickWeightedIndex, and returns null while adsEnabled is false. getAdId
 * reads the 400208 list, so it yields null until loadPositions has run.
 */
package app.ads;

import ads.AdLoader;

import com.first.net_library.net.ConstantService;
import com.valtavo.ad_model.bean.AdConfig;
import com.valtavo.ad_model.bean.AdLoadBean;
import com.valtavo.ad_model.bean.Position;
import com.valtavo.ad_model.bean.Positions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class AdPositionManager {
    public static final AdPositionManager instance = new AdPositionManager();
    /**
     * Starts true and is rewritten by each loadPositions call; false makes pickPosition return
     * null for every list, getAdId's included.
     */
    public static boolean adsEnabled = true;
    /**
     * Defaults of 15 and 100, which applyConfig overwrites only when the config's connect_time or
     * click_scope string is non-empty.
     */
    public static int connectTimeout = 15;
    public static int clickScope = 100;
    /**
     * These lists are null until the first load; after that a missing key leaves an empty list.
     */
    public static List<Position> positions400208 = null;
    public static List<Position> positions400204 = null;
    public static List<Position> positions400207 = null;
    public static List<Position> positions400210 = null;
    public static List<Position> positions400220 = null;
    public static List<Integer> scanPositions = CollectionsKt.listOf(new Integer[]{TransitionIds.in_scan, TransitionIds.out_scan});
    public static List<Integer> horizontalPositions = CollectionsKt.listOf(new Integer[]{TransitionIds.in_right, TransitionIds.out_left});
    public static List<Integer> topPositions = CollectionsKt.listOf(new Integer[]{TransitionIds.in_top, TransitionIds.out_top});
    /**
     * Each inner list is an in/out transition pair; randomPositionPair reads elements 0 and 1 of a
     * group chosen from indexes 0 to 2, so this list must keep three groups of at least two ids
     * each.
     */
    public static List<? extends List<Integer>> positionGroups = CollectionsKt.listOf(new List[]{scanPositions, horizontalPositions, topPositions});
    /**
     * Minutes one granted reward adds (the unlock popup offers 120 mins).
     */
    public static int rewardTime = 120;
    /**
     * Rewarded ad units: the list screen's unlock reward and the server row's VIP unlock.
     */
    public static String rewardPosition = "ca-app-pub-0000000000000000/0000000010";
    public static String vipUnlockPosition = "ca-app-pub-0000000000000000/0000000011";
    /**
     * Key of the home screen's native ad list, the one native list no other screen uses.
     */
    public static final String nativeAdPosition = "400208";

    /**
     * Picks the home screen's native ad from the list loaded for nativeAdPosition, like pickPosition.
     */
    public static Position getAdId(String key) {
        // Any key other than "400208" hands pickPosition null, so the result is null; the same
        // happens before the first loadPositions, while positions400208 is still null.
        return pickPosition(nativeAdPosition.equals(key) ? positions400208 : null);
    }

    public static List<Integer> randomPositionPair() {
        List<Integer> result = new ArrayList<>();
        // IntRange(0, 2) includes both ends, so each of the three groups is equally likely; index
        // 1, for example, gives [in_right, out_left] in a fresh list.
        IntRange range = new IntRange(0, 2);
        Random.Default random = Random.Default;
        int index = RangesKt.random(range, random);
        result.add(positionGroups.get(index).get(0));
        result.add(positionGroups.get(index).get(1));
        return result;
    }

    /**
     * Rebuilds all ad choices from one server response and edits the Position objects it receives:
     * entries in the five stored lists get a positionId tag and a trimmed pos_id. The five picked
     * Positions get no tag, and their pos_id goes into AdLoadBean untrimmed. A null map fails
     * checkNotNullParameter before any state changes.
     */
    public static void loadPositions(Map<String, Positions> pos) {
        List<Position> positionList;
        Intrinsics.checkNotNullParameter(pos, "pos");
        // Set before any pickPosition call below, so the picks see it; an empty map disables ads,
        // and since every lookup then misses, all beans and lists come out empty.
        adsEnabled = !pos.isEmpty();
        AdLoader adLoader = AdLoader.INSTANCE;
        // Clearing first means a key absent from this response keeps no bean from an earlier load,
        // and each put below lands in an empty slot.
        adLoader.adLoadBeans.clear();
        Positions positions = pos.get("400202");
        List<Position> iterable = null;
        if (positions != null) {
            positionList = positions.getPosition();
        } else {
            positionList = null;
        }
        // A missing 400202 key gives an empty list, which pickPosition turns into null, so no bean
        // is stored for it.
        Iterable candidates = positionList != null ? positionList : CollectionsKt.emptyList();
        Collection filtered = new ArrayList();
        Iterator it = candidates.iterator();
        // The filter loop and the rest of the method share this while(true): the else branch runs
        // once, when the iterator is exhausted, and ends with return.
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
                if (selected != null) {
                    // Key 400202 is stored with 2 as AdLoadBean's second argument; the other four
                    // picked keys use 1.
                    AdLoadBean put = (AdLoadBean) adLoader.adLoadBeans.put("400202", new AdLoadBean(selected.getPos_id(), 2));
                }
                Positions positions2 = pos.get("400203");
                List<Position> list2 = positions2 != null ? positions2.getPosition() : null;
                // Unlike 400202, these four keys choose among every Position, whatever its
                // ad_type.
                Position selected2 = instance.pickPosition(list2 != null ? list2 : CollectionsKt.emptyList());
                if (selected2 != null) {
                    AdLoadBean put2 = (AdLoadBean) adLoader.adLoadBeans.put("400203", new AdLoadBean(selected2.getPos_id(), 1));
                }
                Positions positions3 = pos.get("400205");
                List<Position> list3 = positions3 != null ? positions3.getPosition() : null;
                Position selected3 = instance.pickPosition(list3 != null ? list3 : CollectionsKt.emptyList());
                if (selected3 != null) {
                    AdLoadBean put3 = (AdLoadBean) adLoader.adLoadBeans.put("400205", new AdLoadBean(selected3.getPos_id(), 1));
                }
                Positions positions4 = pos.get("400209");
                List<Position> list4 = positions4 != null ? positions4.getPosition() : null;
                Position selected4 = instance.pickPosition(list4 != null ? list4 : CollectionsKt.emptyList());
                if (selected4 != null) {
                    AdLoadBean put4 = (AdLoadBean) adLoader.adLoadBeans.put("400209", new AdLoadBean(selected4.getPos_id(), 1));
                }
                Positions positions5 = pos.get("400206");
                List<Position> list5 = positions5 != null ? positions5.getPosition() : null;
                Position selected5 = instance.pickPosition(list5 != null ? list5 : CollectionsKt.emptyList());
                if (selected5 != null) {
                    AdLoadBean put5 = (AdLoadBean) adLoader.adLoadBeans.put("400206", new AdLoadBean(selected5.getPos_id(), 1));
                }
                Positions positions6 = pos.get("400208");
                if (positions6 != null) {
                    iterable = positions6.getPosition();
                }
                List list = iterable != null ? iterable : CollectionsKt.emptyList();
                // The list is published before the loop, but the loop edits the same Position
                // objects, so once the method returns, readers of positions400208 see tagged
                // entries with trimmed pos_id values.
                positions400208 = list;
                for (Position position : (List<Position>) list) {
                    position.setPositionId("400208");
                    // Trims leading and trailing whitespace, so " abc " becomes "abc".
                    position.setPos_id(StringsKt.trim((CharSequence) position.getPos_id()).toString());
                }
                // The same steps as for 400208: store the list, then tag each entry with its key
                // and trim its pos_id.
                Positions positions7 = pos.get("400204");
                List<Position> fetched2 = positions7 != null ? positions7.getPosition() : null;
                List positionList2 = fetched2 != null ? fetched2 : CollectionsKt.emptyList();
                positions400204 = positionList2;
                for (Position position : (List<Position>) positionList2) {
                    position.setPositionId("400204");
                    position.setPos_id(StringsKt.trim((CharSequence) position.getPos_id()).toString());
                }
                Positions positions8 = pos.get("400207");
                List<Position> fetched3 = positions8 != null ? positions8.getPosition() : null;
                List positionList3 = fetched3 != null ? fetched3 : CollectionsKt.emptyList();
                positions400207 = positionList3;
                for (Position position : (List<Position>) positionList3) {
                    position.setPositionId("400207");
                    position.setPos_id(StringsKt.trim((CharSequence) position.getPos_id()).toString());
                }
                Positions positions9 = pos.get("400210");
                List<Position> fetched4 = positions9 != null ? positions9.getPosition() : null;
                List positionList4 = fetched4 != null ? fetched4 : CollectionsKt.emptyList();
                positions400210 = positionList4;
                for (Position position : (List<Position>) positionList4) {
                    position.setPositionId("400210");
                    position.setPos_id(StringsKt.trim((CharSequence) position.getPos_id()).toString());
                }
                Positions positions10 = pos.get("400220");
                List<Position> fetched5 = positions10 != null ? positions10.getPosition() : null;
                List positionList5 = fetched5 != null ? fetched5 : CollectionsKt.emptyList();
                positions400220 = positionList5;
                for (Position position : (List<Position>) positionList5) {
                    position.setPositionId("400220");
                    position.setPos_id(StringsKt.trim((CharSequence) position.getPos_id()).toString());
                }
                return;
            }
        }
    }

    /**
     * A null config does nothing. Each of the six strings is parsed only when it is non-null and
     * non-empty, and an empty one leaves the current value. A string that Integer.parseInt
     * rejects, such as "15s", throws NumberFormatException out of the method after the earlier
     * assignments in it have taken effect.
     */
    public static void applyConfig(AdConfig adConfig) {
        if (adConfig != null) {
            boolean vpnControlEmpty;
            CharSequence vpnControl = adConfig.getVpn_control();
            if (vpnControl == null || vpnControl.length() == 0) {
                vpnControlEmpty = true;
            } else {
                vpnControlEmpty = false;
            }
            if (!vpnControlEmpty) {
                // Pushed into the shared ConstantService singleton rather than kept in this class.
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
                // "200" sets clickScope to 200, while " 200" with a leading space throws, since
                // parseInt does not trim.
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
     * Returns null when ads are disabled or the list is null or empty; otherwise it always returns
     * an element of the list, because every group is non-empty and pickWeightedIndex stays within
     * the list it is given.
     */
    public static Position pickPosition(List<Position> list) {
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
        // Positions with equal getAdv() values share a group in list order; a null adv is a valid
        // HashMap key and forms its own group.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Position position = (Position) iterator.next();
            List existing = (List) groups.get(position.getAdv());
            if (existing != null) {
                existing.add(position);
            }
            if (existing == null) {
                List created = CollectionsKt.mutableListOf(new Position[]{position});
                groups.put(position.getAdv(), created);
            }
        }
        Iterable entries = (Set) groups.entrySet();
        // Group order follows HashMap iteration, not list order, but ratios is built from this
        // same groupLists, so each weight stays aligned with its group.
        Collection groupLists = new ArrayList(groups.size());
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            groupLists.add((List) ((Map.Entry) entryIterator.next()).getValue());
        }
        // Each group's weight is the ratio of its first position, or 0 when that is
        // null.
        Collection ratios = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupLists, 10));
        Iterator groupIterator = groupLists.iterator();
        while (groupIterator.hasNext()) {
            List group = (List) groupIterator.next();
            Position first = (Position) CollectionsKt.firstOrNull(group);
            ratios.add(Integer.valueOf(first != null ? first.getRatio() : 0));
        }
        // pick an advertiser by its ratio, then one of its positions by type ratio
        List selectedGroup = (List) ((List) groupLists).get(pickWeightedIndex((List) ratios));
        Collection typeRatios = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedGroup, 10));
        Iterator itemIterator = selectedGroup.iterator();
        while (itemIterator.hasNext()) {
            Object item = itemIterator.next();
            typeRatios.add(Integer.valueOf(((Position) item).getType_ratio()));
        }
        // If every type_ratio is 0, pickWeightedIndex returns 0, so the group's first position is
        // chosen.
        return (Position) selectedGroup.get(pickWeightedIndex((List) typeRatios));
    }

    // Returns an index chosen at random, weighted by the values in the list.
    public static int pickWeightedIndex(List<Integer> list) {
        // Draws a target uniformly from 0 up to, but not including, the total, then walks the list
        // subtracting weights until the target is below the current weight. Weights [3, 1] give a
        // total of 4: targets 0 to 2 return 0, and target 3 becomes 0 after the first step and
        // returns 1. A zero weight is never chosen unless every weight is zero.
        int sum = 0;
        for (int weight : list) {
            sum += weight;
        }
        int total = sum;
        IntRange range = RangesKt.until(0, total);
        Random.Default random = Random.Default;
        // random throws on the empty range of a zero total; target 0 then falls through to index 0.
        int target = total > 0 ? RangesKt.random(range, random) : 0;
        Iterator iterator = list.iterator();
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Reached for an empty list, or when all weights are 0, since target 0 never
                // passes 0 < 0; index 0 is then the fallback, so callers must not pass an empty
                // list.
                return 0;
            }
            int nextIndex = index + 1;
            // index turns negative only if counting wraps past Integer.MAX_VALUE elements;
            // throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            IndexedValue indexed = new IndexedValue<>(index, iterator.next());
            int position = indexed.getIndex();
            int weight = ((Number) indexed.getValue()).intValue();
            if (target < weight) {
                return position;
            }
            target -= weight;
            index = nextIndex;
        }
    }
}
