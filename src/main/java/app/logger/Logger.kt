package app.logger

/** Alias of the logging facade app.logging.Logger. */
typealias Logger = app.logging.Logger
