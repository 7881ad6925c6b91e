package app.ui

/**
 * A tab screen whose data is refreshed together with the other tabs.
 */
interface BulkRefreshable
