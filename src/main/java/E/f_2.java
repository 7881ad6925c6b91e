package E;

public abstract class f_2 {

    /**
     * Appends the alternate text wrapped in an inline content annotation that carries the id.
     */
    public static final void a(E0.d_2.a_2 builder, String id, String alternateText) {
        // The check runs before any builder call, so a rejected input leaves the builder
        // untouched. A null argument throws NullPointerException.
        if (alternateText.length() <= 0) {
            throw new IllegalArgumentException("alternateText can't be an empty string.");
        }
        builder.m("androidx.compose.foundation.text.inlineContent", id);
        builder.h(alternateText);
        builder.j();
    }
}
