/*
 * Sets the fragment's rvDepartment field from the layout on construction and clears it on unbind;
 * a second unbind throws because the target is already gone.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class PoliticsDepartmentFragment_ViewBinding implements Unbinder {
  private PoliticsDepartmentFragment target;

  public PoliticsDepartmentFragment_ViewBinding(PoliticsDepartmentFragment target, View source) {
    this.target = target;

    // Fails at bind time with the quoted field name if the layout has no rv_department.
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PoliticsDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDepartment = null;
  }
}
