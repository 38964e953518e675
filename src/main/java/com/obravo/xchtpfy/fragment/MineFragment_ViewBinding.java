/*
 * Connects MineFragment to views in its inflated layout and routes their clicks to the fragment's
 * handler methods through Butter Knife. The constructor finds each required view under source and
 * assigns nine of them to fragment fields. It also attaches a debouncing click listener to twelve
 * views and keeps those twelve in private fields. unbind reverses this once: it nulls the
 * fragment's view fields and detaches every listener, and a second call throws.
 */
package com.obravo.xchtpfy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here marks bindings that were already cleared.
   */
  private MineFragment target;

  /**
   * Stored only so unbind can remove the click listener set in the constructor; views that have no
   * click handler are not kept here.
   */
  private View avatarIvView;

  private View nameTvView;

  private View switchIvView;

  private View vipBtnTvView;

  private View beiAnHaoTvView;

  private View yszcLayoutView;

  private View yhxyLayoutView;

  private View sdkLayoutView;

  private View qdLayoutView;

  private View lxkfLayoutView;

  private View yjfkLayoutView;

  private View pjyxLayoutView;

  /**
   * Every id must exist under source with the expected class. findRequiredView and castView throw
   * with the given description string, so a layout that drops or retypes one of these views fails
   * here.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatar_iv' and method 'accountClick'");
    target.avatar_iv = Utils.castView(view, R.id.avatar_iv, "field 'avatar_iv'", CircleImageView.class);
    avatarIvView = view;
    // Rapid repeated taps are collapsed, so accountClick runs once per burst rather than once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountClick();
      }
    });
    // Wired to the same accountClick handler as the avatar, so tapping either view has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'name_tv' and method 'accountClick'");
    target.name_tv = Utils.castView(view, R.id.name_tv, "field 'name_tv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountClick();
      }
    });
    // Display-only views: each is found and cast in one call, with no listener and no stored
    // reference.
    target.vip_status_iv = Utils.findRequiredViewAsType(source, R.id.vip_status_iv, "field 'vip_status_iv'", ImageView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switch_iv' and method 'switchClick'");
    target.switch_iv = Utils.castView(view, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    switchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchClick();
      }
    });
    target.vip_remark_tv = Utils.findRequiredViewAsType(source, R.id.vip_remark_tv, "field 'vip_remark_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_btn_tv, "field 'vip_btn_tv' and method 'buyVipClick'");
    target.vip_btn_tv = Utils.castView(view, R.id.vip_btn_tv, "field 'vip_btn_tv'", TextView.class);
    vipBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVipClick();
      }
    });
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bei_an_hao_tv, "field 'bei_an_hao_tv' and method 'beiAnHaoClick'");
    target.bei_an_hao_tv = Utils.castView(view, R.id.bei_an_hao_tv, "field 'bei_an_hao_tv'", TextView.class);
    beiAnHaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beiAnHaoClick();
      }
    });
    // From here on, rows are bound only for clicks. No fragment field is set, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.yszc_layout, "method 'yszcClick'");
    yszcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yszcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy_layout, "method 'yhxyClick'");
    yhxyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhxyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_layout, "method 'sdkClick'");
    sdkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qd_layout, "method 'qdClick'");
    qdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lxkf_layout, "method 'lxkfClick'");
    lxkfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lxkfClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yjfk_layout, "method 'yjfkClick'");
    yjfkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yjfkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pjyx_layout, "method 'pjyxClick'");
    pjyxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pjyxClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep clearing the fragment's fields after the member field is
    // nulled.
    MineFragment target = this.target;
    // The field is nulled right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references releases its hold on the old view hierarchy. Later
    // access then gives a NullPointerException instead of reaching stale views.
    target.avatar_iv = null;
    target.name_tv = null;
    target.vip_status_iv = null;
    target.id_tv = null;
    target.switch_iv = null;
    target.vip_remark_tv = null;
    target.vip_btn_tv = null;
    target.email_tv = null;
    target.bei_an_hao_tv = null;

    // Each listener is an inner class that holds target, so detaching it removes the view's path
    // back to the fragment.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    switchIvView.setOnClickListener(null);
    switchIvView = null;
    vipBtnTvView.setOnClickListener(null);
    vipBtnTvView = null;
    beiAnHaoTvView.setOnClickListener(null);
    beiAnHaoTvView = null;
    yszcLayoutView.setOnClickListener(null);
    yszcLayoutView = null;
    yhxyLayoutView.setOnClickListener(null);
    yhxyLayoutView = null;
    sdkLayoutView.setOnClickListener(null);
    sdkLayoutView = null;
    qdLayoutView.setOnClickListener(null);
    qdLayoutView = null;
    lxkfLayoutView.setOnClickListener(null);
    lxkfLayoutView = null;
    yjfkLayoutView.setOnClickListener(null);
    yjfkLayoutView = null;
    pjyxLayoutView.setOnClickListener(null);
    pjyxLayoutView = null;
  }
}
