/*
 * Untyped function that takes two Objects and returns an Object.
 */
package util.functional;

public interface ObjectBinaryFunction {

    Object apply(Object t1, Object t2);
}
