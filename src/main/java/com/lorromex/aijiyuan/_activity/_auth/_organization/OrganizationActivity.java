/*
 * Drives an organization application form that loads the current record, shows it read-only when
 * the record marks the user as already applied, and otherwise lets the user fill eleven text
 * fields and three images. initData asks the presenter for the record, and showInfo stores it in
 * info. Tapping an image view sets pickType and opens the gallery; onActivityResult uploads the
 * chosen files with that pickType, and onImagesSelected stores the first returned value in info
 * and previews the local file. checkAndSubmit validates the text fields and the image values in
 * info, then passes all fourteen values to presenter.submit.
 */
package com.lorromex.aijiyuan._activity._auth._organization;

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

import organization.OrganizationInfo;
import com.lorromex.aijiyuan._activity._auth._organization.OrganizationPresenter;
import com.lorromex.aijiyuan._activity._auth._organization.OrganizationView;

import util.ImageLoader;

import picture.PictureHelper;

/**
 * desc   : 机构入驻
 */
public class OrganizationActivity extends BaseActivity<OrganizationPresenter> implements OrganizationView {

	@BindView(R.id.et_name) EditText etName;
	@BindView(R.id.et_des) EditText etDes;
	@BindView(R.id.iv_logo) ImageView ivLogo;
	@BindView(R.id.et_city) EditText etCity;
	@BindView(R.id.et_company) EditText etCompany;
	@BindView(R.id.et_companynum) EditText etCompanynum;
	@BindView(R.id.iv_license) ImageView ivLicense;
	@BindView(R.id.et_legal) EditText etLegal;
	@BindView(R.id.et_person) EditText etPerson;
	@BindView(R.id.et_tel) EditText etTel;
	@BindView(R.id.et_idcard) EditText etIdcard;
	@BindView(R.id.iv_idcard) ImageView ivIdcard;
	@BindView(R.id.et_address) EditText etAddress;
	@BindView(R.id.et_mail) EditText etMail;
	@BindView(R.id.tv_apply) TextView tvApply;

