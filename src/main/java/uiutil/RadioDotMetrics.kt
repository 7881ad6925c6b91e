package uiutil

/**
 * Vertical position of an inline radio icon's centre relative to the text baseline, in 1/1000 of
 * the font size (negative = above the baseline). -350 puts the centre at about the middle of a
 * full-width glyph.
 */
const val radioDotOffsetUnits: Float = -350f
