/*
 * Zero-argument Kotlin function object that creates a new AdRepository on each invoke; the shared
 * INSTANCE serves as a lazy initializer.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdRepositoryProvider extends Lambda<AdRepository> implements Function0<AdRepository> {
    public static final AdRepositoryProvider INSTANCE = new AdRepositoryProvider();

    public AdRepositoryProvider() {
        super(0);
    }

    @Override
    public final AdRepository invoke() {
        return new AdRepository();
    }
}
