package app.topic;

import we.a_2;
import we.b_2;

public enum TopicType {
    /**
     * getValue returns the string held here, not the constant's name.
     */
    TYPE("type");

    private static final a_2 entries = b_2.a(values());
    private final String value;

    TopicType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
