/*
 * Main tabbed screen: a ViewPager holds four fragments and is kept in step with a bottom radio
 * group in both directions. Tab icons are fetched from stored URLs on a single background thread
 * and set on the UI thread. Once location permission is granted, a location helper reports to this
 * activity, which saves the city and reports it. refreshData asks the presenter for a version
 * check, and showUpdate offers a browser or DownloadManager download. The pager is also shared
 * through a static field that onDestroy clears only when it still belongs to this instance.
 */
package com.lorromex.aijiyuan._activity._main;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.lorromex.aijiyuan._fragment._convenient.ConvenientFragment;
import com.lorromex.aijiyuan._fragment._homepage.HomepageFragment;
import com.lorromex.aijiyuan._fragment._mine.MineFragment2;
import com.lorromex.aijiyuan._utils.DownLoadReceiver;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.widget.RadioGroup;

import tools.LocationReporter;
import log.Logger;
import tools.PermissionHelper;

import utils.SpUtils;

import version.VersionInfo;

import ui.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends BaseActivity<PoliticsParentPresenter> implements PoliticsParentView, AMapLocationListener {
    @BindView(R.id.rb_visual)
    RadioButton rbVisual;
    @BindView(R.id.rb_community)
    RadioButton rbCommunity;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Static so that other classes can reach the pager through getViewPager; it points to the
     * pager of the most recently initialised MainActivity.
     */
    public static ViewPager viewPager;
    /**
     * Time of the previous back press, used by the double-press exit check.
     */
    long lastBackPressTime;
    protected String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private AlertDialog updateDialog;
    /**
     * One worker thread, so icon downloads run one after another off the main thread; onDestroy
     * shuts it down.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Opens the URL through a chooser when some app can handle ACTION_VIEW; otherwise only a toast
     * is shown.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            Logger.debug("componentName = " + intent.resolveActivity(getPackageManager()).getClassName());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blocks until Glide returns the image at 66x66, so it is called only from the executor task.
     * It returns null when the load fails or the thread is interrupted.
     */
    private Drawable loadIcon(String url) {
        try {
            return Glide.with(BaseApplication.getInstance())
                    .load(url)
                    .submit(66, 66)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void createPresenter() {
        presenter = new PoliticsParentPresenter();
        // Uses rgMain, so the views must already be bound when this runs.
        rgMain.check(R.id.rb_homepage);
        rbCommunity.setText("问政");
        checkPermissions(permissions);
    }

    @Override
    public void refreshData() {
        presenter.checkVersion();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // tab icons come from the stored "bottomN" / "bottomN_check" urls
        for (int i = 0; i < rgMain.getChildCount(); i++) {
            RadioButton tab = (RadioButton) rgMain.getChildAt(i);
            // The keys are numbered by child position before rbVisual is removed below: the first
            // child reads "bottom1" and "bottom1_check".
            loadCheckedIcons(tab, SpUtils.getString("bottom" + (i + 1), ""), SpUtils.getString("bottom" + (i + 1) + "_check", ""));
        }
        isMain = true;
        canSwipeBack = false;
        viewPager = findViewById(R.id.view_pager);
        setSwipeBackEnable(false);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomepageFragment.newInstance());
        // Removing rbVisual leaves four radio buttons for four fragments, so a radio button's
        // child index equals its page index, which onCheckChanged and onPageSelected depend on.
        rgMain.removeView(rbVisual);
        fragmentList.add(PoliticsParentFragment.newInstance());
        fragmentList.add(ConvenientFragment.newInstance());
        fragmentList.add(MineFragment2.newInstance());
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onPermissionResult(boolean success, List<String> deniedList) {
        super.onPermissionResult(success, deniedList);
        if (success) {
            PermissionHelper permissionHelper = new PermissionHelper(this);
            permissionHelper.setListener(this);
            permissionHelper.start();
        }
    }

    /**
     * Does nothing unless both URLs are non-empty. Both images load in turn on the executor, and
     * if either fails the button keeps its current icon.
     */
    public void loadCheckedIcons(RadioButton button, String normalUrl, String checkedUrl) {
        if (!TextUtils.isEmpty(normalUrl) && !TextUtils.isEmpty(checkedUrl)) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    Drawable normalIcon = loadIcon(normalUrl);
                    Drawable checkedIcon = loadIcon(checkedUrl);
                    if (normalIcon == null || checkedIcon == null)
                        return;
                    StateListDrawable stateList = new StateListDrawable();
                    // The checked state is added before the empty state set because the first
                    // matching entry wins; the empty set matches any state, so adding it first
                    // would hide the checked icon.
                    stateList.addState(new int[] {android.R.attr.state_checked}, checkedIcon);
                    stateList.addState(new int[] {}, normalIcon);

                    // 在主线程中设置Drawable
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            button.setCompoundDrawablesWithIntrinsicBounds(null, stateList, null, null);
                        }
                    });
                }
            };
            executor.execute(task);
        }
    }

    /**
     * Supplies the download title; the fixed text is used if the package lookup fails.
     */
    public String getAppName() {
        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(this.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "APP下载";
        }
    }

    @Override
    public void showUpdate(VersionInfo versionInfo) {
        updateDialog = new AlertDialog.Builder(this)
                .setTitle("检测到新版本~")
                .setMessage(versionInfo.getAndroidInfo())
                .setCancelable(false)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (versionInfo.getIsWebDownload()) {
                            openInBrowser(versionInfo.getUrl());
                            return;
                        }
                        showToast("开始下载~");
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.getUrl()));
                        //指定下载路径和下载文件名
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "jiyuan-1.0.0"+System.currentTimeMillis()+".apk");
                        request.setTitle(getAppName());
                        //获取下载管理器
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        //将下载任务加入下载队列，否则不会进行下载
                        long id = downloadManager.enqueue(request);
                        // 注册广播接收者，监听下载状态
                        DownLoadReceiver receiver = new DownLoadReceiver(
                                MainActivity.this,
                                downloadManager,
                                id
                        );
                        // The receiver gets the enqueue id, so it can pick out this download from
                        // all completion broadcasts.
                        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                }).create();
        updateDialog.show();
    }

    @Override
    public void onBackPressed() {
        // A video playing full screen consumes the back press first.
        if (Jzvd.backPress()) {
            return;
        }
        long sys = System.currentTimeMillis();
        // Two presses within 2000 ms send the task to the background instead of finishing. A press
        // at 10000 shows the toast; a press at 11500 (gap 1500) moves the task back; a press at
        // 12600 (gap 2600) shows the toast again and resets the time.
        if (sys - lastBackPressTime > 2000) {
            showToast("再按一次退出应用");
            lastBackPressTime = sys;
        } else
            moveTaskToBack(true);
    }

    @OnCheckedChanged({R.id.rb_homepage, R.id.rb_visual, R.id.rb_community, R.id.rb_convenient, R.id.rb_mine})
    public void onCheckChanged(CompoundButton compoundButton, boolean checked) {
        if (!checked) return;
        // The tab switch is done without animation; the page index is the radio button's child
        // index.
        viewPager.setCurrentItem(rgMain.indexOfChild(compoundButton), false);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null update is ignored. Otherwise each update overwrites "cityLocation" and reports
        // the city again.
        if (aMapLocation != null) {
            Logger.info("onLocationChanged", aMapLocation.toStr());
            String city = aMapLocation.getCity();
            SpUtils.putString("cityLocation", city);
            new LocationReporter().report(this, city);
        }
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        // A swipe checks the radio button at the same index, which keeps the tabs in step with the
        // pager.
        rgMain.setCheckedStateForView(rgMain.getChildAt(position).getId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed when the page stops; it appears again only if showUpdate is
        // called again.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still holds this instance's pager, so a newer
        // MainActivity's pager is not wiped.
        if (viewPager == findViewById(R.id.view_pager)) {
            viewPager = null;
        }
        // Interrupts any running icon load; loadIcon then returns null and the task ends without
        // touching the views.
        executor.shutdownNow();
        super.onDestroy();
    }
}
