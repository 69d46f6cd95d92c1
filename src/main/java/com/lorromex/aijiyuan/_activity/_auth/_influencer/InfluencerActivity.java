/*
 * Drives an application form that loads the user's existing record, shows it according to its
 * state, lets the user attach three images and then submits everything. initData asks the
 * presenter for the record, and showInfo stores it in info, sets the button label and locks or
 * unlocks the form. Tapping an image view sets pickType and opens the gallery; onActivityResult
 * uploads the chosen files with that same pickType, and onImagesSelected writes the first returned
 * value into info and previews the local file. checkAndSubmit reads the text fields and the image
 * values held in info, and needs showInfo to have run first.
 */
package com.lorromex.aijiyuan._activity._auth._influencer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

import influencer.InfluencerInfo;
import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerPresenter;
import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerView;

import util.ImageLoader;

import picture.PictureHelper;

/**
 * desc   : 影响力申请
 */
public class InfluencerActivity extends BaseActivity<InfluencerPresenter> implements InfluencerView {

	@BindView(R.id.iv_avatar) ImageView ivAvatar;
	@BindView(R.id.et_apply_tel) EditText etApplyTel;
	@BindView(R.id.et_apply_field) EditText etApplyField;
	@BindView(R.id.et_apply_name) EditText etApplyName;
	@BindView(R.id.et_idcrad) EditText etIdcard;
	@BindView(R.id.tv_id) ImageView tvId;
	@BindView(R.id.tv_idback) ImageView tvIdback;
	@BindView(R.id.tv_apply) TextView tvApply;
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.tv_reason) TextView tvReason;

	/**
	 * Holds the latest gallery result. onImagesSelected previews its first entry, so it must still
	 * hold the files whose upload is in flight.
	 */
	List<LocalMedia> selectedMedia = new ArrayList<>();
	InfluencerInfo info;
	/**
	 * state through headPath are a snapshot taken by checkAndSubmit and passed to presenter.submit
	 * by submitApplication.
	 */
	int state;
	String field;
	String idcard;
	String userName;
	String idCardPositive;
	String idCardNegative;
	String headPath;
	/**
	 * Selects the image slot: 1 goes to the front ID image and tvId, 2 to the back ID image and
	 * tvIdback, 3 to the avatar and ivAvatar. It is set on click and read again when the gallery
	 * result comes back.
	 */
	int pickType = 1;

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets this be called with a context that is not an Activity.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, InfluencerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_influencer;
	}

	@Override
	public void createPresenter() {
		presenter = new InfluencerPresenter();
	}

	@Override
	public void setupViews(Bundle savedInstanceState) {
		hideTitleBar = true;
	}

	@Override
	public void initData() {
		presenter.loadInfo();
	}

	@Override
	public void onImagesSelected(List<String> urls, int pickType) {
		// pickType is the one passed to uploadImages. Only the first uploaded value is stored in
		// info, while the preview uses the local path of the first picked file.
		if (info == null) {
			// If no record has loaded, the upload result is dropped and only the loading indicator
			// is cleared.
			hideLoading();
			return;
		}
		// For example, a tap on tvIdback sets pickType 2, so urls.get(0) goes to setIdCardNegative
		// and the local file appears in tvIdback. Values outside 1 to 3 change nothing.
		switch (pickType) {
			case 1:
				info.setIdCardPositive(urls.get(0));
				ImageLoader.loadLocalImage(selectedMedia.get(0).getPath(), tvId);
				hideLoading();
				break;
			case 2:
				info.setIdCardNegative(urls.get(0));
				ImageLoader.loadLocalImage(selectedMedia.get(0).getPath(),tvIdback);
				hideLoading();
				break;
			case 3:
				info.setHeadPath(urls.get(0));
				ImageLoader.loadLocalImage(selectedMedia.get(0).getPath(),ivAvatar);
				hideLoading();
				break;
		}
	}

	@Override
	public void onSubmitSuccess(ResponseBean response) {
		showToast("已提交");
		// Leaves the screen once the submission is accepted.
		onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// An empty selection stops here with a toast, before the request code is checked.
		if (PictureSelector.obtainMultipleResult(data).size() == 0) {
			showToast("没有选择照片");
			return;
		}
		// The number passed to uploadImages is the current pickType, so onImagesSelected can route
		// the returned value to the right slot.
		if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
			// 图片选择结果回调
			if (pickType == 1) {
				selectedMedia.clear();
				// The field is replaced by the new result list, which onImagesSelected reads for
				// the preview.
				selectedMedia = PictureSelector.obtainMultipleResult(data);
				showLoading();
				presenter.uploadImages(selectedMedia, 1);
			} else if (pickType == 2) {
				selectedMedia.clear();
				selectedMedia = PictureSelector.obtainMultipleResult(data);
				presenter.uploadImages(selectedMedia, 2);
			} else if (pickType == 3) {
				selectedMedia.clear();
				selectedMedia = PictureSelector.obtainMultipleResult(data);
				presenter.uploadImages(selectedMedia, 3);
			}
		}
	}

	/**
	 * The three image views record their slot before opening the gallery; tv_apply starts
	 * validation.
	 */
	@OnClick({R.id.iv_avatar, R.id.tv_apply, R.id.tv_id, R.id.tv_idback})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_avatar:
				pickType = 3;
				PictureHelper.openGallery(this);
				break;
			case R.id.tv_apply:
				checkAndSubmit();
				break;
			case R.id.tv_id:
				pickType = 1;
				PictureHelper.openGallery(this);
				break;
			case R.id.tv_idback:
				pickType = 2;
				PictureHelper.openGallery(this);
				break;
		}
	}

	@Override
	public void showInfo(InfluencerInfo info) {
		this.info = info;
		// States 0 and 3 leave the form editable, while 1 and 2 lock it and fill it from the
		// record. State 3 also shows the record's reason text. Any other value only stores info.
		int state = info.getState();
		switch (state) {
			case 0:
				tvApply.setText("立即申请");
				setFormEnabled(true);
				break;
			case 1:
				tvApply.setText("审核中");
				setFormEnabled(false);
				tvApply.setBackgroundColor(getResources().getColor(R.color.gray_99));
				// fillForm and setFormEnabled both read info, so they run only after the
				// assignment above.
				fillForm();
				break;
			case 2:
				tvApply.setText("申请成功");
				setFormEnabled(false);
				fillForm();
				break;
			case 3:
				tvApply.setText("重新申请");
				setFormEnabled(true);
				tvReason.setVisibility(View.VISIBLE);
				tvReason.setText(info.getReason());
				fillForm();
				break;
			default:
		}
	}

	/**
	 * Only states 0 and 3 are validated and submitted; any other state does nothing. Checks stop
	 * at the first failure, so a blank name is reported before a blank field.
	 */
	private void checkAndSubmit() {
		if (info!=null) {
			// The image values come from info, which onImagesSelected updates after each upload,
			// not from the image views.
			state = info.getState();
			field = etApplyField.getText().toString().trim();
			idcard = etIdcard.getText().toString().trim();
			userName =etApplyName.getText().toString().trim();
			idCardPositive = info.getIdCardPositive();
			idCardNegative = info.getIdCardNegative();
			headPath = info.getHeadPath();
			switch (state) {
				case 0:
					if (userName.length() == 0) {
						showToast("请输入姓名");
						return;
					}
					if (field.length() == 0) {
						showToast("请输入领域");
						return;
					}
					// Only the length is checked: 17 characters fail and any 18 characters pass.
					if (idcard.length() != 18) {
						showToast("请输入正确身份证号");
						return;
					}
					submitApplication();
					break;
				case 3:
					if (userName.length() == 0) {
						showToast("请输入姓名");
						return;
					}
					if (field.length() == 0) {
						showToast("请输入领域");
						return;
					}

					if (idcard.length() != 18) {
						showToast("请输入正确身份证号");
						return;
					}
					submitApplication();
					break;
				default:
					break;
			}
		}else {
			showToast("请完善信息");
		}
	}

	/**
	 * The images are checked in the order front, back, avatar; the first empty value shows its
	 * toast and nothing is sent.
	 */
	private void submitApplication() {
		if (info.getIdCardPositive().equals("")){
			showToast("请选择身份证正面照片");
			return;
		}else if (info.getIdCardNegative().equals(""))
		{
			showToast("请选择身份证反面照片");
			return;
		}else if (info.getHeadPath().equals(""))
		{
			showToast("请选择头像");
			return;
		}
		// The arguments are the snapshot taken in checkAndSubmit, in the order the presenter's
		// submit expects.
		presenter.submit(state, field, idcard, userName, idCardPositive, idCardNegative, headPath);
	}

	@Override
	public void showError(int code, String msg) {
		showToast(msg);
	}

	/**
	 * Besides toggling editing, this copies the phone number from info into etApplyTel, which is
	 * never toggled. It therefore needs info to be set.
	 */
	private void setFormEnabled(boolean enabled) {
		tvApply.setEnabled(enabled);
		etApplyField.setEnabled(enabled);
		etIdcard.setEnabled(enabled);
		etApplyName.setEnabled(enabled);
		tvId.setEnabled(enabled);
		tvIdback.setEnabled(enabled);
		ivAvatar.setEnabled(enabled);
		etApplyTel.setText(info.getTelphone());
	}

	/**
	 * Stored images are loaded by value with loadImage and loadAvatar, while fresh picks are
	 * previewed from their local path.
	 */
	private void fillForm() {
		etIdcard.setText(info.getIdCard());
		etApplyName.setText(info.getUserName());
		etApplyField.setText(info.getField());
		ImageLoader.loadAvatar(info.getHeadPath(),ivAvatar);
		ImageLoader.loadImage(info.getIdCardPositive(), tvId);
		ImageLoader.loadImage(info.getIdCardNegative(), tvIdback);
	}

	// 权限回调
	@Override
	protected void onPermissionResult(boolean isAllGranted, List<String> deniedPermissions) {
		super.onPermissionResult(isAllGranted, deniedPermissions);
		// Once all permissions are granted, the gallery reopens with pickType unchanged from the
		// last tap.
		if (isAllGranted) {
			PictureHelper.openGallery(this);
		}
	}
}
