package app.domain

/** Alias of the logging facade app.logging.Logger. */
typealias Logger = app.logging.Logger
