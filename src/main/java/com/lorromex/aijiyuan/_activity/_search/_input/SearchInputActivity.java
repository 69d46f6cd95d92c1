/*
 * Search entry screen with two modes. Browse mode shows saved search history, stored through
 * SpUtils as a JSON string list, and hot words loaded by the presenter. Search mode hides those
 * and shows category tabs above a ViewPager of result fragments built for the current keyword.
 * Submitting a keyword moves it to the front of history, enters search mode and requests results;
 * it can come from the keyboard, a history or hot-word tap, or the start intent. Editing the text
 * returns to browse mode and removes the result fragments.
 */
package com.lorromex.aijiyuan._activity._search._input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._news.NewsFragment;
import com.lorromex.aijiyuan._activity._news._recommend.RecommendUserFragment;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._politics._tv.PoliticsTvFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import json.JsonUtil;
import log.Logger;
import category.CategoryBean;
import utils.SpUtils;
import ui.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */

public class SearchInputActivity extends BaseActivity<SearchInputPresenter> implements
        SearchInputView, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * History and hot words both use SearchHistoryAdapter, so onItemClick treats a tap in either
     * list the same way.
     */
    SearchHistoryAdapter historyAdapter;
    SearchHistoryAdapter hotAdapter;
    SearchCategoryAdapter categoryAdapter;
    FragmentPagerAdapter pagerAdapter;

    /**
     * Most recent search first, capped at 9 entries by onEditorAction, and saved under key
     * searchHistory after every search.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Result fragments, one per category with a known id. They are passed to pagerAdapter at
     * creation and rebuilt in showCategories, and each change is followed by
     * pagerAdapter.notifyDataSetChanged.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * false shows history and hot words, and true shows category tabs and results. Only
     * setSearchMode assigns it.
     */
    private boolean searchMode = false;
    /**
     * Current trimmed keyword, used to build each result fragment. initViews sets it to null when
     * the start intent carries no extra.
     */
    private String keyword = "";


    @Override
    public void createPresenter() {
        presenter = new SearchInputPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The keyword extra from start fills the field, and loadData then submits it as a search.
        keyword = getIntent().getStringExtra("keyword");
        etSearch.setText(keyword);
        // The init helpers create every adapter that setSearchMode and the presenter callbacks
        // later use.
        initHistory();
        initHot();
        initCategory();
        initPager();
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public void loadData() {
        // Submits the passed keyword as if the search key were pressed. An empty or missing
        // keyword only shows the prompt toast and stays in browse mode.
        onEditorAction(etSearch, EditorInfo.IME_ACTION_SEARCH, null);
        presenter.loadHotWords();
        // Reapplies the current mode so visibility matches it, including the browse case where no
        // search ran.
        setSearchMode(searchMode);
    }

    @Override
    public void showCategories(List<CategoryBean> categories) {

        // An empty category list leaves the current tabs and fragments untouched.
        if (categories.size() == 0) {
            return;
        }
        categoryAdapter.setNewData(categories);
        // The first tab is highlighted and the pager moved to page 0, so both start in step.
        categoryAdapter.setSelectedPosition(0);
        fragments.clear();
        for (CategoryBean category :
                categories) {
            // Ids 1 to 4 each choose a fragment built with the current keyword; any other id adds
            // a tab but no page.
            if (category.getId() == 1) {
                fragments.add(NewsFragment.newSearchInstance(keyword));
            } else if (category.getId() == 2) {
                fragments.add(PoliticsDepartmentFragment.newSearchInstance(keyword));
            } else if (category.getId() == 3) {
                fragments.add(PoliticsTvFragment.newInstanceWithKeyword(keyword));
            } else if (category.getId() == 4) {
                fragments.add(RecommendUserFragment.newInstance(keyword, true));
            }
        }
        pagerAdapter.notifyDataSetChanged();
        // The off-screen limit equals the page count, so every created result page is kept alive.
        // For 4 categories the limit is 4.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    private void initCategory() {
        categoryAdapter = new SearchCategoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvType.setLayoutManager(layoutManager);
        rvType.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);
    }

    private void initHistory() {
        historyAdapter = new SearchHistoryAdapter();
        // Three columns per row, so a full history of 9 entries fills three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(historyAdapter);
        // Saved history is a JSON array of strings under key searchHistory; the default "[]"
        // parses to an empty list when nothing has been saved.
        String history = SpUtils.getString("searchHistory", "[]");
        historyList = JsonUtil.parseList(history, String.class);
        historyAdapter.setNewData(historyList);
        if (historyList.size() == 0) {
            tvHistory.setVisibility(View.VISIBLE);
        }
        historyAdapter.setOnItemClickListener(this);
    }

    private void initHot() {
        hotAdapter = new SearchHistoryAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvHot.setLayoutManager(layoutManager);
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this);
    }

    private void initPager() {
        // The adapter receives the fragments list once, and later changes to that list are
        // announced through notifyDataSetChanged.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The only method that sets the visibility for the two modes. Callers pass the current mode
     * just to redraw it after data changes.
     */
    private void setSearchMode(boolean mode) {
        searchMode = mode;
        if (mode) {
            tvHot.setVisibility(View.GONE);
            tvHistory.setVisibility(View.GONE);
            rvHistory.setVisibility(View.GONE);
            rvHot.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            rvType.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            // Leaving search mode removes each result fragment from the fragment manager before
            // clearing the list, so a later search builds fresh fragments for its keyword.
            // commitAllowingStateLoss lets the removal commit even after the activity state has
            // been saved.
            for (Fragment fragment :
                    fragments) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            fragments.clear();
            pagerAdapter.notifyDataSetChanged();
            // The tab highlight returns to the first category ready for the next search.
            categoryAdapter.setSelectedPosition(0);
            rvType.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            // In browse mode each section and its heading show only when its adapter has rows, and
            // the divider line follows the history section.
            if (historyAdapter.getItemCount() != 0) {
                rvHistory.setVisibility(View.VISIBLE);
                tvHistory.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                rvHistory.setVisibility(View.GONE);
                tvHistory.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            if (hotAdapter.getItemCount() != 0) {
                rvHot.setVisibility(View.VISIBLE);
                tvHot.setVisibility(View.VISIBLE);
            } else {
                rvHot.setVisibility(View.GONE);
                tvHot.setVisibility(View.GONE);
            }
        }
    }

    @OnTextChanged
    public void afterTextChanged(Editable editable) {
        // Any edit while results are shown returns to browse mode, and edits in browse mode change
        // nothing. Example: typing after a search clears the result pages.
        if (searchMode) {
            setSearchMode(false);
        }
    }

    @Override
    public void refreshState() {
        // Redraws the current mode without changing it.
        setSearchMode(searchMode);
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void showHotWords(List<String> words) {
        // The mode is redrawn after the new words arrive, so the hot section appears once
        // hotAdapter has rows.
        hotAdapter.setNewData(words);
        setSearchMode(searchMode);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the field also triggers afterTextChanged, which leaves search mode.
            case R.id.iv_delete:
                etSearch.setText("");
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the keyboard search action and is also called directly from loadData and
        // history taps; true marks the action as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入搜索关键词！");
            } else {
                // Example: history [b, a] plus a new search for a gives [a, b]. The old copy is
                // removed and the keyword reinserted at the front, so entries stay unique.
                if (historyList.contains(keyword)) {
                    historyList.remove(keyword);
                }
                historyList.add(0, keyword);
                // The cap is 9 entries: adding a tenth distinct keyword drops the oldest one, at
                // index 9.
                if (historyList.size() > 9) {
                    historyList.remove(9);
                }
                if (historyList.size() > 9) {
                    historyList.remove(9);
                }
                // Saved as a JSON array under searchHistory, the same key initHistory reads.
                SpUtils.putString("searchHistory", JsonUtil.toJson(historyList));
                tvHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataSetChanged();
                hideKeyboard();
                // Search mode is entered first, switching the screen to tabs and pager before the
                // presenter request is sent.
                setSearchMode(true);
                Logger.logWithTag("keyword", keyword);
                presenter.loadSearchResults();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap in either word list puts the word in the field and submits it. setText first
        // leaves any current search mode through afterTextChanged.
        if (adapter instanceof SearchHistoryAdapter) {
            etSearch.setText(((SearchHistoryAdapter) adapter).getItem(position));
            onEditorAction(etSearch, EditorInfo.IME_ACTION_SEARCH, null);
        } else if (adapter instanceof SearchCategoryAdapter) {
            categoryAdapter.setSelectedPosition(position);
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Starts the screen with search as the initial keyword. A null or blank value opens it in
     * browse mode with the prompt toast.
     */
    public static void start(Context context, String search) {
        Intent intent = new Intent(context, SearchInputActivity.class);
        intent.putExtra("keyword", search);
        context.startActivity(intent);
    }

    @OnPageChange({R.id.viewPager})
    public void onPageSelected(int position) {
        categoryAdapter.setSelectedPosition(position);
        rvType.smoothScrollToPosition(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_input;
    }
}
