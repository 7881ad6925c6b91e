/*
 * Untyped consumer that takes one Object and returns nothing.
 */
package util.functional;

public interface ObjectConsumer {

    void accept(Object t);
}
