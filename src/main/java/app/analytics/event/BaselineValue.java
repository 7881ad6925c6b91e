/*
 * Immutable carrier for one baseline figure: a BaselineType, an optional boxed id and a primitive
 * amount, all fixed by the constructor and read back through getters.
 */
package app.analytics.event;

import jp.valnoria.domain.interActivity.targetSetting.BaselineType;

public final class BaselineValue {
    private final BaselineType baselineType;
    /**
     * Boxed, so a caller may pass null and getBaselineId returns that null unchanged.
     */
    private final Long baselineId;
    private final long amount;

    public BaselineValue(
        BaselineType baselineType,
        Long baselineId,
        long amount) {
        this.baselineType = baselineType;
        this.baselineId = baselineId;
        this.amount = amount;
    }

    public final Long getBaselineId() {
        return baselineId;
    }

    public final BaselineType getBaselineType() {
        return baselineType;
    }

    public final long getAmount() {
        return amount;
    }
}
