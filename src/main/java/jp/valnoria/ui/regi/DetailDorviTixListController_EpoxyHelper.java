package jp.valnoria.ui.regi;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;

/**
 * Gives the controller's fixed rows (error, progress) a new model with its own negative id before each build,
 * as Epoxy does for auto models.
 */
public class DetailDorviTixListController_EpoxyHelper extends ControllerHelper<DetailDorviTixListController>
{
   private final DetailDorviTixListController controller;

   public DetailDorviTixListController_EpoxyHelper(DetailDorviTixListController controller) {
      this.controller = controller;
   }

   @Override
   public void resetAutoModels() {
      this.controller.error = new ErrorBindingModel();
      this.controller.error.id((long)-1);
      this.controller.progress = new InitialProgressBindingModel();
      this.controller.progress.id((long)-2);
   }
}
