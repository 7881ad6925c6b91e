/*
 * Epoxy model that shows one StoreSummaryCalendarView built in code, full width, and spanning
 * every grid column. calendarDetail must be set before the model is added to a controller: bit 0
 * of requiredFields records that, and addTo throws otherwise. Binding pushes calendarDetail into
 * the view. When rebinding against a previous model of this type, it pushes the value only if it
 * differs by equals. equals and hashCode cover calendarDetail and whether each listener is
 * present, which Epoxy uses for diffing and for detecting changes after a model is added.
 */
package jp.valnoria.ui.storesummarydetail;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class StoreSummaryDetailCalendarLayoutModel extends EpoxyModel<StoreSummaryCalendarView> implements GeneratedModel<StoreSummaryCalendarView>
{
   /**
    * Bit 0 is set once calendarDetail has received a non-null value; nothing here clears it.
    */
   private final BitSet requiredFields;
   
   private StoreSummaryCalendarView.CalendarParams calendarDetail;
   
   private OnModelBoundListener onBind_epoxyGeneratedModelListener;
   
   private OnModelUnboundListener onUnbind_epoxyGeneratedModelListener;
   
   private OnModelVisibilityStateChangedListener onVisibilityStateChanged_epoxyGeneratedModelListener;
   
   public StoreSummaryDetailCalendarLayoutModel() {
      // Sized for the one required field, calendarDetail.
      this.requiredFields = new BitSet(1);
   }
   
   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      // Rejects a model added without calendarDetail, since bind would otherwise hand the view a
      // null value.
      if (!requiredFields.get(0))
         throw new IllegalStateException("A value is required for calendarDetail");
   }
   
   @Override
   protected int getDefaultLayout() {
      // The view always comes from buildView, so there is no layout resource to inflate.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }
   
   public StoreSummaryDetailCalendarLayoutModel calendarDetail(StoreSummaryCalendarView.CalendarParams calendarDetail) {
      if (calendarDetail == null)
         throw new IllegalArgumentException("calendarDetail cannot be null");
      
      // The required bit is set before onMutation, and the value is stored after it. In Epoxy,
      // onMutation rejects changes to a model already added to a controller, so call this setter
      // before adding.
      requiredFields.set(0);
      onMutation();
      this.calendarDetail = calendarDetail;
      return this;
   }
   
   @Override
   public StoreSummaryDetailCalendarLayoutModel id(long id) {
      super.id(id);
      return this;
   }
   
   @Override
   public void bind(StoreSummaryCalendarView view) {
      super.bind(view);
      view.bind(calendarDetail);
   }
   
   @Override
   public void bind(StoreSummaryCalendarView view, EpoxyModel<?> previousModel) {
      if (!(previousModel instanceof StoreSummaryDetailCalendarLayoutModel)) {
         bind(view);
         return;
      }
      
      StoreSummaryDetailCalendarLayoutModel that = (StoreSummaryDetailCalendarLayoutModel) previousModel;
      super.bind(view);
      if ((calendarDetail != null ? !calendarDetail.equals(that.calendarDetail) : that.calendarDetail != null)) {
         view.bind(calendarDetail);
      }
   }
   
   @Override
   public void handlePostBind(StoreSummaryCalendarView object, int position) {
      if (this.onBind_epoxyGeneratedModelListener != null)
         onBind_epoxyGeneratedModelListener.onModelBound(this, object, position);
      // The check comes after the bound listener has run, so a listener that mutates the model is
      // also caught.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }
   
   @Override
   public void handlePreBind(final EpoxyViewHolder holder,
       final StoreSummaryCalendarView object, int position) {
      // Fails when the model's hash changed between addTo and binding, which means it was mutated
      // while owned by the controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }
   
   /**
    * Storing the listener calls onMutation first, so it must happen before the model is added;
    * passing null removes it.
    */
   public StoreSummaryDetailCalendarLayoutModel onVisibilityStateChanged(
       OnModelVisibilityStateChangedListener<StoreSummaryDetailCalendarLayoutModel, StoreSummaryCalendarView> listener) {
      onMutation();
      this.onVisibilityStateChanged_epoxyGeneratedModelListener = listener;
      return this;
   }
   
   @Override
   public void onVisibilityStateChanged(int visibilityState, StoreSummaryCalendarView view) {
      // The model listener, if any, is notified before the base class handles the state.
      if (this.onVisibilityStateChanged_epoxyGeneratedModelListener != null)
         onVisibilityStateChanged_epoxyGeneratedModelListener.onVisibilityStateChanged(this, view, visibilityState);
      super.onVisibilityStateChanged(visibilityState, view);
   }
   
   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always takes the full span count, so the calendar occupies a whole row in a grid.
      return totalSpanCount;
   }
   
   @Override
   public StoreSummaryDetailCalendarLayoutModel show(boolean show) {
      super.show(show);
      return this;
   }
   
   @Override
   public void unbind(StoreSummaryCalendarView view) {
      super.unbind(view);
      if (onUnbind_epoxyGeneratedModelListener != null) {
         onUnbind_epoxyGeneratedModelListener.onModelUnbound(this, view);
      }
   }
   
   @Override
   protected int getViewType() {
      return 0;
   }
   
   @Override
   public StoreSummaryCalendarView buildView(ViewGroup parent) {
      StoreSummaryCalendarView storeSummaryCalendarView = new StoreSummaryCalendarView(parent.getContext());
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the calendar fills the row width and takes
      // its own height.
      storeSummaryCalendarView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return storeSummaryCalendarView;
   }
   
   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
       int extraPaddingTopPx, int extraPaddingBottomPx, StoreSummaryCalendarView view) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraPaddingTopPx, extraPaddingBottomPx, view);
   }
   
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof StoreSummaryDetailCalendarLayoutModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      StoreSummaryDetailCalendarLayoutModel that = (StoreSummaryDetailCalendarLayoutModel) o;
      // Listeners are compared only by presence, not identity, so two models differing only in
      // listener instance are equal.
      if ((onBind_epoxyGeneratedModelListener == null) != (that.onBind_epoxyGeneratedModelListener == null)) {
         return false;
      }
      if ((onUnbind_epoxyGeneratedModelListener == null) != (that.onUnbind_epoxyGeneratedModelListener == null)) {
         return false;
      }
      if ((onVisibilityStateChanged_epoxyGeneratedModelListener == null) != (that.onVisibilityStateChanged_epoxyGeneratedModelListener == null)) {
         return false;
      }
      // calendarDetail decides equality by equals; a null on either side matches only another
      // null.
      if ((calendarDetail != null ? !calendarDetail.equals(that.calendarDetail) : that.calendarDetail != null)) {
         return false;
      }
      return true;
   }
   
   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (onBind_epoxyGeneratedModelListener != null ? 1 : 0);
      result = 31 * result + (onUnbind_epoxyGeneratedModelListener != null ? 1 : 0);
      result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModelListener != null ? 1 : 0);
      // Adds no term here, only another factor of 31, before calendarDetail contributes.
      result = 31 * result;
      result = 31 * result + (calendarDetail != null ? calendarDetail.hashCode() : 0);
      return result;
   }
   
   @Override
   public String toString() {
      // Prints calendarDetail followed by the base model's text.
      return "StoreSummaryDetailCalendarLayoutModel_{"
          + "calendarDetail_CalendarParams=" + calendarDetail
          + "}"
          + super.toString();
   }
}
