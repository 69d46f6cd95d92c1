/*
 * Shows the app's version, prefixed with "V", and the launcher icon of its own package under the
 * title "关于我们". BaseActivity supplies the layout through getLayoutId and calls initViews, where
 * all the work happens; the listener and data hooks are left empty.
 */
package com.lorromex.aijiyuan._activity._about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import util.AppUtils;
import util.ImageLoader;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
	/**
	 * Starts the screen from any Context without extras.
	 */
	public static void launch(Context context) {
		context.startActivity(new Intent(context, AboutActivity.class));
	}

	@BindView(R.id.tv_version) TextView tvVersion;
	@BindView(R.id.iv_logo) ImageView ivLogo;//logo
	@BindView(R.id.tv_des) TextView tvDes;

	@Override
	public void initViews(Bundle savedInstanceState) {
		showTitle("关于我们");
		tvVersion.setText("V" + AppUtils.getVersionName(this));
		try {
			// If the package lookup fails, the error is only printed and the logo stays empty.
			Drawable icon = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.loadIcon(getPackageManager());
			ImageLoader.load(icon,ivLogo );
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_about;
	}

}
