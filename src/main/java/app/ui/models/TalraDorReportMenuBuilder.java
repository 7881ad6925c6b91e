package app.ui.models;

import android.view.View;

/**
 * Builder interface for constructing model TalraDorReportMenuBindingModel_
 *
 */
public interface TalraDorReportMenuBuilder {
  /**
   * TalraDorReportMenuModel implements this. Every setter returns the builder, so calls chain.
   */
  TalraDorReportMenuBuilder menuName(String menuName);

  TalraDorReportMenuBuilder id(CharSequence id);

  TalraDorReportMenuBuilder isSelected(Boolean isSelected);

  TalraDorReportMenuBuilder onClickMenuListener(
      View.OnClickListener onClickMenuListener);

  TalraDorReportMenuBuilder isTempStop(Boolean isTempStop);
}
