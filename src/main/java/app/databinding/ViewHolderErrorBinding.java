/*
 * Abstract base binding for an error panel layout, holding its title, message, retry and dismiss
 * text views and their container. The static inflate methods create it from a layout resource, and
 * subclasses pass the located views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ViewHolderErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView dismissText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView retryText;
    @NonNull
    public final TextView titleText;

    /**
     * Inflates the views in the layout.
     *
     * @param inflater  The LayoutInflater.
     *
     * @return           The ViewHolderErrorBinding.
     */
    @NonNull
    public static ViewHolderErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is fetched but its value is discarded. inflateWithTag is always
        // called with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithTag(inflater, null);
    }
    /**
     * Inflate the layout.
     *
     * @param inflater  The LayoutInflater.
     * @param bindingComponent The binding component, may be null.
     *
     * @return           The ViewHolderErrorBinding.
     */
    @NonNull
    public static ViewHolderErrorBinding inflateWithTag(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself. The cast throws ClassCastException if inflateInternal returns a different
        // binding type.
        return (ViewHolderErrorBinding) ViewDataBinding.inflateInternal(inflater
                , 2131493512, null, false, bindingComponent);
    }
    protected ViewHolderErrorBinding(@Nullable Object bindingComponent, @NonNull View root
            , int localFieldCount
            , @NonNull TextView titleText
            , @NonNull TextView messageText
            , @NonNull LinearLayout container
            , @NonNull TextView retryText
            , @NonNull TextView dismissText
    ) {
        // The view references are stored exactly as given, with no checks beyond the non-null
        // annotations.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.container = container;
        this.retryText = retryText;
        this.dismissText = dismissText;
    }

}
