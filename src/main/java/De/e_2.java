/*
 * Marker interface that extends a_2 and adds no members.
 */
package De;

public interface e_2 extends a_2 {}
