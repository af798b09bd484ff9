/*
 * Adapts a p6.i_2 to the b_2.b_3 interface: each G(ConnectionResult) call is passed unchanged to
 * the listener given to the constructor.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

import app.connection.b_2;

public final class ConnectionFailedForwarder implements b_2.b_3 {
    public final p6.i_2 delegate;

    public ConnectionFailedForwarder(p6.i_2 connectionFailureListener) {
        this.delegate = connectionFailureListener;
    }

    @Override
    public final void G(ConnectionResult connectionResult) {
        this.delegate.G(connectionResult);
    }
}
