package app.main2;

import pb.a_2;

/**
 * The single INSTANCE is the provider, not a repository.
 */
public final class AdRepositoryProvider extends qb.i_2 implements a_2 {
    public static final AdRepositoryProvider INSTANCE = new AdRepositoryProvider();

    public AdRepositoryProvider() {
        super(0);
    }

    @Override
    public final AdRepository invoke() {
        // Builds a new AdRepository on every call.
        return new AdRepository();
    }
}
