package app.dailyreport.note

/**
 * How a daily report's figures were entered (read as DailyReport.inputSource): typed in by hand,
 * collected automatically, or not entered at all.
 */
enum class NoteKind {
  MANUAL,
  AUTO,
  NOTHING,
}
