/*
 * A place-search screen: it searches points of interest for a keyword through PoiSearchPresenter,
 * shows the results in a list, and posts the user's choice on the EventBus before finishing. The
 * keyword starts as the "keyWord" intent extra read in initData, and loadData searches it. Every
 * later edit in the header search box replaces keyWord and searches again. Results come back
 * through showPois and failures through showSearchError, and the first of these to arrive also
 * adds the search header. Choosing a row posts that PoiItem. The no-location header button posts
 * the string "Not Address".
 */
package com.lorromex.aijiyuan._activity._community._content._location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * 搜索地点
 */
public class LocationActivity extends BaseRefreshActivity<PoiItem, PoiSearchPresenter> implements LocationView, TextWatcher, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

  /**
   * Created in initRecyclerView during initData, so it exists before any search callback can add
   * the header or show data.
   */
  PoiSearchAdapter poiAdapter;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  EditText etSearch;
  TextView tvNoLocation;
  String keyWord;

  /**
   * showPois replaces this reference with each incoming list, so it always points at the latest
   * results.
   */
  List<PoiItem> poiItems = new ArrayList<>();

  /**
   * Builds the search box header. etSearch and tvNoLocation stay null until the first result list
   * or search error arrives and this runs.
   */
  private View createHeaderView() {
    View view = LayoutInflater.from(this).inflate(R.layout.layout_search_header, null);
    etSearch = view.findViewById(R.id.et_search);
    tvNoLocation = view.findViewById(R.id.tv_no_location);
    tvNoLocation.setOnClickListener(this);
    etSearch.addTextChangedListener(this);
    poiAdapter.addHeaderView(view);
    return view;
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    poiAdapter = new PoiSearchAdapter();
    recyclerView.setAdapter(poiAdapter);
    poiAdapter.setOnItemClickListener(this);
  }

  /**
   * The keyword travels as the "keyWord" extra that initData reads back; the publishing screen
   * passes its current city here, which may still be null.
   */
  public static void start(Context context, String keyWord) {
    Intent intent = new Intent(context, LocationActivity.class);
    intent.putExtra("keyWord", keyWord);
    context.startActivity(intent);
  }

  @Override
  public void initView() {
    presenter = new PoiSearchPresenter();
  }

  @Override
  protected void loadData() {
    // The first search uses the keyword from the intent; later searches come from onTextChanged.
    presenter.searchPoi(this, keyWord);
  }

  @Override
  public void showPois(List<PoiItem> poiItems) {
    this.poiItems.clear();
    this.poiItems = poiItems;
    showListData(poiAdapter, poiItems);

    // Checking the header count adds the search box only once, so repeated result or error
    // callbacks don't stack extra headers.
    if (poiAdapter.getHeaderLayoutCount() == 0) {
      // createHeaderView 已将头部加入 adapter
      createHeaderView();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_no_location:
        // This exact string is matched by the publishing screen's receiveMessage, which then
        // clears its location; both sides must use the same text.
        EventBus.getDefault().post("Not Address");
        finish();
        break;
      default:
        break;
    }
  }


  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    finish();
    // Subscribers such as the publishing screen take the city, district, title and coordinates
    // from the posted PoiItem.
    EventBus.getDefault().post(poiAdapter.getItem(position));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Every keystroke starts a new asynchronous search; clearing the box shows a prompt instead of
    // searching.
    keyWord = String.valueOf(s);
    //检测用户是否输入字符串
    if ("".equals(keyWord)) {
      showMessage("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u5b57");
    } else {
      presenter.searchPoi(this, keyWord);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void showSearchError(int errorCode) {

    // Errors go to the shared list-error display, and the header is still added so the user can
    // retype or choose no location.
    showListError(poiAdapter, errorCode, "\u5b9a\u4f4d\u5931\u8d25");
    if (poiAdapter.getHeaderLayoutCount() == 0) {
      createHeaderView();
    }
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    // The extra must be read before loadData runs, and initRecyclerView must run before any
    // presenter callback so poiAdapter exists.
    keyWord = getIntent().getStringExtra("keyWord");
    setTitleText("\u6211\u7684\u4f4d\u7f6e");
    initRefreshLayout(R.id.refreshLayout);
    initRecyclerView();
  }

  @Override
  public void refreshData() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_location;
  }


}
