/*
 * Keeps the three auto-model fields of DailyReportListController (progress, error and empty) under
 * Epoxy's control. On each resetAutoModels call it verifies that the fields still hold the models
 * it saved last time, with ids -1, -2 and -3, and runs the inherited hash-code check. It then
 * replaces them with new InitialProgress, Error and Empty binding models carrying the same ids and
 * records those models.
 */
package jp.valnoria.ui.dailyreport;

import app.ui.models.InitialProgressBindingModel;
import app.ui.models.EmptyBindingModel;
import app.ui.models.ErrorBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class DailyReportListController_EpoxyHelper extends ControllerHelper {
    private final DailyReportListController controller;

    private EpoxyModel empty;

    private EpoxyModel error;

    private EpoxyModel progress;

    public DailyReportListController_EpoxyHelper(DailyReportListController controller) {
        this.controller = controller;
    }

    private void saveModelsForNextValidation() {
        progress = controller.progress;
        error = controller.error;
        empty = controller.empty;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(progress, controller.progress, "progress", -1);
        validateSameModel(error, controller.error, "error", -2);
        validateSameModel(empty, controller.empty, "empty", -3);
        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * emptyId is an int compared with the long id(), so -3 matches a model whose id is -3L. A null
     * current model paired with a null saved one, as on the first call, passes both checks.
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

        controller.progress = new InitialProgressBindingModel();
        controller.progress.id(-1L);

        controller.error = new ErrorBindingModel();
        controller.error.id(-2L);

        controller.empty = new EmptyBindingModel();
        controller.empty.id(-3L);

        // Must come after the three assignments. Saving earlier would make the next validation see
        // the new models as reassigned and throw.
        saveModelsForNextValidation();
    }
}
