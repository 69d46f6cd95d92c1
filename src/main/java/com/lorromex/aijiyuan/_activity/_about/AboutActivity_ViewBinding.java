package com.lorromex.aijiyuan._activity._about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

/**
 * Fills AboutActivity's three view fields from the inflated layout when it is constructed, and
 * sets them back to null in unbind.
 */
public class AboutActivity_ViewBinding implements Unbinder {
	private AboutActivity target;

	public AboutActivity_ViewBinding(AboutActivity target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType throws if the id is missing or the view has another type,
		// so a layout mismatch fails at bind time.
		target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
		target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
		target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
	}

	@Override
	public void unbind() {
		AboutActivity target = this.target;
		// A second unbind call throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvVersion = null;
		target.ivLogo = null;
		target.tvDes = null;
	}
}
