/*
 * Connects OrganizationActivity's bound fields and its click handler to the views under a given
 * root, and reverses this in unbind. The constructor finds each required id in turn, casts it to
 * its declared widget type and stores it on the activity. The four clickable views (logo, licence,
 * ID image and apply button) are also kept here, each with a listener that forwards to
 * onViewClicked. unbind clears target first, then nulls the activity's fields and detaches the
 * listeners, so calling it twice throws.
 */
package com.lorromex.aijiyuan._activity._auth._organization;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class OrganizationActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value means the bindings were already released.
	 */
	private OrganizationActivity target;

	/**
	 * These four views are kept only so unbind can remove their listeners later.
	 */
	private View ivLogoView;
	private View ivLicenseView;
	private View ivIdcardView;
	private View tvApplyView;

	public OrganizationActivity_ViewBinding(final OrganizationActivity target, View source) {
		this.target = target;

		View view;
		// Plain fields are looked up and cast to EditText in one call; a missing id fails with the
		// field name in the message.
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
		// Clickable views are looked up first and cast separately, because the same view is also
		// stored and given a listener.
		view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
		target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
		ivLogoView = view;
		// DebouncingOnClickListener ignores a click that comes right after another, so a double tap
		// does not open the gallery or submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
		target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
		target.etCompanynum = Utils.findRequiredViewAsType(source, R.id.et_companynum, "field 'etCompanynum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
		target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
		ivLicenseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etLegal = Utils.findRequiredViewAsType(source, R.id.et_legal, "field 'etLegal'", EditText.class);
		target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
		target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
		target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
		target.ivIdcard = Utils.castView(view, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
		ivIdcardView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
		target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
		target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
		tvApplyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		OrganizationActivity target = this.target;
		// Rejects a repeated unbind, since target was already cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the activity's fields keeps them from pointing at views that are no longer
		// bound.
		target.etName = null;
		target.etDes = null;
		target.ivLogo = null;
		target.etCity = null;
		target.etCompany = null;
		target.etCompanynum = null;
		target.ivLicense = null;
		target.etLegal = null;
		target.etPerson = null;
		target.etTel = null;
		target.etIdcard = null;
		target.ivIdcard = null;
		target.etAddress = null;
		target.etMail = null;
		target.tvApply = null;

		// Removing the listeners matters because each anonymous listener holds target, which would
		// otherwise stay reachable from the view.
		ivLogoView.setOnClickListener(null);
		ivLogoView = null;
		ivLicenseView.setOnClickListener(null);
		ivLicenseView = null;
		ivIdcardView.setOnClickListener(null);
		ivIdcardView = null;
		tvApplyView.setOnClickListener(null);
		tvApplyView = null;
	}
}
