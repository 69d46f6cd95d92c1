/*
 * Callbacks through which the search presenter hands the screen either a result list or an error
 * code.
 */
package com.lorromex.aijiyuan._activity._community._content._location;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import ui.BaseView;

interface LocationView extends BaseView {

  void showPois(List<PoiItem> poiItems);

  void showSearchError(int errorCode);
}
