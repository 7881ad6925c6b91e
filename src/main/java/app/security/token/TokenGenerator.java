/*
 * Produces a token from 16 fresh random bytes drawn from the shared SecureRandom and passed to
 * TokenFactory.fromBytes.
 */
package app.security.token;

abstract class TokenGenerator
{
    public static final Token generateToken() {
        byte[] bytes = new byte[16];
        SecureRandomHolder.instance.getSecureRandom().nextBytes(bytes);
        return TokenFactory.fromBytes(bytes);
    }
}
