package app.callback

/** Creates the object a navigation step needs on demand, e.g. a tab's fragment for Navigator.showFragment. */
typealias ActionCallback = () -> Any
