/*
 * Guards the controller's two Epoxy models, progress and error. resetAutoModels first checks that
 * the controller still holds the exact instances and ids this helper set last time. It then
 * replaces both with fresh models and records them for the next check. The private error and
 * progress fields are the state shared between these two steps.
 */
package jp.valnoria.ui.dalletia.itemcustomize;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class StoreSummaryItemCustomizeController_EpoxyHelper extends ControllerHelper {
  private EpoxyModel error;

  private EpoxyModel progress;

  private final StoreSummaryItemCustomizeController controller;

  public StoreSummaryItemCustomizeController_EpoxyHelper(StoreSummaryItemCustomizeController controller) {
    this.controller = controller;
  }

  /**
   * Takes a snapshot of the instances just assigned, so the next resetAutoModels can compare the
   * controller's fields with these by reference.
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
    // The comparison is by reference, so a field reassigned outside this helper fails even when
    // the new model would be equal. On the first reset the saved value is null, so the controller
    // field must also be null.
    if (previousModel != newModel) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot be directly assigned. "
              + "The controller manages these fields for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // numModelsAfterModel serves as the expected id: -1 for progress and -2 for error, matching
    // the ids set in resetAutoModels. The int widens to long for the comparison, and a null model
    // skips this check.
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
    // This must run after the new ids are set, so that the next validation expects these instances
    // with ids -1 and -2.
    saveModelsForNextValidation();
  }
}
