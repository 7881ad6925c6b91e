/*
 * Manages the controller's progress and error models. Each reset first checks that the models left
 * on the controller are the same instances this helper put there and still carry the ids it gave
 * them. Only then does it replace them with fresh models and remember those for the next check.
 * The ids -1 and -2 are fixed per field, so the ids checked in validateModelsHaveNotChanged must
 * match the ids set in resetAutoModels.
 */
package jp.valnoria.ui.notification;

import app.ui.models.ErrorBindingModel;
import app.ui.models.InitialProgressBindingModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class NotificationListController_EpoxyHelper extends ControllerHelper {
    /**
     * These hold the last instances handed to the controller and are null until the first reset.
     * The first validation therefore passes only while the controller's fields are still null too.
     */
    private EpoxyModel error;
    private EpoxyModel progress;
    private final NotificationListController controller;

    public NotificationListController_EpoxyHelper(NotificationListController controller) {
        this.controller = controller;
    }

    private void saveModelsForNextValidation() {
        progress = controller.progress;
        error = controller.error;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(progress, controller.progress, "progress", -1);
        validateSameModel(error, controller.error, "error", -2);
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel model, EpoxyModel newModel, String name, int id) {
        // The comparison is by reference, not equals, so assigning even an equal model to the
        // controller field makes the next reset throw.
        if (model != newModel){
            throw new IllegalStateException(
                "Fields annotated with AutoModel cannot be directly assigned. "
                    + "The controller manages these fields for you. ("
                    + controller.getClass().getSimpleName() + "#" + name + ")");
        }
        // A null model skips the id check. The int id is widened to long, so -1 matches the -1L
        // set in resetAutoModels.
        if (newModel != null && newModel.id() != id){
            throw new IllegalStateException(
                "Fields annotated with AutoModel cannot have their id changed manually. "
                    + "The controller manages the ids of these models for you. ("
                    + controller.getClass().getSimpleName() + "#" + name + ")");
        }
    }

    @Override
    public void resetAutoModels() {
        // Validation must run before the new assignments; otherwise it would compare the fresh
        // models against themselves and never fail.
        validateModelsHaveNotChanged();
        controller.progress = new InitialProgressBindingModel();
        controller.progress.id(-1L);
        controller.error = new ErrorBindingModel();
        controller.error.id(-2L);
        saveModelsForNextValidation();
    }
}
