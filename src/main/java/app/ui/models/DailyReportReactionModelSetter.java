/*
 * Declares the chained setters that fill a daily-report item model; each returns the setter, so
 * calls can be strung together, and the implementing model narrows every return type to itself.
 */
package app.ui.models;

import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.dailyreport.DailyReportStampToggler;

import dailyreport.note.DailyReportCallbacks;
import app.dailyreport.note.Note2;
import app.dailyreport.note.NoteStamp2;

public interface DailyReportReactionModelSetter {

    DailyReportReactionModelSetter setDailyReport(DailyReport dailyReport);

    DailyReportReactionModelSetter setCallbacks(DailyReportCallbacks callbacks);

    DailyReportReactionModelSetter setStampToggler(DailyReportStampToggler dailyReportStampToggler);

    /**
     * Sets the item identity, not a bound value.
     */
    DailyReportReactionModelSetter key(CharSequence key);

    DailyReportReactionModelSetter setNote(Note2 note);

    DailyReportReactionModelSetter setOwnStamp(NoteStamp2 own);
}
