package app.batch

/**
 * The user's department: head office or a branch; UNDEFINED when the server gives none.
 */
enum class DepartmentType2 {
    UNDEFINED,
    HEADQUARTERS,
    BRANCH,
}
