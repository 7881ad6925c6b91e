package app.entity

import dorvitix.VeltaTix

/** A daily register check as the paged list holds it: the same record as [VeltaTix]. */
typealias VeltaTixEntity = VeltaTix
