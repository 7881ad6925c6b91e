package talrador.report

/** The repository, request mapper and settings screen name the focus-menu config this way. */
typealias TalraDorReportConfig2 = TalraDorReportConfig
