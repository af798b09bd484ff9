package app.main;

import function.ZeroArgFunction;
import lambda.ArityLambda;

/**
 * Zero-argument factory that makes a new VpnRepository on each call.
 */
public final class RepositoryFactory extends ArityLambda implements ZeroArgFunction {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new VpnRepository();
    }
}
