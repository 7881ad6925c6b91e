package app.cache;

public abstract class ResourceIds {

    /**
     * Compile-time constant, so classes that read it inline its value.
     */
    public static final int RESOURCE_ID = 2131952284;
}
