/*
 * Epoxy model that shows one StoreSummaryTabView created in code, filling the row width and
 * spanning all grid columns. segmentedGroupDetail, a kotlin Pair, is required: setting it marks
 * bit 0 of requiredFields, and addTo throws if that bit is missing. Binding hands the pair to
 * setTabParams. A rebind from a previous model of the same type repeats that call only when the
 * pair differs by equals. equals and hashCode combine the pair with the presence of each listener.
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

import kotlin.Pair;

public class StoreSummaryDetailCalendarSegmentedGroupLayoutModel extends EpoxyModel<StoreSummaryTabView> implements GeneratedModel<StoreSummaryTabView>
{
   /**
    * Bit 0 records that segmentedGroupDetail has been set; once set it stays set.
    */
   private final BitSet requiredFields;
   
   private Pair segmentedGroupDetail;
   
   private OnModelBoundListener onBind_epoxyGeneratedModelListener;
   
   private OnModelUnboundListener onUnbind_epoxyGeneratedModelListener;
   
   private OnModelVisibilityStateChangedListener onVisibilityStateChanged_epoxyGeneratedModelListener;
   
   public StoreSummaryDetailCalendarSegmentedGroupLayoutModel() {
      // Room for a single required field, segmentedGroupDetail.
      this.requiredFields = new BitSet(1);
   }
   
   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      // Throws when the pair was never set, because bind would otherwise pass null to
      // setTabParams.
      if (!requiredFields.get(0))
         throw new IllegalStateException("A value is required for segmentedGroupDetail");
   }
   
   @Override
   protected int getDefaultLayout() {
      // buildView creates the view directly, so no layout resource exists for this model.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }
   
   public StoreSummaryDetailCalendarSegmentedGroupLayoutModel segmentedGroupDetail(Pair segmentedGroupDetail) {
      if (segmentedGroupDetail == null)
         throw new IllegalArgumentException("segmentedGroupDetail cannot be null");
      
      // onMutation runs before the field is stored. In Epoxy it fails on a model already added to
      // a controller, so set the pair before adding.
      requiredFields.set(0);
      onMutation();
      this.segmentedGroupDetail = segmentedGroupDetail;
      return this;
   }
   
   @Override
   public StoreSummaryDetailCalendarSegmentedGroupLayoutModel id(long id) {
      super.id(id);
      return this;
   }
   
   @Override
   public void bind(StoreSummaryTabView view) {
      super.bind(view);
      view.setTabParams(segmentedGroupDetail);
   }
   
   @Override
   public void bind(StoreSummaryTabView view, EpoxyModel<?> previousModel) {
      if (!(previousModel instanceof StoreSummaryDetailCalendarSegmentedGroupLayoutModel)) {
         bind(view);
         return;
      }
      
      StoreSummaryDetailCalendarSegmentedGroupLayoutModel that = (StoreSummaryDetailCalendarSegmentedGroupLayoutModel) previousModel;
      super.bind(view);
      if ((segmentedGroupDetail != null ? !segmentedGroupDetail.equals(that.segmentedGroupDetail) : that.segmentedGroupDetail != null)) {
         view.setTabParams(segmentedGroupDetail);
      }
   }
   
   @Override
   public void handlePostBind(StoreSummaryTabView object, int position) {
      if (this.onBind_epoxyGeneratedModelListener != null)
         onBind_epoxyGeneratedModelListener.onModelBound(this, object, position);
      // Runs after any bound listener, so changes made inside the bind call are detected.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }
   
   @Override
   public void handlePreBind(final EpoxyViewHolder holder,
       final StoreSummaryTabView object, int position) {
      // Detects a mutation made between addTo and binding by comparing the model's current hash
      // with the one taken when it was added.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }
   
   @Override
   public void onVisibilityStateChanged(int visibilityState, StoreSummaryTabView view) {
      // Notifies the listener, if one is set, before delegating to the base class.
      if (this.onVisibilityStateChanged_epoxyGeneratedModelListener != null)
         onVisibilityStateChanged_epoxyGeneratedModelListener.onVisibilityStateChanged(this, view, visibilityState);
      super.onVisibilityStateChanged(visibilityState, view);
   }
   
   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returns the full span count, so the tab view always occupies its own row.
      return totalSpanCount;
   }
   
   @Override
   public StoreSummaryDetailCalendarSegmentedGroupLayoutModel show(boolean show) {
      super.show(show);
      return this;
   }
   
   @Override
   public void unbind(StoreSummaryTabView view) {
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
   public StoreSummaryTabView buildView(ViewGroup parent) {
      StoreSummaryTabView storeSummaryTabView = new StoreSummaryTabView(parent.getContext());
      // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height.
      storeSummaryTabView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return storeSummaryTabView;
   }
   
   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
       int extraPaddingTopPx, int extraPaddingBottomPx, StoreSummaryTabView view) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraPaddingTopPx, extraPaddingBottomPx, view);
   }
   
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof StoreSummaryDetailCalendarSegmentedGroupLayoutModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      StoreSummaryDetailCalendarSegmentedGroupLayoutModel that = (StoreSummaryDetailCalendarSegmentedGroupLayoutModel) o;
      // Each listener counts only as present or absent; different listener objects do not break
      // equality.
      if ((onBind_epoxyGeneratedModelListener == null) != (that.onBind_epoxyGeneratedModelListener == null)) {
         return false;
      }
      if ((onUnbind_epoxyGeneratedModelListener == null) != (that.onUnbind_epoxyGeneratedModelListener == null)) {
         return false;
      }
      if ((onVisibilityStateChanged_epoxyGeneratedModelListener == null) != (that.onVisibilityStateChanged_epoxyGeneratedModelListener == null)) {
         return false;
      }
      // Pair equality compares both components; null equals only null.
      if ((segmentedGroupDetail != null ? !segmentedGroupDetail.equals(that.segmentedGroupDetail) : that.segmentedGroupDetail != null)) {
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
      // An extra factor of 31 with no term added, before the pair's hash.
      result = 31 * result;
      result = 31 * result + (segmentedGroupDetail != null ? segmentedGroupDetail.hashCode() : 0);
      return result;
   }
   
   @Override
   public String toString() {
      // Prints the class tag and the base model's text; segmentedGroupDetail is not included.
      return "StoreSummaryDetailCalendarSegmentedGroupLayoutModel_{"
          + "}"
          + super.toString();
   }
}
