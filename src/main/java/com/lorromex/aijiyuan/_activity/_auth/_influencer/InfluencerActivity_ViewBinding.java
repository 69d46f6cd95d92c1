/*
 * Connects InfluencerActivity's bound fields and click handler to the views under a given root,
 * and undoes this in unbind. The constructor looks up each required id, casts it to the declared
 * widget type and assigns it to the activity. Four clickable views are also kept here and given
 * listeners that forward to onViewClicked. unbind nulls the activity's fields, removes those
 * listeners and clears target. A second call to unbind therefore throws.
 */
package com.lorromex.aijiyuan._activity._auth._influencer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class InfluencerActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind, which marks the binding as already released.
	 */
	private InfluencerActivity target;

	/**
	 * These four views are kept only so unbind can detach their listeners.
	 */
	private View ivAvatarView;
	private View tvIdView;
	private View tvIdbackView;
	private View tvApplyView;

	public InfluencerActivity_ViewBinding(final InfluencerActivity target, View source) {
		this.target = target;

		View view;
		// The description string is used in the error raised when the id is missing from the
		// layout.
		view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
		target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
		ivAvatarView = view;
		// DebouncingOnClickListener ignores a click that comes right after another, so a double tap
		// does not open the gallery or submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views that have no click handler are looked up and cast in one call.
		target.etApplyTel = Utils.findRequiredViewAsType(source, R.id.et_apply_tel, "field 'etApplyTel'", EditText.class);
		target.etApplyField = Utils.findRequiredViewAsType(source, R.id.et_apply_field, "field 'etApplyField'", EditText.class);
		target.etApplyName = Utils.findRequiredViewAsType(source, R.id.et_apply_name, "field 'etApplyName'", EditText.class);
		target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcrad, "field 'etIdcard'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
		target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", ImageView.class);
		tvIdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_idback, "field 'tvIdback' and method 'onViewClicked'");
		target.tvIdback = Utils.castView(view, R.id.tv_idback, "field 'tvIdback'", ImageView.class);
		tvIdbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
		target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
		tvApplyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
	}

	@Override
	public void unbind() {
		InfluencerActivity target = this.target;
		// Rejects a repeated unbind; target is cleared before the fields so the check holds on the
		// next call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivAvatar = null;
		target.etApplyTel = null;
		target.etApplyField = null;
		target.etApplyName = null;
		target.etIdcard = null;
		target.tvId = null;
		target.tvIdback = null;
		target.tvApply = null;
		target.ivBack = null;
		target.tvReason = null;

		// Removing the listeners stops the views from holding the anonymous listeners, which
		// capture target.
		ivAvatarView.setOnClickListener(null);
		ivAvatarView = null;
		tvIdView.setOnClickListener(null);
		tvIdView = null;
		tvIdbackView.setOnClickListener(null);
		tvIdbackView = null;
		tvApplyView.setOnClickListener(null);
		tvApplyView = null;
	}
}
