/*
 * Adapts a p6.c_2 to the b_2.a_2 interface by passing k() and z(int) straight to the wrapped
 * delegate, with no added logic.
 */
package app.connection;

import app.connection.b_2;

public final class ConnectionCallbackForwarder implements b_2.a_2 {
    public final p6.c_2 delegate;

    public ConnectionCallbackForwarder(p6.c_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void k() {
        this.delegate.k();
    }

    @Override
    public final void z(int i) {
        this.delegate.z(i);
    }
}
