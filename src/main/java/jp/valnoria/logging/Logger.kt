package jp.valnoria.logging

/** Alias of the logging facade app.logging.Logger. */
typealias Logger = app.logging.Logger
