/*
 * Builds the fragment's view from a layout id, runs the subclass's setup hooks in two rounds and
 * ties an optional presenter to the host activity. The presenter is attached by whichever round
 * first finds it set, and it is detached in onDestroy. The loadOnResume flag links view creation
 * to the next resume, so loading waits until the page is visible. Loading indicators go through
 * host(), toasts through the current activity, and permission answers come back through
 * onPermissionResult.
 */
package com.veldazo.library.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import ui.BasePresenter;
import ui.BaseView;

/**
 * Page base: onCreateView inflates getLayoutId, binds the views and lets the subclass create its
 * presenter; onViewCreated runs initData(Bundle) and initView() and attaches the presenter;
 * onActivityCreated runs the other init hooks; the first onResume calls refreshData, which by
 * default loads (loadData, lazyLoad). Loading, messages and permissions go to the host activity's
 * base when it has one.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Request code that marks this fragment's own permission request; results with any other code
     * only reach the superclass.
     */
    private static final int PERMISSION_REQUEST = 0x5F;

    protected P presenter;
    protected Activity activity;
    protected AppCompatActivity appCompatActivity;

    /**
     * Presenter most recently attached, so the attach done in both onViewCreated and
     * onActivityCreated runs once for each presenter instance.
     */
    private BasePresenter attached;
    /**
     * Armed each time the view is created, so a fragment whose view is rebuilt loads again on its
     * next resume, and only once.
     */
    private boolean loadOnResume;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        createPresenter();
        initPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        appCompatActivity = (AppCompatActivity) activity;
        initData(savedInstanceState);
        initView();
        // Attaches here when createPresenter or initPresenter set the presenter; if only a later
        // hook sets it, the call in onActivityCreated attaches it instead.
        attachPresenter();
        loadOnResume = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initData();
        initListener();
        attachPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadOnResume) {
            loadOnResume = false;
            refreshData();
        }
    }

    private void attachPresenter() {
        // Skips a presenter that is already attached; a new instance assigned later is attached as
        // well.
        if (presenter != null && presenter != attached) {
            attached = presenter;
            presenter.attachContext(getActivity());
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public void createPresenter() {
    }

    public void initPresenter() {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void refreshData() {
        loadData();
        lazyLoad();
    }

    protected void loadData() {
    }

    public void lazyLoad() {
    }

    // ---- loading and messages, shown by the host activity ----

    private BaseActivity<?> host() {
        // Null when the fragment is detached or its host is not a BaseActivity, so the loading
        // calls then do nothing.
        return getActivity() instanceof BaseActivity ? (BaseActivity<?>) getActivity() : null;
    }

    public void showLoading() {
        if (host() != null) {
            host().showLoading();
        }
    }

    public void hideLoading() {
        if (host() != null) {
            host().hideLoading();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            android.widget.Toast.makeText(getActivity(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }

    // ---- permissions: the result arrives in onPermissionResult ----

    public void checkPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // requireContext throws when the fragment is not attached, so checks must run while it
            // is attached.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With every permission already granted, or an empty array, the answer comes at once, with
        // granted true and an empty list and no system dialog.
        if (denied.isEmpty()) {
            onPermissionResult(true, denied);
        } else {
            // Asks for the whole array again, not only the denied ones; the answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(permissions, PERMISSION_REQUEST);
        }
    }

    public void checkPermissions(String[][] groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            // Duplicates across groups are kept and requested as they are.
            all.addAll(Arrays.asList(group));
        }
        checkPermissions(all.toArray(new String[0]));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // An interrupted request can return empty arrays; a reply with no permissions is
            // reported as granted false with an empty denied list.
            onPermissionResult(denied.isEmpty() && permissions.length > 0, denied);
        }
    }

    public void onPermissionResult(boolean granted, List<String> deniedPermissions) {
        // A subclass may override either name; overriding this one without calling super keeps
        // onPermissionsResult from being called.
        onPermissionsResult(granted, deniedPermissions);
    }

    public void onPermissionsResult(boolean granted, List<String> deniedPermissions) {
    }
}
