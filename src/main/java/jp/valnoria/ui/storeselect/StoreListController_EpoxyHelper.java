/*
 * Owns the controller's progress and error AutoModel fields. On each resetAutoModels it throws
 * IllegalStateException if either field was reassigned or had its id changed since the previous
 * reset. It then installs a new progress model with id -1 and a new error model with id -2, and
 * remembers both instances.
 */
package jp.valnoria.ui.storeselect;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class StoreListController_EpoxyHelper extends ControllerHelper
{
   private final StoreListController controller;
   
   /**
    * Reference held from the last reset; validation compares controller.error against it by
    * identity.
    */
   private EpoxyModel error;
   
   private EpoxyModel progress;
   
   public StoreListController_EpoxyHelper(StoreListController controller) {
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
    * The id check is reached only when the instance is unchanged; for progress, any id other than
    * -1 throws.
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
      // Checked before replacement, so manual changes surface here rather than being lost.
      validateModelsHaveNotChanged();
      this.controller.progress = new InitialProgressBindingModel();
      this.controller.progress.id((long)-1);
      this.controller.error = new ErrorBindingModel();
      this.controller.error.id((long)-2);
      // Without this step the stored references would stay stale and the next reset would fail.
      saveModelsForNextValidation();
   }
}
