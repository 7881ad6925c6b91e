/*
 * Fills a course row's views from a RealtimeReserveDetail.ReserveContent through data binding. The
 * constructor collects the views into an eight-slot array with mapBindings, hands them to the
 * superclass and schedules a first full bind. setBoardCallbacks stores the content, marks it dirty
 * and requests a rebind. executeBindings later reads the dirty bits, pulls strings and course
 * names from the content and writes them into four views. dirtyFlags is the state these methods
 * share, and every read or write of it is guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.realtime.RealtimeReserveDetail;
import jp.valnoria.ui.realtime.detail.RestaurantBoardCoursesLinearLayout;

public class CoursesBinding extends RestaurantBoardCoursesBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three view ids to slots 5, 6 and 7 of the array that mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297978, 5);
        viewsWithIds.put(2131298246, 6);
        viewsWithIds.put(2131297864, 7);
    }
    
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first bind. Bit 0x1 means
     * the content changed and 0x2 means invalidateAll was called.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public CoursesBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private CoursesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the slot in which mapBindings placed that view; a mismatch fails
        // with ClassCastException.
        super(bindingComponent, view, 0
            , (RestaurantBoardCoursesLinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.coursesLayout.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 98 is accepted; other ids return false. A value of another type fails
        // the cast.
        if (98 == variableId) {
            setBoardCallbacks((RealtimeReserveDetail.ReserveContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardCallbacks(RealtimeReserveDetail.ReserveContent boardCallbacks) {
        this.boardCallbacks = boardCallbacks;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock means a change that arrives during
        // binding sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RealtimeReserveDetail.ReserveContent boardCallbacks = this.boardCallbacks;
        java.lang.String boardCallbacksFormatReservePersonNumN = null;
        java.lang.String titleViewResourcesGetStringR_stringFormat_time_rangeString1 = null;
        List boardCallbacksGetReserveCourseNames = null;
        java.lang.String boardCallbacksGetReserveStartTimeN_1 = null;
        java.lang.String boardCallbacksGetReserveEndTimeN = null;

        // 0x3 covers both bits, so either one recomputes everything. For example, after
        // setBoardCallbacks the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null content every value stays null, and the time-range string is still
            // formatted with two null arguments.
            if(boardCallbacks != null) {
                // read boardCallbacks.formatReservePersonNum()
                boardCallbacksFormatReservePersonNumN = boardCallbacks.formatReservePersonNum();
                // read boardCallbacks.getReserveCourseNames()
                boardCallbacksGetReserveCourseNames = boardCallbacks.getReserveCourseNames();
                // read boardCallbacks.getReserveEndTime()
                boardCallbacksGetReserveEndTimeN = boardCallbacks.getReserveEndTime();
                // read boardCallbacks.getReserveStartTime()
                boardCallbacksGetReserveStartTimeN_1 = boardCallbacks.getReserveStartTime();
            }
            // read @string/format_time_range
            titleViewResourcesGetStringR_stringFormat_time_rangeString1 = titleView.getResources().getString(2131952928, boardCallbacksGetReserveStartTimeN_1, boardCallbacksGetReserveEndTimeN);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                coursesLayout.setReserveCoursesText(boardCallbacksGetReserveCourseNames);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleViewResourcesGetStringR_stringFormat_time_rangeString1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(dateView, boardCallbacksFormatReservePersonNumN);
                // statusView shows only the start time, while titleView shows the formatted
                // start-to-end range.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(statusView, boardCallbacksGetReserveStartTimeN_1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing loses nothing, because 0x1 and 0x2 both trigger
                // the same full recompute.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
