package app.domain

/** リモートデータに直接アクセスするもの. */
interface RemoteDataSource {

    /** Load the data.
     *
     * @param password the value to load with
     * @return result
     */
    suspend fun load(password: String)

    /** Remove the data. */
    suspend fun remove(filepath: String): String

}
