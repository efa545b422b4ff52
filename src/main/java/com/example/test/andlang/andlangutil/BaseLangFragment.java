/*
 * Base Fragment that follows BaseLangActivity's pattern. onCreateView runs the same hooks and
 * registers for model notifications, and onDestroyView undoes both. Loading-dialog calls are
 * forwarded to the host activity when it is a BaseLangActivity.
 */
package com.example.test.andlang.andlangutil;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类。
 * onCreateView 顺序：inflate(getLayoutId()) → ButterKnife 绑定 → initView() → initPresenter()
 * → 注册为 presenter.model 的观察者 → initData()。加载框交给所在的 BaseLangActivity。
 */
public abstract class BaseLangFragment<T extends BaseLangPresenter> extends Fragment implements Observer {
    /**
     * Null when the host is not a BaseLangActivity; the dialog methods then do nothing.
     */
    public BaseLangActivity activity;
    public T presenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseLangActivity) {
            activity = (BaseLangActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initPresenter();
        // Runs each time a view is created, so a fragment that comes back from the back stack
        // registers again.
        if (presenter != null && presenter.model != null) {
            presenter.model.addObserver(this);
        }
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each view lifetime holds exactly one
        // registration.
        if (presenter != null && presenter.model != null) {
            presenter.model.deleteObserver(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    public void initLoading() {
        if (activity != null) {
            activity.initLoading();
        }
    }

    public void showWaitDialog() {
        if (activity != null) {
            activity.showWaitDialog();
        }
    }

    public void dismissWaitDialog() {
        if (activity != null) {
            activity.dismissWaitDialog();
        }
    }
}
