/*
 * Immutable record of a start index, an end index and a Ce.a_2 value.
 */
package E;

public final class o_2 {
    private final int a;
    private final int b;
    private final Ce.a_2 c;

    public o_2(int start, int end, Ce.a_2 range) {
        this.a = start;
        this.b = end;
        this.c = range;
    }

    /**
     * Returns the end; c() returns the start.
     */
    public final int a() {
        return this.b;
    }

    public final Ce.a_2 b() {
        return this.c;
    }

    public final int c() {
        return this.a;
    }
}
