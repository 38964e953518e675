/*
 * Connects an AccountActivity to its view tree. The constructor looks up the avatar, name and VIP
 * views into the activity's fields and attaches listeners that forward taps on back, logout and
 * logoff to the activity's handlers. The three clickable views are kept here so unbind can detach
 * their listeners, and a second unbind throws IllegalStateException.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View backIvView;

  private View logoutCvView;

  private View logoffCvView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", CircleImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    // A debounced listener drops a tap that comes right after another handled click, so a quick
    // double tap does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_cv, "method 'logoutClick'");
    logoutCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff_cv, "method 'logoffClick'");
    logoffCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.avatar_iv = null;
    target.name_tv = null;
    target.vip_tv = null;

    // Listeners are removed because each anonymous listener captures the activity, and a view
    // would otherwise keep it reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    logoutCvView.setOnClickListener(null);
    logoutCvView = null;
    logoffCvView.setOnClickListener(null);
    logoffCvView = null;
  }
}
