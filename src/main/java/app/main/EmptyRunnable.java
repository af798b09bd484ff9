package app.main;

import com.valtavo.vpntwelve.MainActivity;

public final class EmptyRunnable implements Runnable {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        // only reads the field; the value is not used
        int code = MainActivity.Status.code;
    }
}
