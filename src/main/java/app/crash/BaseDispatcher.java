/*
 * Abstract base combining i1_2 and g0_2; both constructors do nothing.
 */
package app.crash;

import yb.g0_2;
import yb.i1_2;

public abstract class BaseDispatcher extends i1_2 implements g0_2 {

    public BaseDispatcher() {}

    // The argument is ignored.
    public BaseDispatcher(qb.e_2 marker) {}
}
