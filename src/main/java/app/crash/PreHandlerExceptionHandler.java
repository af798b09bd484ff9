/*
 * Forwards a throwable to the platform's uncaught-exception pre-handler, but only on API levels 26
 * and 27. It finds the static getter on Thread by reflection once and caches the Method, or null,
 * in a volatile field so later calls skip the lookup.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import yb.w_2;

public final class PreHandlerExceptionHandler extends ib.a_2 implements w_2 {

    // Cached getter of the platform pre-handler; `this` means it was not looked up yet.
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(w_2.a_2.v);
    }

    @Override
    public final void W(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        // Only API levels 26 and 27 are handled here.
        int sdk = Build.VERSION.SDK_INT;
        if (26 <= sdk && sdk < 28) {
            Object cached = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A getter that is not public and static cannot be called with a null
                    // receiver, so it is treated as absent.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                // Null is cached too, so a failed lookup is not repeated on later calls.
                _preHandler = method;
            }
            Object preHandler;
            if (method != null) {
                preHandler = method.invoke(null);
            } else {
                preHandler = null;
            }
            // A null result or one that is not a handler is skipped without error.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
