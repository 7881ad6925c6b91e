package app.home

/** The shared view model names the main screen's tab TabRoute. */
typealias TabRoute = jp.valnoria.ui.mainnavigation.NavigationItem
