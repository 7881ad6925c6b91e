/*
 * Checks and recreates the two auto-model fields of AppInformationController, version and
 * licences, for Epoxy. Each resetAutoModels call first checks that both fields still hold the very
 * objects saved by the previous call, with ids -1 and -2, and runs the inherited hash-code check.
 * It then builds fresh binding models with those ids and saves them for the next check.
 */
package jp.valnoria.ui.appinformation;

import app.ui.models.AppInformationBindingModel;
import app.ui.models.AppInformationVersionBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class AppInformationController_EpoxyHelper extends ControllerHelper {
    private final AppInformationController controller;

    private EpoxyModel licences;

    private EpoxyModel version;

    public AppInformationController_EpoxyHelper(AppInformationController controller) {
        this.controller = controller;
    }

    private void saveModelsForNextValidation() {
        version = controller.version;
        licences = controller.licences;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(version, controller.version, "version", -1);
        validateSameModel(licences, controller.licences, "licences", -2);
        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * The identity check comes first. On the first call both models are null, so it passes. A
     * reassigned field throws the first error. A kept model whose id is no longer emptyId, say 5
     * instead of -1, throws the second.
     */
    private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String fieldName, int emptyId) {
        if (previousModel != currentModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        } else if (currentModel != null && currentModel.id() != emptyId) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
    }

    @Override public void resetAutoModels() {
        validateModelsHaveNotChanged();

        controller.version = new AppInformationVersionBindingModel();
        controller.version.id(-1L);

        controller.licences = new AppInformationBindingModel();
        controller.licences.id(-2L);

        saveModelsForNextValidation();
    }
}
