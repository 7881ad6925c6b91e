/*
 * Singleton that creates one SecureRandom at class initialization and hands that same object to
 * every caller, such as TokenGenerator.
 */
package app.security.token;

import java.security.SecureRandom;

final class SecureRandomHolder
{
    public static final SecureRandomHolder instance;

    static {
        // The private constructor reads no field, so building instance before secureRandom is
        // assigned leaves nothing half-set.
        instance = new SecureRandomHolder();
        secureRandom = new SecureRandom();
    }

    private SecureRandomHolder() {
    }

    private static final SecureRandom secureRandom;

    public final SecureRandom getSecureRandom()  {
        return secureRandom;
    }
}
