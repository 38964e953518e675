/*
 * Finds the photo-translate screen's views inside a root view, stores them in the activity's
 * fields and attaches click listeners that call the activity's handler methods. The one-argument
 * constructor uses the window's decor view as that root. Each lookup is required, so binding fails
 * at once if the layout lacks an id or a view has an unexpected type. The seven clickable views
 * are also kept in this object's own fields so that unbind, which may run only once, can detach
 * their listeners and clear every reference.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.widget.CameraView;
import com.obravo.xchtpfy.widget.LanguageTabMenuView;

public class PhotoTranslateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a later unbind call sees the null and
   * throws.
   */
  private PhotoTranslateActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same holds for the other View fields
   * below.
   */
  private View requestCameraPermissionView;

  private View closeView;

  private View sourceLanguageLayoutView;

  private View targetLanguageLayoutView;

  private View takePictureView;

  private View selectImageView;

  private View changeCameraView;

  @UiThread
  public PhotoTranslateActivity_ViewBinding(PhotoTranslateActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoTranslateActivity_ViewBinding(final PhotoTranslateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the error message when the view is missing or of the wrong
    // type.
    target.language_tab_menuv_view = Utils.findRequiredViewAsType(source, R.id.language_tab_menuv_view, "field 'language_tab_menuv_view'", LanguageTabMenuView.class);
    // This view is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.request_camera_permission_tv, "field 'request_camera_permission_tv' and method 'requestCameraPermission'");
    target.request_camera_permission_tv = Utils.castView(view, R.id.request_camera_permission_tv, "field 'request_camera_permission_tv'", TextView.class);
    requestCameraPermissionView = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until the main
    // thread has run its pending reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCameraPermission();
      }
    });
    target.camera_view = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'camera_view'", CameraView.class);
    target.show_iv = Utils.findRequiredViewAsType(source, R.id.show_iv, "field 'show_iv'", ImageView.class);
    target.photo_menu_layout = Utils.findRequiredViewAsType(source, R.id.photo_menu_layout, "field 'photo_menu_layout'", RelativeLayout.class);
    // Views bound only to a method have no field on the activity, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.source_language_layout, "method 'sourceLanguageClick'");
    sourceLanguageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sourceLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.target_language_layout, "method 'targetLanguageClick'");
    targetLanguageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.targetLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_iv, "method 'takePictureClick'");
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_image_iv, "method 'selectImageClick'");
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera_iv, "method 'changeCamera'");
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTranslateActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after the binding is released.
    target.language_tab_menuv_view = null;
    target.request_camera_permission_tv = null;
    target.camera_view = null;
    target.show_iv = null;
    target.photo_menu_layout = null;

    // Each anonymous listener captures target, so removing it keeps the view from holding the
    // activity.
    requestCameraPermissionView.setOnClickListener(null);
    requestCameraPermissionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    sourceLanguageLayoutView.setOnClickListener(null);
    sourceLanguageLayoutView = null;
    targetLanguageLayoutView.setOnClickListener(null);
    targetLanguageLayoutView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
  }
}
