package app.logging.activity

import app.domain.ServiceLocator

/**
 * Resolved from Koin once, on first access, then reused.
 */
private val activityLogger = ServiceLocator.getKoin().get<ActivityLogger>()
val ActivityLoggerProvider: ActivityLogger get() = activityLogger
