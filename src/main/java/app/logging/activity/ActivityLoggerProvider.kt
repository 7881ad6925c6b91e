package app.logging.activity

import app.domain.ServiceLocator

/**
 * Koin's single, so every access gets the App's one instance (the one BatchStatusRepository gives
 * the business date to).
 */
object ActivityLoggerProvider {
    val activityLogger: ActivityLogger get() = ServiceLocator.getKoin().get<ActivityLogger>()
}
