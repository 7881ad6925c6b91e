package app.dialog

/**
 * What a row of the onboarding sheet gives back; the caller of showOnboardingDialogs opens it.
 */
enum class Link {
    Guide,
    Chat,
    VocSurvey,
}
