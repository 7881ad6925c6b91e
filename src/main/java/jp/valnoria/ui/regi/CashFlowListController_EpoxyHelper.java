package jp.valnoria.ui.regi;

import app.ui.models.CashFlowNoSelectedStoreBindingModel;
import app.ui.models.DorviTixEmptyBindingModel;
import app.ui.models.DorviTixErrorBindingModel;
import app.ui.models.DorviTixInitialProgressModel;

import com.airbnb.epoxy.ControllerHelper;

/**
 * Gives the controller's fixed rows (empty, error, progress, noSelectedStore) a new model with its own negative id before each build,
 * as Epoxy does for auto models.
 */
public class CashFlowListController_EpoxyHelper extends ControllerHelper<CashFlowListController>
{
   private final CashFlowListController controller;

   public CashFlowListController_EpoxyHelper(CashFlowListController controller) {
      this.controller = controller;
   }

   @Override
   public void resetAutoModels() {
      this.controller.empty = new DorviTixEmptyBindingModel();
      this.controller.empty.id((long)-1);
      this.controller.error = new DorviTixErrorBindingModel();
      this.controller.error.id((long)-2);
      this.controller.progress = new DorviTixInitialProgressModel();
      this.controller.progress.id((long)-3);
      this.controller.noSelectedStore = new CashFlowNoSelectedStoreBindingModel();
      this.controller.noSelectedStore.id((long)-4);
   }
}
