package logging

/** Alias of the logging facade app.logging.Logger. */
typealias Loggers = app.logging.Logger
