/*
 * Receives one submitted input, identified by akrCode, businessDate and fieldId, together with its
 * StampCode.
 */
package jp.valnoria.ui.dailyreport;

import app.dailyreport.note.StampCode;

public interface DailyReportInputCallback {
    void onInputSubmitted(String akrCode, String businessDate, String fieldId, StampCode stampCode);
}
