/*
 * Supplier for the settings model's lazy repository. Each call builds a new VpnRepository, so the
 * lazy field is what keeps one per model.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda<VpnRepository> implements Function0<VpnRepository> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final VpnRepository invoke() {
        return new VpnRepository();
    }
}
