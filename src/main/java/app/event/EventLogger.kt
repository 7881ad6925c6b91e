package app.event

import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MateTapEvent

/** Tap log of entries that open the customer survey. */
object EventLogger {
    fun log(logger: MateLogger, viewName: String, source: EventSource) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = source.value,
                function = "open_voc_survey",
            )
        )
    }
}
