package app.ui.state;

public enum LoadState {
    Clear,
    InitialProgress,
    InitialError,
    Ready;

    /**
     * Built once at class load from values(), so it follows declaration order.
     */
    private static final we.a_2 entries = we.b_2.a(values());
}
