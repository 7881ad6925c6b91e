package app.logging.activity

import app.domain.ServiceLocator

/**
 * Resolved from Koin once, on first access, then reused.
 */
object ActivityLoggerProvider {
    val activityLogger: ActivityLogger by lazy { ServiceLocator.getKoin().get<ActivityLogger>() }
}
