package font

/**
 * Descender of the system Japanese font (Noto Sans CJK JP) in font units per 1000 em, the value
 * RecruitFooter turns into pixels for the copyright line.
 */
val fontDescent: Float = -288f
