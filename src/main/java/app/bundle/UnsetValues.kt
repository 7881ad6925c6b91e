package app.bundle

/** Marks a fragment argument that has not been read yet (null is a valid read result). */
object UnsetFragmentValue

/** Marks an activity extra that has not been read yet (null is a valid read result). */
object UnsetActivityValue
