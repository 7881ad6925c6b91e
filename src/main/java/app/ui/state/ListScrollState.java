package app.ui.state;

/**
 * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
 */
public enum ListScrollState {
    Initial,
    Top,
    Bottom;

    private static final we.a_2 entries = we.b_2.a(values());
}
