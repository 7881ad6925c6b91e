package loading

/**
 * Load state of one screen part; the same type as Result2 (empty, loading, success, failure).
 */
typealias LoadResult<T> = app.collections.Result2<T>
