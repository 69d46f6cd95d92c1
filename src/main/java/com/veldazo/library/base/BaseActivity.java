/*
 * Base screen that runs a fixed sequence of overridable hooks in onCreate and keeps one presenter
 * under two field names. After inflating getLayoutId, it wires iv_back to onBackPressed, binds
 * ButterKnife and runs the view hooks. It then attaches any presenter already set and runs the
 * data and listener hooks. Next come createPresenter and initPresenter with a second attach, then
 * initData, the title bar and fullscreen flags, and refreshData then loadData. The many
 * same-purpose loading, title, keyboard and permission methods each route to one implementation.
 */
package com.veldazo.library.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldazo.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import ui.BasePresenter;
import ui.BaseView;

/**
 * Screen base: onCreate sets the layout, binds the views, runs the view and listener hooks, lets
 * the subclass create its presenter (createPresenter may check tabs whose pages the hooks set up),
 * attaches it (view and context), runs initData() and finally calls refreshData and loadData. The screen's title bar is the view R.id.title holding R.id.iv_back and R.id.tv_title.
 * presenter and mPresenter are one object, whichever name the subclass assigns.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Request code that marks permission results coming from checkPermissions.
     */
    private static final int PERMISSION_REQUEST = 0x5E;

    public static boolean primarySwitch;
    public static boolean secondarySwitch;
    public static boolean useCustomFont;
    public static boolean useCustomTypeface;

    /**
     * After each attachPresenter, presenter and mPresenter refer to the same object; a subclass
     * may assign either one.
     */
    protected P presenter;
    protected P mPresenter;
    protected boolean fullScreen;
    protected boolean immersive;
    protected boolean immersiveStatusBar;
    protected boolean statusBarDarkFont = true;
    protected boolean canSwipeBack = true;
    protected boolean hideTitleBar;
    protected boolean isLoginPage;
    protected boolean isMain;

    /**
     * Last presenter given attachContext and attachView, so a presenter is attached once even
     * though attachPresenter runs twice.
     */
    private BasePresenter attached;
    private Dialog loadingDialog;
    /**
     * Permissions from the latest checkPermissions call, tested by hasPermissions; while empty,
     * hasPermissions returns true.
     */
    private String[] requestedPermissions = new String[0];

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Layouts without iv_back simply get no back handler.
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        ButterKnife.bind(this);
        init(savedInstanceState);
        initView();
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        configureView();
        // The first attach covers presenters set by field initialisers or view hooks, so
        // initData(Bundle) and the listener hooks can use them.
        attachPresenter();
        initData(savedInstanceState);
        initListener();
        initListeners();
        initEvent();
        createPresenter();
        initPresenter();
        // The second attach covers presenters made in createPresenter or initPresenter; the
        // attached check skips one that was already attached.
        attachPresenter();
        initData();
        // These flags are read after all hooks, so a subclass may set them in any earlier hook or
        // field initialiser.
        if (hideTitleBar) {
            setTitleBarVisible(false);
        }
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Login screens are moved from BaseApplication's activityStack to its loginPages.
        if (isLoginPage) {
            BaseApplication.getInstance().activityStack.remove(this);
            BaseApplication.getInstance().loginPages.add(this);
        }
        loadOnStart();
    }

    /**
     * Runs once at the end of onCreate, with refreshData before loadData.
     */
    void loadOnStart() {
        refreshData();
        loadData();
    }

    private void attachPresenter() {
        P p = presenter != null ? presenter : mPresenter;
        presenter = mPresenter = p;
        if (p != null && p != attached) {
            attached = p;
            p.attachContext(this);
            p.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs first, then the loading dialog is dismissed so it does not outlive
        // the window, then the presenter is detached.
        onPreDestroy();
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs each time the window regains focus, so setupCameraSize may be called many
            // times.
            setupCameraSize();
        }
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

    public void setupViews(Bundle savedInstanceState) {
    }

    protected void configureView() {
    }

    public void initData() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void initEvent() {
    }

    public void refreshData() {
    }

    protected void loadData() {
    }

    public void onPreDestroy() {
    }

    public void setupCameraSize() {
    }

    // ---- loading ----

    public void showLoading() {
        // The dialog is built once and reused: a bare spinner on a transparent background that
        // ignores taps outside it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // No dialog is shown while the screen is finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showWaitingDialog() {
        showLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void startLoading() {
        showLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    // ---- messages ----

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    // ---- title bar ----

    public void setTitleText(String title) {
        // Does nothing on layouts without tv_title.
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void initTitle(String title) {
        setTitleText(title);
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void setTitleName(String title) {
        setTitleText(title);
    }

    public void showTitle(String title) {
        setTitleText(title);
    }

    public void setHeaderTitle(String title) {
        setTitleText(title);
    }

    public void setTitleBarVisible(boolean visible) {
        // GONE removes the bar from layout, so the content below moves up.
        View titleBar = findViewById(R.id.title);
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleBarEnabled(boolean enabled) {
        setTitleBarVisible(enabled);
    }

    /**
     * Only stores the flag.
     */
    public void setSwipeBackEnable(boolean enable) {
        canSwipeBack = enable;
    }

    // ---- keyboard ----

    public void hideKeyboard() {
        // Uses the focused view's window token; with no focused view the keyboard is left as it
        // is.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideSoftKeyboard() {
        hideKeyboard();
    }

    public void hideSoftInput() {
        hideKeyboard();
    }

    // ---- permissions: the result arrives in onPermissionResult ----

    public void checkPermissions(String[] permissions) {
        // Stored so that hasPermissions checks this set.
        requestedPermissions = permissions;
        if (hasPermissions()) {
            // When everything is already granted, the result comes back at once with granted true
            // and the full requested list, matching the all-granted system callback.
            onPermissionResult(true, new ArrayList<>(Arrays.asList(permissions)));
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        }
    }

    public void checkPermissions(String[][] groups) {
        // Groups are flattened in order, and duplicates are kept.
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            all.addAll(Arrays.asList(group));
        }
        checkPermissions(all.toArray(new String[0]));
    }

    public void requestPermission(String[][] groups) {
        checkPermissions(groups);
    }

    public void requestPermissionGroups(String[][] groups) {
        checkPermissions(groups);
    }

    public boolean hasPermissions() {
        for (String permission : requestedPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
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
            // An empty permissions array, as after a cancelled request, reports not granted with
            // an empty list. Otherwise granted means nothing was denied, e.g. camera granted and
            // microphone denied gives false with only the microphone listed.
            onPermissionResult(denied.isEmpty() && permissions.length > 0, denied.isEmpty() ? new ArrayList<>(Arrays.asList(permissions)) : denied);
        }
    }

    /**
     * Hook for subclasses: the list holds the denied permissions on failure and all requested ones
     * on success.
     */
    protected void onPermissionResult(boolean granted, List<String> deniedPermissions) {
    }

    public void showPermissionDialog() {
    }
}
