package logging

/** Alias of app.logging.activity.ActivityLogger. */
typealias ActivityLogger = app.logging.activity.ActivityLogger
