/*
 * Manages nine AutoModel fields of the controller, from the calendar layout and segmented group
 * through progress, error, alert and the topic models. Each resetAutoModels call checks that every
 * field still holds the instance stored last time, with ids -1 through -9 in a fixed order. It
 * then creates a fresh model for each field with the same id and stores the new set as the
 * baseline. The ids in validateModelsHaveNotChanged and in resetAutoModels must match field by
 * field, or the next reset throws for any field that differs.
 */
package jp.valnoria.ui.storesummarydetail;

import app.ui.models.AlertBindingModel;
import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;
import app.ui.models.StoreSummaryDetailMonthlyInfoBindingModel;
import app.ui.models.TopicErrorModel;
import app.ui.models.TopicHeaderBindingModel_;
import app.ui.models.TopicProgressModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class StoreSummaryDetailController_EpoxyHelper extends ControllerHelper
{
   private final StoreSummaryDetailController controller;
   
   /**
    * One snapshot per controller field, each null until the first reset and replaced only by
    * saveModelsForNextValidation.
    */
   private EpoxyModel alert;
   
   private EpoxyModel error;
   
   private EpoxyModel progress;
   
   private EpoxyModel storeSummaryDetailCalendarLayout;
   
   private EpoxyModel storeSummaryDetailCalendarSegmentedGroupLayout;
   
   private EpoxyModel storeSummaryDetailMonthlyInfo;
   
   private EpoxyModel topicError;
   
   private EpoxyModel topicHeader;
   
   private EpoxyModel topicProgress;
   
   public StoreSummaryDetailController_EpoxyHelper(StoreSummaryDetailController controller) {
      this.controller = controller;
   }
   
   /**
    * All nine fields must be copied; a field left out keeps its old reference and fails the
    * identity check on the next reset.
    */
   private void saveModelsForNextValidation() {
      this.storeSummaryDetailCalendarLayout = this.controller.storeSummaryDetailCalendarLayout;
      this.progress = this.controller.progress;
      this.error = this.controller.error;
      this.storeSummaryDetailMonthlyInfo = this.controller.storeSummaryDetailMonthlyInfo;
      this.topicError = this.controller.topicError;
      this.storeSummaryDetailCalendarSegmentedGroupLayout = this.controller.storeSummaryDetailCalendarSegmentedGroupLayout;
      this.topicProgress = this.controller.topicProgress;
      this.alert = this.controller.alert;
      this.topicHeader = this.controller.topicHeader;
   }
   
   private void validateModelsHaveNotChanged() {
      // Each expected id matches the one assigned in resetAutoModels, e.g.
      // storeSummaryDetailCalendarSegmentedGroupLayout is sixth and gets -6.
      validateSameModel(this.storeSummaryDetailCalendarLayout, this.controller.storeSummaryDetailCalendarLayout, "storeSummaryDetailCalendarLayout", -1);
      validateSameModel(this.progress, this.controller.progress, "progress", -2);
      validateSameModel(this.error, this.controller.error, "error", -3);
      validateSameModel(this.storeSummaryDetailMonthlyInfo, this.controller.storeSummaryDetailMonthlyInfo, "storeSummaryDetailMonthlyInfo", -4);
      validateSameModel(this.topicError, this.controller.topicError, "topicError", -5);
      validateSameModel(this.storeSummaryDetailCalendarSegmentedGroupLayout, this.controller.storeSummaryDetailCalendarSegmentedGroupLayout, "storeSummaryDetailCalendarSegmentedGroupLayout", -6);
      validateSameModel(this.topicProgress, this.controller.topicProgress, "topicProgress", -7);
      validateSameModel(this.alert, this.controller.alert, "alert", -8);
      validateSameModel(this.topicHeader, this.controller.topicHeader, "topicHeader", -9);
      // Runs after the per-field checks, so a reassigned or re-identified field is reported by
      // name before any hash comparison.
      validateModelHashCodesHaveNotChanged(this.controller);
   }
   
   /**
    * Identity is checked before the id, so a field that was reassigned reports as reassigned even
    * if its id also changed. Only an unchanged, non-null model has its id compared.
    */
   private void validateSameModel(EpoxyModel previous, EpoxyModel current, String fieldName, int id) {
      if (previous != current) {
         StringBuilder builder = new StringBuilder();
         builder.append("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (");
         builder.append(controller.getClass().getSimpleName());
         builder.append("#");
         builder.append(fieldName);
         builder.append(")");
         throw new IllegalStateException(builder.toString());
      } else {
         if (current == null || current.id() == id) {
            return;
         }

         StringBuilder message = new StringBuilder();
         message.append("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (");
         message.append(controller.getClass().getSimpleName());
         message.append("#");
         message.append(fieldName);
         message.append(")");
         throw new IllegalStateException(message.toString());
      }
   }
   
   @Override
   public void resetAutoModels() {
      // Runs first, so changes made between resets are caught before they are overwritten.
      validateModelsHaveNotChanged();
      this.controller.storeSummaryDetailCalendarLayout = new StoreSummaryDetailCalendarLayoutModel();
      // Ids are negative and fixed, one per field from -1 to -9, so each field keeps a stable id
      // across resets.
      this.controller.storeSummaryDetailCalendarLayout.id((long)-1);
      this.controller.progress = new InitialProgressBindingModel();
      this.controller.progress.id((long)-2);
      this.controller.error = new ErrorBindingModel();
      this.controller.error.id((long)-3);
      this.controller.storeSummaryDetailMonthlyInfo = new StoreSummaryDetailMonthlyInfoBindingModel();
      this.controller.storeSummaryDetailMonthlyInfo.id((long)-4);
      this.controller.topicError = new TopicErrorModel();
      this.controller.topicError.id((long)-5);
      this.controller.storeSummaryDetailCalendarSegmentedGroupLayout = new StoreSummaryDetailCalendarSegmentedGroupLayoutModel();
      this.controller.storeSummaryDetailCalendarSegmentedGroupLayout.id((long)-6);
      this.controller.topicProgress = new TopicProgressModel();
      this.controller.topicProgress.id((long)-7);
      this.controller.alert = new AlertBindingModel();
      this.controller.alert.id((long)-8);
      this.controller.topicHeader = new TopicHeaderBindingModel_();
      this.controller.topicHeader.id((long)-9);
      // Stores the new instances as the baseline for the next validation.
      saveModelsForNextValidation();
   }
}
