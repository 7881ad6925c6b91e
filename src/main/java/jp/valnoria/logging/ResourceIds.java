/*
 * Holds one integer resource id for app_name in a nested string class; private constructors block
 * outside instantiation.
 */
package jp.valnoria.logging;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class string {
        public static final int app_name = 2131951679;

        private string() {
        }
    }
}
