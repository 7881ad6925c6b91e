/*
 * Declares the child views and the boardCallbacks variable for a layout built around a
 * RestaurantBoardCoursesLinearLayout, plus static inflate helpers. The constructor stores the
 * seven views a subclass passes in. inflate builds the layout through inflateInternal and casts
 * the result to this type, and subclasses implement setBoardCallbacks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.realtime.RealtimeReserveDetail;
import jp.valnoria.ui.realtime.detail.RestaurantBoardCoursesLinearLayout;

public abstract class RestaurantBoardCoursesBinding extends ViewDataBinding   {
    
        @NonNull
        public final RestaurantBoardCoursesLinearLayout coursesLayout;
        @NonNull
        public final View dividerView;
        @NonNull
        public final TextView dateView;
        @NonNull
        public final TextView statusView;
        @NonNull
        public final LinearLayout contentLayout;
        @NonNull
        public final TextView timeView;
        @NonNull
        public final TextView titleView;
    
        // variables
        @Nullable
        protected RealtimeReserveDetail.ReserveContent boardCallbacks;
    
        /**
         * Argument order matters: courses layout, title, date, time, status, content layout, then
         * divider. A subclass that passes them in another order puts views in the wrong fields.
         */
        protected RestaurantBoardCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RestaurantBoardCoursesLinearLayout coursesLayout0, TextView titleView0, TextView dateView0, TextView timeView0, TextView statusView0
            , LinearLayout contentLayout0, View dividerView0
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            // children
            this.coursesLayout = coursesLayout0;
            this.titleView = titleView0;
            this.dateView = dateView0;
            this.timeView = timeView0;
            this.statusView = statusView0;
            this.contentLayout = contentLayout0;
            this.dividerView = dividerView0;
        }
        @NonNull
        public static RestaurantBoardCoursesBinding inflate(@NonNull LayoutInflater _inflater) {
            // Passes a null binding component to the two-argument form.
            DataBindingUtil.getDefaultComponent();
            return inflate(_inflater, null);
        }
        @NonNull
        public static RestaurantBoardCoursesBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
            // Inflates with no parent and without attaching, so the caller must add the root view
            // itself; the cast expects the layout to produce a binding of this type.
            return (RestaurantBoardCoursesBinding) inflateInternal(_inflater, 2131493507, null, false, _bindingComponent);
        }
    
        public abstract void setBoardCallbacks(@Nullable RealtimeReserveDetail.ReserveContent courseCallbacks);
}
