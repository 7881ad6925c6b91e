/*
 * Factory whose only method builds a new o_2 from start, end and range.
 */
package E;

public final class p_2 {
    public final o_2 a(int start, int end, Ce.a_2 range) {
        return new o_2(start, end, range);
    }
}
