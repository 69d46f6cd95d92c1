/*
 * Search results screen where the user types a keyword and presses the keyboard search action to
 * refresh the list with matching articles. Refresh and load-more start disabled and are switched
 * on only after a non-empty search. requestData then asks SearchResultPresenter for the current
 * page and keyword. The presenter reports back through showResults or showError, which hand off to
 * the base class's load handlers. Tapping a result opens a screen chosen by the article's numeric
 * module id.
 */
package com.lorromex.aijiyuan._activity._search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import log.Logger;
import article.Article;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseRefreshActivity<Article, SearchResultPresenter> implements SearchResultView, TextView.OnEditorActionListener,
        TextWatcher, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    private NewsAdapter newsAdapter;

    /**
     * Last submitted trimmed search text, read by requestData on every refresh or page load; it is
     * set before refresh is first enabled.
     */
    String keyword;


    @Override
    public void createPresenter() {
        presenter = new SearchResultPresenter();
    }

    @Override
    protected void requestData() {
        // page comes from the base refresh class; keyword is always non-empty here because refresh
        // and paging are switched on only after a non-empty search.
        presenter.loadResults(page, keyword);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Pulling and paging start off because requestData needs a keyword; onEditorAction turns
        // both on once one exists.
        canRefresh = false;
        canLoadMore = false;

        initRefreshLayout(R.id.refreshLayout);
        // The clear button starts hidden; afterTextChanged shows it whenever the field holds text.
        ivDelete.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecommend.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and every later result set arrives through
        // showResults.
        List<Article> list = new ArrayList<>();
        newsAdapter = new NewsAdapter(list, false);
        newsAdapter.setOnItemClickListener(this);
        rvRecommend.setAdapter(newsAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showResults(List<Article> results) {
        // Delegates to the base class's onLoadSuccess with newsAdapter; how the page is placed in
        // the list is decided there.
        onLoadSuccess(newsAdapter, results);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: typing one character gives length 1 and shows the clear button, and deleting it
        // back to length 0 hides the button again.
        ivDelete.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(int code, String message) {
        // Failures go to the base class's onLoadFailed with the same adapter, passing the error
        // code and message through unchanged.
        onLoadFailed(newsAdapter, code, message);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled. Returning true consumes it, while other
        // actions return false and keep their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etSearch.getText().toString().trim();
            // Because the text is trimmed first, input of only spaces counts as empty and no
            // request is made.
            if (TextUtils.isEmpty(keyword)) {
                showToast("");
            } else {
                // Both switches are turned on before autoRefresh, since until now they were off.
                // Each new search restarts the list through a refresh rather than calling the
                // presenter directly.
                setRefreshEnabled(true);
                setLoadMoreEnabled(true);
                refreshLayout.autoRefresh();
                Logger.log("关键字是---------------" + keyword);
                hideKeyboard();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is cast to Article because the adapter holds Article rows. moduleId must be a
        // numeric string, or Integer.valueOf throws NumberFormatException.
        Article article = (Article) adapter.getItem(position);
        int type = Integer.valueOf(article.getModuleId());
        switch (type) {
            // Module 5 opens nothing, 6 opens SpecialAreaActivity by article id, 7 passes
            // getContent and the title to WebActivity, and any other value opens the news detail.
            // Example: moduleId "7" parses to 7 and goes to WebActivity.
            case 5:
                break;
            case 6:
                SpecialAreaActivity.start(this,
                        article.getArticleId());
                break;
            case 7:
                WebActivity.startWithTitle(this, article.getContent(), article.getArticleTitle());
                break;
            default:
                NewsDetailsActivity.startNewsDetail(view.getContext(), article.getArticleId());
                break;
        }
    }

    /**
     * Bound to the back and clear buttons. Clearing the text fires afterTextChanged with length 0,
     * which hides the clear button again.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }
}
