/*
 * Connects a CameraView to its layout: the constructor looks up the required surface_view and
 * stores it in surfaceView, and unbind clears that field, throwing IllegalStateException if it is
 * called a second time.
 */
package com.obravo.xchtpfy.widget;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class CameraView_ViewBinding implements Unbinder {
  private CameraView target;

  public CameraView_ViewBinding(CameraView target) {
    this(target, target);
  }

  public CameraView_ViewBinding(CameraView target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    CameraView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