	/**
	 * 1 is the logo, 2 the business licence and 3 the ID image. It starts at 0, so a gallery
	 * result before any image tap matches no branch and uploads nothing.
	 */
	private int pickType = 0;
	/**
	 * onImagesSelected previews the first entry of this list, so it must hold the files of the
	 * upload in flight.
	 */
	List<LocalMedia> selectedMedia = new ArrayList<>();
	OrganizationInfo info;

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets this be called with a context that is not an Activity.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, OrganizationActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_organization;
	}

	@Override
	public void createPresenter() {
		presenter = new OrganizationPresenter();
	}

	@Override
	public void setupViews(Bundle savedInstanceState) {
		setTitleText("机构入驻");
	}

	@Override
	public void initData() {
		presenter.loadInfo();
	}

	@Override
	public void onImagesSelected(List<String> urls, int pickType) {
		// pickType is the one passed to uploadImages. Once info has loaded, the first uploaded value
		// goes into info and the first local file is previewed.
		if (info == null) {
			// If no record has loaded, the upload result is discarded and only the loading
			// indicator is cleared.
			hideLoading();
			return;
		}
		// For example, a tap on ivLicense sets pickType 2, so urls.get(0) goes to
		// setBusinessLicense and the local file shows in ivLicense. Other values change nothing.
		switch (pickType) {
			case 1:
				info.setSubLogo(urls.get(0));
				ImageLoader.loadLocalImage(selectedMedia.get(0).getPath(), ivLogo);
				hideLoading();
				break;
			case 2:
				info.setBusinessLicense(urls.get(0));
				ImageLoader.loadLocalImage(selectedMedia.get(0).getPath(), ivLicense);
				hideLoading();
				break;
			case 3:
				info.setIdcardImg(urls.get(0));
				ImageLoader.loadLocalImage(selectedMedia.get(0).getPath(),ivIdcard);
				hideLoading();
				break;
		}
	}

	@Override
	public void onSubmitSuccess(ResponseBean response) {
		showToast("已申请");
		// Closes the screen once the application is accepted.
		finish();
	}

	@Override
	public void showInfo(OrganizationInfo info) {
		this.info = info;
		// An isGroup value of 1 locks every view and fills it from the record, loading the stored
		// images by value. Any other value unlocks the form and leaves the fields empty.
		if (info.getIsGroup()==1){
			setFormEnabled(false);
			tvApply.setText("已申请");
			// The grey background marks the disabled button.
			tvApply.setBackgroundColor(getResources().getColor(R.color.gray_99));
			etName.setText(info.getSubName());
			etDes.setText(info.getSubSummary());
			etCity.setText(info.getCity());
			etCompany.setText(info.getGroupName());
			etCompanynum.setText(info.getGroupCode());
			etLegal.setText(info.getLegalPerson());
			etPerson.setText(info.getContact());
			etTel.setText(info.getPhone());
			etIdcard.setText(info.getIdcardNo());
			etAddress.setText(info.getAddress());
			etMail.setText(info.getEMail());
			ImageLoader.loadImage(info.getSubLogo(), ivLogo);
			ImageLoader.loadImage(info.getBusinessLicense(), ivLicense);
			ImageLoader.loadImage(info.getIdcardImg(), ivIdcard);
		}else {
			setFormEnabled(true);
			tvApply.setText("立即申请");
		}
	}

	@Override
	public void showError(int code, String msg) {
		showToast(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An empty selection stops here with a toast, before the request code is checked.
		if (PictureSelector.obtainMultipleResult(data).size() == 0) {
			showToast("没有选择照片");
			return;
		}
		// The current pickType is passed along so onImagesSelected can route the uploaded value to
		// the matching setter and view.
		if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
			// 图片选择结果回调
			if (pickType == 1) {
				selectedMedia.clear();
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
	 * The image views record their slot before opening the gallery; tv_apply starts validation.
	 */
	@OnClick({R.id.iv_logo, R.id.iv_license, R.id.iv_idcard, R.id.tv_apply})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_logo:
				pickType = 1;
				PictureHelper.openGallery(this);
				break;
			case R.id.iv_license:
				pickType = 2;
				PictureHelper.openGallery(this);
				break;
			case R.id.iv_idcard:
				pickType = 3;
				PictureHelper.openGallery(this);
				break;
			case R.id.tv_apply:
				checkAndSubmit();
				break;
		}
	}

	/**
	 * Checks run top to bottom and only the first failure is reported. For example, if every field
	 * is filled but the phone has 10 characters, only the phone toast appears and the ID number
	 * and images are not checked. The email only has to be non-empty.
	 */
	private void checkAndSubmit() {
		if (info!=null){
			String subName = etName.getText().toString().trim();
			String subSummary = etDes.getText().toString().trim();
			String city = etCity.getText().toString().trim();
			String groupName = etCompany.getText().toString().trim();
			String groupCode = etCompanynum.getText().toString().trim();
			String legalPerson = etLegal.getText().toString().trim();
			String person = etPerson.getText().toString().trim();
			String tel = etTel.getText().toString().trim();
			String idcardNo = etIdcard.getText().toString().trim();
			String address = etAddress.getText().toString().trim();
			String email = etMail.getText().toString().trim();
			if (subName.length() == 0) {
				showToast("请输入订阅号名称");
				return;
			}
			 else if (subSummary.length() == 0) {
				showToast("请输入订阅号简介");
				return;
			}else if (city.length() == 0) {
				showToast("请输入所在城市");
				return;
			}else if (groupName.length() == 0) {
				showToast("请输入企业名称");
				return;
			}else if (groupCode.length() == 0) {
				showToast("请输入组织机构代码");
				return;
			}else if (legalPerson.length() == 0) {
				showToast("请输入法人代表");
				return;
			}else if (person.length() == 0) {
				showToast("请输入联系人");
				return;
			}else if (tel.length() != 11) {
				showToast("请输入联系人电话");
				return;
			}else if (address.length() == 0) {
				showToast("请输入地址");
				return;
			}else if (email.length() == 0) {
				showToast("请输入邮箱");
				return;
			}else if (idcardNo.length() != 18) {
				showToast("请输入身份证号");
				return;
			}else if (info.getSubLogo().equals("")){
				showToast("请选择订阅号logo");
				return;
			}else if (info.getBusinessLicense().equals("")){
				showToast("请选择营业执照");
				return;
			}else if (info.getIdcardImg().equals("")){
				showToast("请选择身份证照片");
				return;
			}
			// The image values from info are interleaved with the text fields in the order the
			// presenter's submit expects.
			presenter.submit(subName, subSummary, info.getSubLogo(), city, groupName, groupCode, info.getBusinessLicense(), legalPerson,
					person, tel, idcardNo, info.getIdcardImg(), address, email);
		}else {
			showToast("请完善信息");
		}

	}

	/**
	 * Toggles all fifteen bound views, including the apply button. Unlike fillling from the
	 * record, this does not read info.
	 */
	private void setFormEnabled(boolean enable) {
		etName.setEnabled(enable);
		etDes.setEnabled(enable);
		ivLogo.setEnabled(enable);
		etCity.setEnabled(enable);
		etCompany.setEnabled(enable);
		etCompanynum.setEnabled(enable);
		ivLicense.setEnabled(enable);
		etLegal.setEnabled(enable);
		etPerson.setEnabled(enable);
		etTel.setEnabled(enable);
		etIdcard.setEnabled(enable);
		ivIdcard.setEnabled(enable);
		etAddress.setEnabled(enable);
		etMail.setEnabled(enable);
		tvApply.setEnabled(enable);
	}

	// 权限回调
	@Override
	protected void onPermissionResult(boolean isAllGranted, List<String> deniedPermissions) {
		super.onPermissionResult(isAllGranted, deniedPermissions);
		// Once all permissions are granted, the gallery reopens using whatever pickType is
		// current, which is 0 if no image was tapped.
		if (isAllGranted) {
			PictureHelper.openGallery(this);
		}
	}
}
