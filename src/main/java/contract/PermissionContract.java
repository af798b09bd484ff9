/*
 * Runs a permission request. createIntent packs the requested names into the standard
 * request-permissions intent. getImmediateResult skips the launch when nothing is asked or all are
 * already granted. parseResult turns the returned names and grant codes into a map from permission
 * to a granted flag. An empty map stands for a cancelled or incomplete result.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import collections.ArrayUtil;
import collections.BlankMap;
import collections.CollectionUtil;
import collections.MapUtil;

import common.Utils;

import compat.PermissionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuple.ValuePair;

public final class PermissionContract extends ResultContract {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        String[] strArr = (String[]) obj;
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        return putExtra;
    }

    // Answers at once when nothing is asked for or every permission is already granted.
    @Override
    public final ImmediateResult getImmediateResult(Context context, Object obj) {
        String[] strArr = (String[]) obj;
        if (strArr.length == 0) {
            return new ImmediateResult(BlankMap.INSTANCE);
        }
        boolean allGranted = true;
        for (String str : strArr) {
            // A check result of 0 counts as granted. The first other result ends the loop, and the
            // method then returns null, meaning there is no immediate answer.
            allGranted = PermissionUtil.checkPermission(context, str) == 0;
            if (!allGranted) {
                break;
            }
        }
        if (!allGranted) {
            return null;
        }
        // Whatever Utils.mapCapacity returns, the capacity is raised to at least 16.
        int capacity = Utils.mapCapacity(strArr.length);
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps the request order, and a duplicate name collapses into one entry.
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (String str : strArr) {
            linkedHashMap.put(str, true);
        }
        return new ImmediateResult(linkedHashMap);
    }

    // Maps each requested permission to whether it was granted.
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        List list;
        // -1 is the OK result code. Any other code, such as a cancel, gives an empty map.
        if (resultCode != -1) {
            return BlankMap.INSTANCE;
        }
        if (intent == null) {
            return BlankMap.INSTANCE;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return BlankMap.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // Each grant code becomes true only when it is 0.
            arrayList.add(grantResult == 0);
        }
        list = ArrayUtil.asList(stringArrayExtra);
        Iterator permissionIterator = list.iterator();
        Iterator grantIterator = arrayList.iterator();
        ArrayList arrayList2 = new ArrayList(Math.min(CollectionUtil.sizeOrDefault(list), CollectionUtil.sizeOrDefault(arrayList)));
        // Names and flags are paired by position, and pairing stops at the shorter list: three
        // names with two grant codes give two entries.
        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
            Object next = permissionIterator.next();
            Object next2 = grantIterator.next();
            ValuePair pair = new ValuePair(next, next2);
            arrayList2.add(pair);
        }
        return MapUtil.toMap(arrayList2);
    }
}
