/*
 * Renders each point-of-interest result as a single text row.
 */
package com.lorromex.aijiyuan._activity._community._content._location;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

public class PoiSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
  public PoiSearchAdapter() {
    super(R.layout.item_location);
  }

  @Override
  protected void convert(BaseViewHolder helper, PoiItem item) {
    // Joins city, district and title with no separator, the same format the publishing screen
    // stores as its location text.
    helper.setText(R.id.tv_name, item.getCityName() + item.getAdName() + item.getTitle());
  }
}
