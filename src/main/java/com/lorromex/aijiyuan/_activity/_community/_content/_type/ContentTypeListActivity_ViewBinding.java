/*
 * Connects ContentTypeListActivity to its layout by finding the RecyclerView by id and storing it
 * in the activity's field; findRequiredViewAsType fails at bind time if the view is missing or of
 * another type. unbind clears that field and the target, so a second call throws.
 */
package com.lorromex.aijiyuan._activity._community._content._type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class ContentTypeListActivity_ViewBinding implements Unbinder {
  private ContentTypeListActivity target;

  public ContentTypeListActivity_ViewBinding(ContentTypeListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContentTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
