/*
 * Passes when f is below 360 or value prints longer than seven characters, e.g. 12345678.
 */
package jp.valnoria.domain.model.payment;

public abstract class PaymentChecks {
    public static final boolean isWithinLimit(long value, float f) {
        return f < 360.0f || String.valueOf(value).length() > 7;
    }
}
