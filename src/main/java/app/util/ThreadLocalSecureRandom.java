package app.util;

import java.security.SecureRandom;
import java.util.Random;

public final class ThreadLocalSecureRandom extends ThreadLocal {
    @Override
    public final Object initialValue() {
        // Each thread gets its own generator, created on its first get().
        Random random = new SecureRandom();
        // Draw once so the generator is seeded before it is handed out.
        random.nextLong();
        return random;
    }
}
