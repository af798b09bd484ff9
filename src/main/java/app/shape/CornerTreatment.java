/*
 * Serves as the base corner treatment, whose default path is a plain straight edge that
 * RoundedCornerTreatment overrides, and also holds static helpers that share no state. The helpers
 * distance, maxDistance and lerp are pure float math, and maxDistance is built from four distance
 * calls. The other helpers are a lifecycle scope lookup that installs one scope per lifecycle
 * through compare-and-set, a main-thread check, and immutable list and map copies that take a
 * different route for sizes 0, 1 and larger. The last two are filter and reduce loops over an
 * e7.d_2 array that call a callback object once per index that passes elements.m.
 */
package app.shape;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.j0_2;

import a1.d_2;

import coroutine.threadcontext.u_2;

import e7.a5_2;
import e7.ac_2;
import e7.c4_2;

import gb.p_2;

import i7.i2_2;
import i7.j2_2;
import i7.k2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.j9_2;

import yb.g1_2;
import yb.i1_2;
import yb.k0_2;

public class CornerTreatment implements i2_2 {

    public static final CornerTreatment DEFAULT = new CornerTreatment();

    public static final u_2 resumeToken = new u_2("RESUME_TOKEN");

    public CornerTreatment() {}

    /**
     * The context is not kept, so this builds the same straight-edge treatment as the no-argument
     * constructor.
     */
    public CornerTreatment(Context context) {}

    @Override
    public Object zza_4() {
        j2_2 instance = k2_2.b;
        return ac_2.w.zza().zzd();
    }

    /**
     * RoundedCornerTreatment is final, so this is true only for that exact class.
     */
    public boolean isRoundedCorner() {
        return this instanceof RoundedCornerTreatment;
    }

    /**
     * Extends the path to x = angle on the y = 0 line; interpolation and radius are ignored.
     */
    public void getCornerPath(float angle, float interpolation, float radius, ShapePath shapePath) {
        shapePath.lineTo(angle, 0F);
    }

    // Largest distance from the point to any corner of the rectangle spanning (0, 0) to (radius, edgeOrCornerTreatment).
    public static float maxDistance(float angle, float interpolation, float radius, float edgeOrCornerTreatment) {
        float startToSide1 = distance(angle, interpolation, 0F, 0F);
        float startToSide2 = distance(angle, interpolation, radius, 0F);
        float startToSide3 = distance(angle, interpolation, radius, edgeOrCornerTreatment);
        float startToSide4 = distance(angle, interpolation, 0F, edgeOrCornerTreatment);

        float maxDistance;
        // Strict comparisons send ties to the later candidate, which has the same value. Example:
        // point (1, 1) in a 4 by 3 rectangle gives 1.41, 3.16, 3.61 and 2.24, so the result is
        // 3.61.
        if (startToSide1 > startToSide2 && startToSide1 > startToSide3 && startToSide1 > startToSide4) {
            maxDistance = startToSide1;
        } else if (startToSide2 > startToSide3 && startToSide2 > startToSide4) {
            maxDistance = startToSide2;
        } else if (startToSide3 > startToSide4) {
            maxDistance = startToSide3;
        } else {
            maxDistance = startToSide4;
        }
        return maxDistance;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids overflow in the squared terms, and the double result is narrowed to
        // float.
        return ((float) Math.hypot(x2 - x1, y2 - y1));
    }

    public static float lerp(float rotation, float scale, float offset) {
        // An offset of 0 yields rotation and 1 yields scale; lerp(10, 20, 0.25) = 7.5 + 5 = 12.5.
        // Offsets outside 0..1 extrapolate.
        return ((1.0F - offset) * rotation) + (offset * scale);
    }

