package app.domain;

/** リモートデータに直接アクセスするもの. */
public interface RemoteDataSource {

    /** Load the data.
     *
     * @param password the value to load with
     * @param continuation the continuation
     * @return result
     */
    Object load(String password, ue.e_2 continuation);

    /** Remove the data. */
    Object remove(String filepath, ue.e_2 continuation);

}
