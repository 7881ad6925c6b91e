package valnoria.widget

import androidx.annotation.StringRes
import valnoria.R

/**
 * The links of the recruit footer. [label] 0 means the link has no text button (the logo opens it);
 * [logLabel] null means a tap on it is not logged.
 */
enum class FooterLink(@StringRes val label: Int, val url: String, val logLabel: String?) {
    TermsOfService(R.string.setting_terms_of_service, "https://cdn.terms.example/terms/clu-t-1001/index.html", null),
    RecruitLogo(0, "https://faq.support.example/", null),
}
