/*
 * Queues event log requests and sends each to mateLogger only when its value changes. A request
 * waits until a date is set. It is then dropped unlogged if its activity class is not tracked as
 * running, and otherwise logged only when the value computed from the date differs from the one
 * last stored under its key. The callbacks from getLifecycleCallbacks maintain the running set, so
 * they must be registered with the Application for anything to pass. setDate and logEvent both
 * drain the queue under the instance lock.
 */
package app.logging.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.domain.ServiceLocator
import java.time.LocalDate
import java.util.Collections
import java.util.HashSet
import jp.valnoria.infrastructure.preferences.EventLogThrottlingPrefs
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.MateLogger

/**
 * イベントログの1次フィルタリング
 * 実行中でないActivityのイベントと、前回から値が変わらないイベントのログ送信を抑制する。
 * 日付が設定されるまでイベントは保留される。
 */
@Suppress("UNCHECKED_CAST")
class ActivityEventLogger(
    private val mateLogger: MateLogger,
    private val pref: EventLogThrottlingPrefs = EventLogThrottlingPrefs,
) : ActivityLogger {
    /**
     * The date handed to checkValue; while it is null every request stays queued.
     */
    var lastDate: LocalDate? = null
        private set
    /**
     * Keyed by class name, so two instances of one Activity class share one entry, and pausing
     * either removes it.
     */
    private val loggedActivities = Collections.synchronizedSet(HashSet<String>())
    /**
     * Lazy, so getLifecycleCallbacks returns the same listener on every call.
     */
    private val callbacks by lazy { createCallbacks() }
    private val pendingRequests = ArrayDeque<EventLogRequest>()

    /**
     * Only a changed date triggers a flush; setting null keeps everything queued, and a date set
     * after events arrived releases them in arrival order.
     */
    override fun setDate(date: LocalDate?) = synchronized(this) {
        if (this@ActivityEventLogger.lastDate != date) {
            this@ActivityEventLogger.lastDate = date
            flushPending()
        }
    }

    override fun logEvent(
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
    ) = synchronized(this) {
        pendingRequests.add(
            element = EventLogRequest(
                activityFqcn = activityFqcn,
                checkKey = checkKey,
                checkValue = checkValue,
                viewGroup = viewGroup,
                viewName = viewName,
                feature = feature,
                function = function,
                event = event,
                description = description,
                parameters = parameters,
            )
        )
        flushPending()
    }

    override fun getLifecycleCallbacks(): Application.ActivityLifecycleCallbacks = callbacks

    private fun addActivity(activity: Activity) {
        loggedActivities.add(activity.javaClass.name)
    }

    private fun removeActivity(activity: Activity) {
        loggedActivities.remove(activity.javaClass.name)
    }

    /**
     * A class name is added on pre-create, create, start and resume, and removed on pause, stop
     * and destroy, so an activity counts as running only until it is paused.
     */
    private inner class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) = addActivity(activity)

        override fun onActivityDestroyed(activity: Activity) = removeActivity(activity)

        override fun onActivityPaused(activity: Activity) = removeActivity(activity)

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) = addActivity(activity)

        override fun onActivityResumed(activity: Activity) = addActivity(activity)

        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit

        override fun onActivityStopped(activity: Activity) = removeActivity(activity)

        override fun onActivityStarted(activity: Activity) = addActivity(activity)
    }

    private fun createCallbacks() = ActivityLifecycleListener()

    @Synchronized
    private fun flushPending() {
        // Walks the queue in arrival order and removes each request that tryLog reports as
        // handled; with no date nothing is removed.
        pendingRequests.iterator().apply {
            while (hasNext()) {
                if (tryLog(next())) remove()
            }
        }
    }

    @Synchronized
    private fun tryLog(request: EventLogRequest): Boolean {
        // Both the skip path and the logging path return true, so a request for an activity that
        // is not running is discarded rather than retried.
        lastDate?.also { lastDate ->
            if (request.activityFqcn !in loggedActivities) {
                ServiceLocator.getLogcat().i("checkActivity: skip ${request.activityFqcn}")
            } else {
                // Example: activity a.Main, group g, view v, feature f, function fn, event code e
                // and checkKey k give the key a.Main,g,v,f,fn,e,k.
                val key = listOfNotNull(
                    request.activityFqcn,
                    request.viewGroup,
                    request.viewName,
                    request.feature,
                    request.function,
                    request.event.code,
                    request.checkKey
                ).joinToString(separator = ",")
                // Computed with the date current at flush time, not the date when the request was
                // queued.
                val value = request.checkValue(lastDate)
                if (pref.getStoredValue(key) != value) {
                    // Stored before logging, so the next request with the same key and value is
                    // suppressed.
                    pref.putValue(key, value)
                    mateLogger.mateLog(
                        viewGroup = request.viewGroup,
                        viewName = request.viewName,
                        feature = request.feature,
                        function = request.function,
                        event = request.event,
                        description = request.description as Map<String, String>?,
                        parameters = request.parameters as Map<String, Any>?,
                    )
                }
            }
            return true
        }
        return false
    }

    private data class EventLogRequest(
        val activityFqcn: String,
        val checkKey: String,
        val checkValue: (LocalDate) -> String,
        val viewGroup: String,
        val viewName: String,
        val feature: String,
        val function: String,
        val event: LogEventNames,
        val description: Map<*, *>?,
        val parameters: Map<*, *>?,
    )
}
