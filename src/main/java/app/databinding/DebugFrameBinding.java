/*
 * Abstract binding base that only exposes the layout's DebugFrameLayout, which the constructor
 * sets once after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.DebugFrameLayout;

public abstract class DebugFrameBinding extends ViewDataBinding {


  protected DebugFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, DebugFrameLayout debugFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugFrame = debugFrame;
  }

  public final DebugFrameLayout debugFrame;
}
