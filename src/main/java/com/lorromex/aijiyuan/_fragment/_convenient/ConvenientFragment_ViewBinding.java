package com.lorromex.aijiyuan._fragment._convenient;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import v0.c_2;

public class ConvenientFragment_ViewBinding implements Unbinder {
  private ConvenientFragment target;

  public ConvenientFragment_ViewBinding(ConvenientFragment target, View source) {
    this.target = target;

    target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared on the first unbind, so a second call throws IllegalStateException
    // instead of clearing again.
    ConvenientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
