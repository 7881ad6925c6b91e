package app.remoteconfig

/** Alias of remoteconfig.RemoteConfig. */
typealias RemoteConfig = remoteconfig.RemoteConfig
