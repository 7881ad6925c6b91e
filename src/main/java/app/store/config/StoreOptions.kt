/*
 * Holds an optional initializer, an i_2 handler with a default, and four optional provider
 * callbacks as private state.
 */
package app.store.config

import f0.i_2

class StoreOptions(
    private val initializer: (() -> Unit)? = null,
    private var handler: i_2 = i_2.e.a(),
    private var migrationsProvider: (() -> Unit)? = null,
    private var scopeProvider: (() -> Unit)? = null,
    private var fileProvider: (() -> Unit)? = null,
    private var extraProvider: (() -> Unit)? = null,
)
