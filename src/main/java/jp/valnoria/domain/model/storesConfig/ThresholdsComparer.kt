package jp.valnoria.domain.model.storesConfig

/**
 * しきい値の前回値と今回値を比較する。
 */
object ThresholdsComparer {
    /**
     * 以下の条件をすべて満たす場合のみ true を返す。
     * 1. isFirstAppLaunch が false である
     * 2. isResetRequest が false である
     * 3. 前回値・今回値がどちらも null でない
     * 4. 今回値の lunchUseDisabled が true、または lunchUseBeforeTime が設定されている
     * 5. 前回値と今回値に変化がある
     */
    @JvmStatic
    fun shouldApplyThresholds(
        before: BasicSettings.Thresholds?,
        after: BasicSettings.Thresholds?,
        isFirstAppLaunch: Boolean,
        isResetRequest: Boolean,
    ): Boolean =
        !isFirstAppLaunch &&
            !isResetRequest &&
            before != null &&
            after != null &&
            (after.lunchUseDisabled || after.lunchUseBeforeTime != null) &&
            !isSameThresholds(before, after)

    /**
     * isOutsideEnabled と lunchUseDisabled が一致し、
     * lunchUseBeforeTime も一致するか前回値の lunchUseDisabled が true なら同じとみなす。
     */
    @JvmStatic
    fun isSameThresholds(
        before: BasicSettings.Thresholds,
        after: BasicSettings.Thresholds,
    ): Boolean =
        before.isOutsideEnabled == after.isOutsideEnabled &&
            before.lunchUseDisabled == after.lunchUseDisabled &&
            (before.lunchUseBeforeTime == after.lunchUseBeforeTime || before.lunchUseDisabled)

    /** 前回値・今回値がどちらも null でなく、両者に変化があるか。 */
    @JvmStatic
    fun isDifferentThresholds(
        before: BasicSettings.Thresholds?,
        after: BasicSettings.Thresholds?,
    ): Boolean =
        before != null &&
            after != null &&
            !isSameThresholds(before, after)
}
