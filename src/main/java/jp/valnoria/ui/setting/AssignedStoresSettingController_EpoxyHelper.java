/*
 * Guards the controller's two AutoModel fields, progress and error. resetAutoModels checks that
 * both still hold the instances stored last time, with ids -1 and -2. It then rebuilds them as
 * fresh models with those same ids and stores the new instances as the baseline for the following
 * call.
 */
package jp.valnoria.ui.setting;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class AssignedStoresSettingController_EpoxyHelper extends ControllerHelper
{
   private final AssignedStoresSettingController controller;
   
   /**
    * Baseline for controller.error, read by validateSameModel and rewritten only by
    * saveModelsForNextValidation.
    */
   private EpoxyModel error;
   
   private EpoxyModel progress;
   
   public AssignedStoresSettingController_EpoxyHelper(AssignedStoresSettingController controller) {
      this.controller = controller;
   }
   
   private void saveModelsForNextValidation() {
      this.progress = this.controller.progress;
      this.error = this.controller.error;
   }
   
   private void validateModelsHaveNotChanged() {
      validateSameModel(this.progress, this.controller.progress, "progress", -1);
      validateSameModel(this.error, this.controller.error, "error", -2);
      validateModelHashCodesHaveNotChanged(this.controller);
   }
   
   /**
    * Fails first on a different instance, then on a changed id. A null current is accepted, as is
    * a long id equal to the int argument, e.g. -2 for error.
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
      // Validation has to see the old instances, so it comes before the rebuild.
      validateModelsHaveNotChanged();
      this.controller.progress = new InitialProgressBindingModel();
      this.controller.progress.id((long)-1);
      this.controller.error = new ErrorBindingModel();
      this.controller.error.id((long)-2);
      // Records the new instances so the next validation compares against them.
      saveModelsForNextValidation();
   }
}
