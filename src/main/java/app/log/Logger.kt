package app.log

/** Alias of the logging facade app.logging.Logger. */
typealias Logger = app.logging.Logger