    // Returns the scope stored on the lifecycle, creating and registering it on first use.
    public static final androidx.lifecycle.j_2 getLifecycleScope(LifecycleOwner owner) {
        j9_2.i(owner, "<this>");
        Lifecycle lifecycle = owner.getLifecycle();
        j9_2.h(lifecycle, "lifecycle");
        // The loop repeats when another thread installs its scope between the read and
        // compareAndSet; on the next pass that thread's scope is returned.
        while (true) {
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (existing != null) {
                return existing;
            }
            yb.n_2 context = j0_2.b();
            ec.c_2 dispatcher = k0_2.a;
            i1_2 scope = dc.m_2.a;
            ib.f_2 lifecycleScope = ib.f_2.a_2.a_3.c((g1_2) context, scope.c0());
            LifecycleCoroutineScopeImpl newScope = new LifecycleCoroutineScopeImpl(lifecycle, lifecycleScope);
            if (lifecycle.a_5.compareAndSet(null, newScope)) {
                // Only the thread whose compareAndSet succeeded reaches this call, so it runs once
                // per lifecycle.
                d_2.h(newScope, scope.c0(), new androidx.lifecycle.k_2(newScope, null), 2);
                return newScope;
            }
        }
    }

    public static final boolean isMainThread() {
        // A thread without a Looper gets null here, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final List copyList(List original) {
        int size = original.size();
        // Only lists of two or more are copied into a new ArrayList, so later changes to the
        // original do not show through that copy.
        return size != 0 ? (size != 1 ? Collections.unmodifiableList(new ArrayList(original)) : Collections.singletonList(gb.m_2.y(original))) : gb.o_2.v;
    }

    public static final Map copyMap(Map original) {
        Map result;
        int size = original.size();
        if (size != 0) {
            if (size != 1) {
                // LinkedHashMap keeps the original map's iteration order in the copy.
                result = Collections.unmodifiableMap(new LinkedHashMap(original));
            } else {
                Map.Entry entry = (Map.Entry) gb.m_2.x(original.entrySet());
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            result = p_2.v;
        }
        return result;
    }

    // Stops at the first result equal to trueVal; keeps results equal to falseVal, or all of them when falseVal is null.
    public static e7.d_2 filterArray(e7.d_2 elements, c4_2 context, e7.h_2 predicate, Boolean trueVal, Boolean falseVal) {
        e7.d_2 result = new e7.d_2();
        Iterator iterator = elements.h();
        while (iterator.hasNext()) {
            int index = ((Integer) iterator.next()).intValue();
            // Indices for which elements.m is false are skipped without calling the predicate.
            if (elements.m(index)) {
                e7.n_2 resultValue = predicate.b(context, Arrays.asList(new e7.n_2[]{elements.f(index), new e7.g_2((double) index), elements}));
                if (resultValue.zzg().equals(trueVal)) {
                    break;
                } else if (falseVal == null || resultValue.zzg().equals(falseVal)) {
                    // Kept results stay at their original index, so the result can have gaps where
                    // results were dropped.
                    result.l(index, resultValue);
                }
            }
        }
        return result;
    }

    // When right is set the array is walked from the first element to the last, otherwise backwards.
    public static e7.n_2 reduceArray(e7.d_2 elements, c4_2 context, List arguments, boolean right) {
        a5_2.i("reduce", 1, arguments);
        a5_2.j("reduce", 2, arguments);
        // The first argument is resolved through the context and must be an e7.h_2, or an
        // IllegalArgumentException is thrown.
        e7.n_2 callback = context.b((e7.n_2) arguments.get(0));
        if (!(callback instanceof e7.h_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        e7.n_2 initial = null;
        if (arguments.size() == 2) {
            initial = context.b((e7.n_2) arguments.get(1));
            if (initial instanceof e7.f_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (elements.e() == 0) {
            throw new IllegalStateException("Empty array with no initial value error");
        }
        e7.h_2 callbackMethod = (e7.h_2) callback;
        int size = elements.e();
        int first = right ? 0 : size - 1;
        int last = right ? size - 1 : 0;
        int increment = true == right ? 1 : -1;
        if (initial == null) {
            // The seed element is taken without an elements.m check.
            initial = elements.f(first);
            first += increment;
        }
        // Multiplying by the increment lets one test serve both directions. Example: three
        // elements with right false start at 2; 2 becomes the seed, indices 1 and 0 are visited,
        // and at -1 the test gives -1 and ends.
        while ((last - first) * increment >= 0) {
            if (elements.m(first)) {
                // The callback gets the accumulator, the element, the index as a double and the
                // array.
                initial = callbackMethod.b(context, Arrays.asList(new e7.n_2[]{initial, elements.f(first), new e7.g_2((double) first), elements}));
                if (initial instanceof e7.f_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
            first += increment;
        }
        return initial;
    }
}
