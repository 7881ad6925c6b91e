/*
 * Wraps a dialog layout and binds it to a TargetSettingViewModel through the abstract setItem. The
 * layout has confirm and cancel buttons, three LinearLayout containers and a message text.
 * Instances come from the static inflate methods, which hand the work to
 * ViewDataBinding.inflateInternal with a fixed layout id and cast the result. The cast succeeds
 * only if that layout's binding is this type or a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import targetsetting.viewmodel.TargetSettingViewModel;

public abstract class ConfirmDialogBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.LinearLayout footerContainer;
    public final android.widget.LinearLayout actionContainer;
    public final android.widget.TextView messageText;
    /**
     * Protected view model slot that setItem implementations can store into; this class itself
     * never reads it.
     */
    protected TargetSettingViewModel item;

    protected ConfirmDialogBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button confirmButton
        , android.widget.Button cancelButton
        , android.widget.LinearLayout contentContainer
        , android.widget.LinearLayout footerContainer
        , android.widget.LinearLayout actionContainer
        , android.widget.TextView messageText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.actionContainer = actionContainer;
        this.messageText = messageText;
    }
    public abstract void setItem(TargetSettingViewModel item);

    /**
     * Shorthand overload that forwards with a null binding component; attachToRoot decides whether
     * the inflated view is added to root.
     */
    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return ConfirmDialogBinding.inflate(inflater, root, attachToRoot, null);
    }
    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ConfirmDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493315, root, attachToRoot, component);
    }
}
