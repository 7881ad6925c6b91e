package jp.valnoria.ui.regi;

import app.ui.models.DorviTixStoreListAllModel;
import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;

/**
 * Gives the controller's fixed rows (progress, dorviTixStoreListAll, error) a new model with its own negative id before each build,
 * as Epoxy does for auto models.
 */
public class DorviTixStoreListController_EpoxyHelper extends ControllerHelper<DorviTixStoreListController>
{
   private final DorviTixStoreListController controller;

   public DorviTixStoreListController_EpoxyHelper(DorviTixStoreListController controller) {
      this.controller = controller;
   }

   @Override
   public void resetAutoModels() {
      this.controller.progress = new InitialProgressBindingModel();
      this.controller.progress.id((long)-1);
      this.controller.dorviTixStoreListAll = new DorviTixStoreListAllModel();
      this.controller.dorviTixStoreListAll.id((long)-2);
      this.controller.error = new ErrorBindingModel();
      this.controller.error.id((long)-3);
   }
}
