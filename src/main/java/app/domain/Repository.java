package app.domain;

import Ce.l_2;

import Ve.L_2;

/** Repository. */
public interface Repository {

    /** Save the data.
     *
     * @param key the key
     * @param password optional value, null by default
     * @param supplier the callback
     * @param continuation the continuation
     * @return result
     */
    Object save(AuthKey key, String password, l_2 supplier, ue.e_2 continuation);

    /** Calls save with the default value for each argument whose bit is set in the mask. */
    static Object save$default(Repository repository, AuthKey key, String password, l_2 supplier, ue.e_2 continuation, int $mask, Object $handler) {
        // A non-null $handler always throws. Otherwise bit 0x2 of $mask replaces password with
        // null, so mask 2 with password "x" still saves with null. The other arguments pass
        // through as given.
        if ($handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
        }
        if (($mask & 0x2) != 0) {
            password = null;
        }
        return repository.save(key, password, supplier, continuation);
    }

    /** Observe the data for the key. */
    L_2 observe(AuthKey key);

    /** Clear the data. */
    Object clear(ue.e_2 continuation);

    /** Find all data. */
    Object findAll(ue.e_2 continuation);

}
