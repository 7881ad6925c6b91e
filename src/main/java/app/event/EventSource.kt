package app.event

/** The screen a logged event comes from, sent as the event's feature. */
enum class EventSource(val value: String) {
    ACCOUNT("account"),
}
