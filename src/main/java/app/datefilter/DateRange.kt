package app.datefilter

import java.time.LocalDate

/**
 * 対象期間(日付) [startDate] ~ [endDate]
 * 日付のみを扱う場合(時刻情報を含まない)
 * @param startDate 対象期間(日付)の開始
 * @param endDate 対象期間(日付)の終了
 */
data class DateRange(
    val startDate: LocalDate,
    val endDate: LocalDate,
)
