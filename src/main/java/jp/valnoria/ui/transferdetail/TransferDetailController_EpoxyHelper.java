/*
 * Tracks the progress and error models that the helper owns on TransferDetailController. Each
 * resetAutoModels verifies that the controller still has the instances and ids recorded at the
 * previous reset. It then installs new models with ids -1 and -2 and records those. The saved
 * error and progress fields carry that record from one reset to the next.
 */
package jp.valnoria.ui.transferdetail;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class TransferDetailController_EpoxyHelper extends ControllerHelper {
  private EpoxyModel error;

  private EpoxyModel progress;

  private final TransferDetailController controller;

  public TransferDetailController_EpoxyHelper(TransferDetailController controller) {
    this.controller = controller;
  }

  /**
   * Records exactly what resetAutoModels just installed; validateSameModel later compares against
   * these references.
   */
  private void saveModelsForNextValidation() {
    progress = controller.progress;
    error = controller.error;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(progress, controller.progress, "progress", -1);
    validateSameModel(error, controller.error, "error", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel newModel,
      String fieldName, int numModelsAfterModel) {
    // Any reassignment of controller.progress or controller.error between resets fails here, even
    // to an equal model. Before any reset the saved values are null, so the controller fields must
    // be null too.
    if (previousModel != newModel) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot be directly assigned. "
              + "The controller manages these fields for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // The last argument is the id the model must still carry. Example: if code calls
    // controller.progress.id(5), the reference check passes, but 5 != -1, so this throws.
    if (newModel != null && newModel.id() != numModelsAfterModel) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. "
              + "The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.progress = new InitialProgressBindingModel();
    controller.progress.id(-1L);
    controller.error = new ErrorBindingModel();
    controller.error.id(-2L);
    // Saving happens last, after both ids are assigned, so the record matches the models as the
    // controller now holds them.
    saveModelsForNextValidation();
  }
}
