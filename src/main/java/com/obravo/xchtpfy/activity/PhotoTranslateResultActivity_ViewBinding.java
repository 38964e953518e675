/*
 * Finds the translation-result screen's views inside a root view, assigns them to the activity's
 * fields and routes five clickable views to the activity's handler methods. The one-argument
 * constructor uses the window's decor view as that root, and every lookup is required, so a
 * missing id or wrong view type fails immediately. The clickable views are kept here so unbind can
 * detach their listeners; unbind may run only once and clears both the activity's fields and this
 * object's own.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class PhotoTranslateResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private PhotoTranslateResultActivity target;

  private View exchangeView;

  private View downloadTranslateImageView;

  private View backView;

  private View takePictureView;

  private View copyView;

  @UiThread
  public PhotoTranslateResultActivity_ViewBinding(PhotoTranslateResultActivity target) {
    // Looking up from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoTranslateResultActivity_ViewBinding(final PhotoTranslateResultActivity target, View source) {
    this.target = target;

    View view;
    // exchange_tv is both a field and a click target, so it is found once, cast to TextView for
    // the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.exchange_tv, "field 'exchange_tv' and method 'exchange'");
    target.exchange_tv = Utils.castView(view, R.id.exchange_tv, "field 'exchange_tv'", TextView.class);
    exchangeView = view;
    // Debounced so that rapid repeated taps toggle the images only once per main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange();
      }
    });
    target.original_image_iv = Utils.findRequiredViewAsType(source, R.id.original_image_iv, "field 'original_image_iv'", ImageView.class);
    target.translate_image_iv = Utils.findRequiredViewAsType(source, R.id.translate_image_iv, "field 'translate_image_iv'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Same pattern as exchange_tv: one lookup serves both the TextView field and the download
    // handler.
    view = Utils.findRequiredView(source, R.id.download_translate_image_tv, "field 'download_translate_image_tv' and method 'downloadTranslateImageClick'");
    target.download_translate_image_tv = Utils.castView(view, R.id.download_translate_image_tv, "field 'download_translate_image_tv'", TextView.class);
    downloadTranslateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadTranslateImageClick();
      }
    });
    // back_iv, take_picture_tv and copy_tv only trigger methods, so they are kept as plain Views
    // with no activity field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_tv, "method 'takePictureClick'");
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'copyClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTranslateResultActivity target = this.target;
    // Throws on a second call instead of dereferencing view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.exchange_tv = null;
    target.original_image_iv = null;
    target.translate_image_iv = null;
    target.recycler_view = null;
    target.download_translate_image_tv = null;

    // Detaching listeners drops their captured reference to the activity.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    downloadTranslateImageView.setOnClickListener(null);
    downloadTranslateImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
