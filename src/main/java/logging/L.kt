package logging

/** Alias of the logging facade app.logging.Logger. */
typealias L = app.logging.Logger
