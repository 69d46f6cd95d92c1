/*
 * Shows the content categories as checkable name items, with clicks on the name reported as child
 * clicks to the publishing screen. selectedPosition is -1 when nothing is chosen;
 * setSelectedPosition redraws all rows so only the matching one is checked.
 */
package com.lorromex.aijiyuan._activity._community._content._publish;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import content.ContentType;

public class ContentTypeAdapter extends BaseQuickAdapter<ContentType, BaseViewHolder> {

  private int selectedPosition = -1;

  public ContentTypeAdapter() {
    super(R.layout.item_content_type);
  }

  @Override
  protected void convert(BaseViewHolder helper, ContentType item) {
    helper.addOnClickListener(R.id.tv_name);
    helper.setText(R.id.tv_name, item.getTypeName());
    // Compares layout positions, so the stored position must be in the same coordinates the click
    // handler passes in.
    helper.setChecked(R.id.tv_name, helper.getLayoutPosition() == selectedPosition);
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }

}
