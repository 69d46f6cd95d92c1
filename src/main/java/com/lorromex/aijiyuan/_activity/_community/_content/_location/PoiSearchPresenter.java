/*
 * Runs an asynchronous keyword search for points of interest and reports back to the attached
 * view. Each searchPoi builds a query with no type or city limit, asks for page 1 with up to 38
 * items, and registers this presenter as the listener. onPoiSearched then passes the result list
 * to showPois, or calls showSearchError.
 */
package com.lorromex.aijiyuan._activity._community._content._location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

import ui.BasePresenter;
import log.Logger;

public class PoiSearchPresenter extends BasePresenter<LocationView> implements PoiSearch.OnPoiSearchListener {

  /**
   * 根据关键词搜索地点
   *
   * @param context   上下文
   * @param searchKey 关键词
   */
  public void searchPoi(Context context, final String searchKey) {
    PoiSearch.Query query = new PoiSearch.Query(searchKey, "", "");
    //keyWord表示搜索字符串，
    //第二个参数表示POI搜索类型
    //第三个参数表示城市区号或者城市名
    query.setPageSize(38);// 设置每页最多返回多少条poiitem
    query.setPageNum(1);//设置查询页码
    PoiSearch poiSearch = null;
    try {
      poiSearch = new PoiSearch(context, query);
    } catch (AMapException e) {
      e.printStackTrace();
      // If the search object can't be built, the failure is only logged and the view gets no
      // callback.
      return;
    }
    poiSearch.setOnPoiSearchListener(this);
    poiSearch.searchPOIAsyn();
  }

  /**
   * POI信息查询回调方法
   */
  @Override
  public void onPoiSearched(PoiResult result, int rcode) {
    Logger.log(rcode + "------------------------------------");
    // For any code other than success, neither view method is called; showSearchError runs only
    // when the code is success but the result or its query is missing.
    if (rcode == AMapException.CODE_AMAP_SUCCESS) {
      if (null != result && null != result.getQuery()) {// 搜索poi的结果
        ArrayList<PoiItem> poiItems = result.getPois();// 取得poiitem数据
        view.showPois(poiItems);

      } else {
        // 定位失败
        view.showSearchError(rcode);
      }
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {
  }
}
