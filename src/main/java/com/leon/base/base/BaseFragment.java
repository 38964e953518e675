/*
 * Base fragment that inflates the getViewId layout, binds ButterKnife views, registers with
 * EventBus once, and runs the initDialogs and initViews hooks each time its view is made. initData
 * runs lazily: setUserVisibleHint calls it the first time the fragment is both visible and has a
 * view, and isFirst limits it to a single run per fragment instance.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    private View view;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root element's layout_ attributes are ignored.
        view = inflater.inflate(getViewId(), null);
        unbinder = ButterKnife.bind(this, view);
        // A pager may destroy this view and make a new one while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initDialogs();
        initViews();
        // A page marked visible before its view existed runs initData now.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    protected View getFragmentView() {
        return view;
    }

    protected void initViews() {

    }

    protected void initDialogs() {

    }

    protected void initData() {

    }

    protected int getViewId() {
        return 0;
    }

    /**
     * Never reset, so a recreated view does not run initData again.
     */
    private boolean isFirst = true;

    /**
     * initData runs once, on the first time the fragment is reported visible with its view made.
     * Later visibility changes do not repeat it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            if (isFirst) {
                isFirst = false;
                initData();
            }
        }
    }

    protected void startActivity(Class clazz) {
        Intent intent = new Intent(getContext(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    protected void startActivityIntent(Intent intent) {
        // setFlags overwrites any flags the caller already put on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * The result goes to the host activity's onActivityResult, not this fragment's, because the
     * activity is started through getActivity().
     */
    protected void startActivityForResult(Class clazz, int requestCode) {
        Intent intent = new Intent(getContext(), clazz);
        getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Unbinding and unregistering happen here rather than when the view is destroyed, so
     * registration lasts across view recreation, which matches the isRegistered check made when a
     * view is created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
    }

}
