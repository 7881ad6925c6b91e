/*
 * Holds two public int arrays, with one and twelve entries; the abstract class cannot be
 * instantiated directly.
 */
package app.ui.models;

public abstract class StyleableAttrs {

	/**
	 * Styleabe attributes
	 */
	public static final int[] singleAttrIds = {
			2130903884
	};
	public static final int[] attrIds = {
			2130904219,
			2130904220,
			2130904221,
			2130904222,
			2130904223,
			2130904224,
			2130904225,
			2130904226,
			2130904227,
			2130904228,
			2130904229,
			2130904230
	};
}
