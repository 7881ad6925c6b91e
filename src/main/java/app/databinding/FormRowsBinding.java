/*
 * Binds a week row from a calendar page onto a vertical layout of form rows. The constructor maps
 * fourteen view slots, wraps seven of them in nested RowBinding instances and hands those, plus
 * six plain views, to the superclass. setWeekRow only stores its value and executeBindings only
 * clears the dirty flags, so no view here is updated from binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.calendar.TransferPageDtoCalendar;

import jp.valnoria.R;

public class FormRowsBinding extends BaseRowsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 13; slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.form_rows_layout, 1);
        sViewsWithIds.put(R.id.form_rows_top, 2);
        sViewsWithIds.put(R.id.form_rows_around, 3);
        sViewsWithIds.put(R.id.form_rows_person, 4);
        sViewsWithIds.put(R.id.form_rows_other, 5);
        sViewsWithIds.put(R.id.form_rows_body, 6);
        sViewsWithIds.put(R.id.form_rows_injury, 7);
        sViewsWithIds.put(R.id.form_rows_mind, 8);
        sViewsWithIds.put(R.id.form_rows_change_around, 9);
        sViewsWithIds.put(R.id.form_rows_change_body, 10);
        sViewsWithIds.put(R.id.form_rows_change_injury, 11);
        sViewsWithIds.put(R.id.form_rows_change_mind, 12);
        sViewsWithIds.put(R.id.form_rows_wish, 13);
    }

    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public FormRowsBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indices 0 to 13, matching the highest index in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FormRowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 are wrapped with RowBinding.bind only when the view was found, so a layout
        // without one of them yields a null nested binding rather than a failure. Slots 8 to 13
        // pass through as plain views and may be null.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? RowBinding.bind((View) bindings[1]) : null
            , (bindings[2] != null) ? RowBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? RowBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? RowBinding.bind((View) bindings[4]) : null
            , (bindings[5] != null) ? RowBinding.bind((View) bindings[5]) : null
            , (bindings[6] != null) ? RowBinding.bind((View) bindings[6]) : null
            , (bindings[7] != null) ? RowBinding.bind((View) bindings[7]) : null
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            );
        // Cast without a null check, so the root view must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding lacks that variable.
        if (145 == variableId) {
            setWeekRow((TransferPageDtoCalendar.WeekRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind; the value is only kept in the field.
     */
    public void setWeekRow(TransferPageDtoCalendar.WeekRow WeekRow) {
        this.weekRow = WeekRow;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does; it ends the pending state that hasPendingBindings
        // reports.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. Its value is not read anywhere else in this class; it
            // only keeps hasPendingBindings true until the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

}
