package app.remote

/** Alias of remoteconfig.RemoteConfig. */
typealias RemoteConfig = remoteconfig.RemoteConfig
