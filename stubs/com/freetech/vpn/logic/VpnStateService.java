// Stand-in for the VPN engine's state service (com.freetech.vpn.logic.VpnStateService). No tunnel is
// built: connect checks the profile it is given and moves through the states a connection goes
// through, on the main looper, telling the listeners at each change.
package com.freetech.vpn.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.freetech.vpn.data.VpnProfile;
import com.freetech.vpn.data.VpnType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class VpnStateService extends Service {
    /** A host name or an IPv4/IPv6 address, the forms a gateway can be looked up from. */
    private static final Pattern HOST = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9.:-]*[A-Za-z0-9])?");

    public enum State {
        DISABLED, CONNECTING, CONNECTED, DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR, AUTH_FAILED, LOOKUP_FAILED, GENERIC_ERROR
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VpnStateListener> listeners = new ArrayList<>();
    private State state = State.DISABLED;
    private ErrorState errorState = ErrorState.NO_ERROR;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public void registerListener(VpnStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Connects with the VpnProfile stored under "profile": CONNECTING, then CONNECTED, or DISABLED
     * with the error when the profile can't be used. Any step still pending from an earlier
     * connect or disconnect is dropped. fromScratch only matters to a real engine's retries.
     */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        VpnProfile profile = profileInfo == null ? null : (VpnProfile) profileInfo.getSerializable("profile");
        ErrorState error = check(profile);
        handler.removeCallbacksAndMessages(null);
        post(State.CONNECTING, ErrorState.NO_ERROR);
        post(error == ErrorState.NO_ERROR ? State.CONNECTED : State.DISABLED, error);
    }

    /** Disconnects: DISCONNECTING, then DISABLED, both without error. */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        post(State.DISCONNECTING, ErrorState.NO_ERROR);
        post(State.DISABLED, ErrorState.NO_ERROR);
    }

    private static ErrorState check(VpnProfile profile) {
        if (profile == null || profile.getVpnType() == null) {
            return ErrorState.GENERIC_ERROR;
        }
        String gateway = profile.getGateway();
        if (gateway == null || !HOST.matcher(gateway).matches()) {
            return ErrorState.LOOKUP_FAILED;
        }
        if (profile.getVpnType() == VpnType.IKEV2_EAP
                && (TextUtils.isEmpty(profile.getUsername()) || TextUtils.isEmpty(profile.getPassword()))) {
            return ErrorState.AUTH_FAILED;
        }
        return ErrorState.NO_ERROR;
    }

    private void post(State newState, ErrorState newError) {
        handler.post(() -> {
            state = newState;
            errorState = newError;
            for (VpnStateListener listener : new ArrayList<>(listeners)) {
                listener.stateChanged();
            }
        });
    }
}
