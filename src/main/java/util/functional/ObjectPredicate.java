/*
 * Untyped predicate that tests one Object and returns a boolean.
 */
package util.functional;

public interface ObjectPredicate {

    boolean test(Object t);
}
