/*
 * Keeps the controller's three AutoModel fields, progress, error and header, under this helper's
 * control. Each resetAutoModels call first checks that every field still holds the instance stored
 * at the previous reset, with the id it was given then. It then replaces all three with new models
 * carrying the fixed ids -1, -2 and -3, and records them for the next check. Code outside
 * resetAutoModels must therefore never assign these fields or change their ids.
 */
package jp.valnoria.ui.selectablestoresummarylist;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;
import app.ui.models.SelectableDalleTiaHeaderModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class SelectableDalleTiaController_EpoxyHelper extends ControllerHelper
{
   private final SelectableDalleTiaController controller;
   
   /**
    * Last instance this helper put in controller.error; null before the first reset.
    */
   private EpoxyModel error;
   
   private EpoxyModel header;
   
   private EpoxyModel progress;
   
   public SelectableDalleTiaController_EpoxyHelper(SelectableDalleTiaController controller) {
      this.controller = controller;
   }
   
   private void saveModelsForNextValidation() {
      this.progress = this.controller.progress;
      this.error = this.controller.error;
      this.header = this.controller.header;
   }
   
   private void validateModelsHaveNotChanged() {
      validateSameModel(this.progress, this.controller.progress, "progress", -1);
      validateSameModel(this.error, this.controller.error, "error", -2);
      validateSameModel(this.header, this.controller.header, "header", -3);
      validateModelHashCodesHaveNotChanged(this.controller);
   }
   
   /**
    * Compares by reference, so even an equal, newly built model counts as a reassignment. A null
    * current passes; otherwise its id must still equal the expected one, e.g. header must still
    * report -3.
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
      // Runs before the fields are replaced, so an assignment or id change made since the last
      // reset is reported instead of being silently overwritten.
      validateModelsHaveNotChanged();
      this.controller.progress = new InitialProgressBindingModel();
      this.controller.progress.id((long)-1);
      this.controller.error = new ErrorBindingModel();
      this.controller.error.id((long)-2);
      this.controller.header = new SelectableDalleTiaHeaderModel();
      this.controller.header.id((long)-3);
      // Must follow the assignments: without it, the next reset would find the new instances
      // differ from the stored ones and throw.
      saveModelsForNextValidation();
   }
}
