/*
 * Watches TransferDetailMultiProductController's emProgress and emError models between rebuilds.
 * resetAutoModels checks that both fields still point at the instances this helper recorded, with
 * ids -1 and -2. It then creates new models with those ids and records them again. The private
 * emProgress and emError fields hold the record shared by the check and the save.
 */
package jp.valnoria.ui.transferdetail;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class TransferDetailMultiProductController_EpoxyHelper extends ControllerHelper {
  private EpoxyModel emError;

  private EpoxyModel emProgress;

  private final TransferDetailMultiProductController controller;

  public TransferDetailMultiProductController_EpoxyHelper(
      TransferDetailMultiProductController controller) {
    this.controller = controller;
  }

  /**
   * Copies the references just installed so the next validation can detect a replaced field.
   */
  private void saveModelsForNextValidation() {
    emProgress = controller.emProgress;
    emError = controller.emError;
  }

  private void validateModelsHaveNotChanged() {
    // Expected ids are -1 for emProgress and -2 for emError, the same values resetAutoModels
    // assigns below.
    validateSameModel(emProgress, controller.emProgress, "emProgress", -1);
    validateSameModel(emError, controller.emError, "emError", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel newModel,
      String fieldName, int numModelsAfterModel) {
    // Reference inequality means the controller field was replaced since the last reset. With
    // nothing saved yet, only a null controller field passes.
    if (previousModel != newModel) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot be directly assigned. "
              + "The controller manages these fields for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A model whose id no longer equals its expected value fails. For example, emError changed to
    // id 3 fails because 3 != -2. A null model skips this check.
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
    controller.emProgress = new InitialProgressBindingModel();
    controller.emProgress.id(-1L);
    controller.emError = new ErrorBindingModel();
    controller.emError.id(-2L);
    // Runs after both new models have their ids, so the next call validates against these exact
    // objects.
    saveModelsForNextValidation();
  }
}
