package log

/** Alias of the logging facade app.logging.Logger. */
typealias AppLog = app.logging.Logger
