package app.status

/**
 * How a real-time section is shown: its data, a loading row, a failure row, nothing because the
 * store does not use the service, or an "unavailable" row when there is no data.
 */
enum class ViewType {
    SUCCESS,
    LOADING,
    FAILURE,
    NOT_ACTIVE,
    UN_AVAILABLE,
}
