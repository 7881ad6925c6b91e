package app.config

/** Alias of remoteconfig.RemoteConfig. */
typealias RemoteConfig = remoteconfig.RemoteConfig
