package app.logging.activity

import android.app.Application
import java.time.LocalDate
import jp.valnoria.logging.LogEventNames

/**
 * Event log sender that holds events until the business date is known and sends each only while
 * its activity runs and when its checked value changed (ActivityEventLogger).
 */
interface ActivityLogger {
    fun setDate(date: LocalDate?)

    fun logEvent(
        activityFqcn: String,
        checkKey: String,
        checkValue: (LocalDate) -> String,
        viewGroup: String,
        viewName: String,
        feature: String,
        function: String,
        event: LogEventNames,
        description: Map<*, *>?,
        parameters: Map<*, *>?,
    )

    fun getLifecycleCallbacks(): Application.ActivityLifecycleCallbacks
}

typealias EventLogThrottling = ActivityLogger
