/*
 * Abstract binding for a shift list made of a ShiftLinearLayout and a ShiftStaffLinearLayout. It
 * holds three nullable variables (a timestamp, a count and a shift group), whose setters the
 * concrete subclass implements. Inflation always produces a detached view with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.realtime.RealtimeShifts;
import jp.valnoria.ui.realtime.detail.ShiftLinearLayout;
import jp.valnoria.ui.realtime.detail.ShiftStaffLinearLayout;

public abstract class ShiftListBinding extends ViewDataBinding {
	/**
	 * Boxed types let each variable stay null until its setter is called.
	 */
	protected Long mTimestamp;
	protected Integer mCount;
	protected RealtimeShifts.ShiftGroup mStatus;
	public final ShiftLinearLayout shiftLayout;
	public final ShiftStaffLinearLayout staffLayout;

	protected ShiftListBinding(
			Object component,
			View root,
			int flag,
			ShiftLinearLayout shiftLayout,
			ShiftStaffLinearLayout staffLayout
	) {
		super(component, root, flag);
		this.shiftLayout = shiftLayout;
		this.staffLayout = staffLayout;
	}

	public abstract void setTimestamp(
			Long l
	);

	public abstract void setCount(
			Integer num
	);

	public abstract void setStatus(
			RealtimeShifts.ShiftGroup shiftGroup
	);

	public static ShiftListBinding inflate(
			LayoutInflater inflater
	) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, (Object) null);
	}

	public static ShiftListBinding inflate(
			LayoutInflater inflater,
			Object component
	) {
		// With a null parent and attach set to false, the caller must add the returned root to a
		// view tree itself.
		return ViewDataBinding.inflateInternal(inflater, 2131493514, null, false, component);
	}
}
