package E;

public abstract class j_2 {

    /**
     * Rounds the value up to the next whole number.
     */
    public static final int a(float value) {
        // For example, 2.1f gives 3, -2.5f gives -2 and NaN gives 0.
        return Math.round((float) Math.ceil(value));
    }
}
