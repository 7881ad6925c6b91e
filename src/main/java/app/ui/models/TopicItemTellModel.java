/*
 * Binds one telephone-style topic, a click listener and a read flag into a data-binding layout as
 * a single Epoxy list item. The chained setters each call onMutation before storing, and addTo
 * then records the model state for later checks. equals and hashCode decide when Epoxy rebinds:
 * topic and read flag count by value, and the click listener and the three hook listeners count
 * only by presence. On rebind, the two-argument setDataBindingVariables pushes only the values
 * that differ from the previous model.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.model.Topic;

public class TopicItemTellModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>{
    /**
     * Hooks for bind, unbind and visibility-state events, null unless set; equality and hashing
     * see only whether each is present.
     */
    private OnModelBoundListener<TopicItemTellModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<TopicItemTellModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TopicItemTellModel, DataBindingHolder> visibilityChangedListener;
    private Topic.TelTopic topic;
    /**
     * Counts only as null or non-null, so replacing a non-null click listener with another is not
     * seen as a change and is not pushed by the diff.
     */
    private View.OnClickListener listener;
    /**
     * Boxed, so null differs from FALSE; moving between them makes equals false and rebinds the
     * flag.
     */
    private Boolean markedRead;

    @Override
    protected int getDefaultLayout() {
        // Layout resource for this item; it must declare each variable set below, or the full bind
        // throws IllegalStateException.
        return 2131493466;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopicItemTellModel)) return false;
        // Base state such as the id is compared first, and then this class's fields.
        if (!super.equals(o)) return false;
        TopicItemTellModel that = (TopicItemTellModel) o;
        if ((onModelBoundListener == null) !=
                (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) !=
                (that.onModelUnboundListener == null)) return false;
        if ((visibilityChangedListener == null) !=
                (that.visibilityChangedListener == null)) return false;
        // Both null counts as equal; one null side counts as unequal.
        if (topic != null ? !topic.equals(that.topic) : that.topic != null) return false;
        if ((listener == null) != (that.listener == null))return false;
        if (markedRead != null ? !markedRead.equals(that.markedRead) : that.markedRead != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and order as equals with a factor of 31. With every field null, the
        // result is super.hashCode() times 31 seven times, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result; // slot without a field
        result = 31 * result + (topic != null ? topic.hashCode() : 0);
        result = 31 * result + ( listener == null ? 0 : 1 );
        result = 31 * result + (markedRead != null ? markedRead.hashCode() : 0);

        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding varModule) {
        // setVariable returns false for a variable id the layout lacks, which becomes an
        // exception; the variables after it are not set.
        if (!varModule.setVariable(122, topic)) throw new IllegalStateException("The attribute topic was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!varModule.setVariable(66, listener)) throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!varModule.setVariable(55, markedRead)) throw new IllegalStateException("The attribute isMarkedRead was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding varModule, EpoxyModel<?> previousModel) {
        // A previous model of another class cannot be diffed, so every variable is set in full.
        if (!(previousModel instanceof TopicItemTellModel)) {
            setDataBindingVariables(varModule);
            return;
        }
        TopicItemTellModel that = (TopicItemTellModel) previousModel;
        // Only differing values are pushed, by the same rules as equals, and a missing layout
        // variable is not reported on this path.
        if (topic != null ? !topic.equals(that.topic) : that.topic != null) varModule.setVariable(122, topic);
        if ( (listener == null) != (that.listener == null) ) varModule.setVariable(66, listener);
        if (markedRead != null ? !markedRead.equals(that.markedRead) : that.markedRead != null) varModule.setVariable(55, markedRead);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // Base unbinding runs before the optional unbound listener.
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        // The bound listener runs first, and then the state check catches any change made while
        // binding.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Fails when the model changed after addTo recorded its state; i is used in the message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TopicItemTellModel id(long id) {
        super.id( id );
        return this;
    }

    public TopicItemTellModel key(CharSequence key) {
        // Equal keys produce equal ids, which Epoxy treats as one item across updates.
        super.id( key );

        return this;
    }

    @Override
    public String toString() {
        return "TopicItemTellBindingModel_{" +
                "topic=" + topic +
                ", listener=" + listener +
                ", isMarkedRead=" + markedRead +
                "}" + super.toString();
    }

    public TopicItemTellModel setMarkedRead(Boolean markedRead) {
        // onMutation precedes the store so that a change after addTo can be caught; the other
        // setters follow the same order.
        this.onMutation();
        this.markedRead = markedRead;
        return this;
    }

    public TopicItemTellModel setListener(View.OnClickListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Puts the model into the controller, then records its state for the bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        // Only delegates; no listener of this class is notified for this event.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         DataBindingHolder holder) {
        // The listener hears the new state before the base class does.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public TopicItemTellModel show(boolean shown) {
        super.show( shown );
        return this;
    }

    public TopicItemTellModel setTopic(Topic.TelTopic topic) {
        this.onMutation();
        this.topic = topic;
        return this;
    }
}
