/*
 * Reports outcomes to field j of the b_2 client: e() passes ConnectionResult.RESULT_SUCCESS and
 * returns true, while d() passes along the result it was given.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

import app.connection.b_2;
import app.connection.k0_2;

public final class ConnectionFailureCallback extends k0_2 {
    public final b_2 manager;

    public ConnectionFailureCallback(b_2 client, int i) {
        super(client, i, null);
        this.manager = client;
    }

    @Override
    public final boolean e() {
        this.manager.j.a(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void d(ConnectionResult connectionResult) {
        // Throws NullPointerException if manager is null, before field j is read.
        Objects.requireNonNull(this.manager);
        this.manager.j.a(connectionResult);
        Objects.requireNonNull(this.manager);
        connectionResult.getErrorCode();
        System.currentTimeMillis();
    }
}
