/*
 * Shows a paged article list and sends its taps, long presses and follow filter to other screens
 * and to NewsPresenter. The factory methods store a mode flag and an optional user id or search
 * keyword in the arguments. initData reads these and builds the header and the list. loadData
 * passes them, with the page index, to presenter.loadList, which answers through showArticles or
 * showListError. Edit and delete act on the item from the last long press, and attention toggles
 * go to whichever adapter was tapped last.
 */
package com.lorromex.aijiyuan._activity._news;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._activity._news._rank.RankActivity;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._activity._subscribe._add.AddFocusActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._witget.DraggableFloatWindow;
import com.lorromex.hangkonggang.R;
import com.umeng.socialize.utils.ContextUtil;
import com.veldazo.library.base.BaseApplication;

import user.RankUser;

import java.util.ArrayList;
import java.util.List;

import dict.DictItem;

import ui.BaseListFragment;

import article.Article;
import com.lorromex.aijiyuan._activity._news.NewsPresenter;
import com.lorromex.aijiyuan._activity._news.NewsView;

/**
 * Acts as the listener for the article list, the header's type list and buttons, the follow
 * checkbox, the edit dialog, and any adapter that sends it child clicks, such as
 * RecommendUserAdapter.
 */
public class NewsFragment extends BaseListFragment<Article, NewsPresenter> implements NewsView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView rvNews;

    private NewsAdapter newsAdapter;
    /**
     * onItemChildClick sets this to the recommendation adapter that was tapped, or to null after a
     * tap in the article list. updateAttentionState uses it to choose which list to toggle.
     */
    private RecommendUserAdapter recommendUserAdapter;
    private UserTypeAdapter userTypeAdapter;
    private View headerView;

    /**
     * The follow-only filter: it is sent to loadList and also sets the checkbox's starting state
     * when the header is built.
     */
    private boolean focusChecked = false;
    /**
     * Mode from the arguments: 0 for the main feed, 4 for search, or whatever value
     * newUserInstance was given.
     */
    private int flag;
    private String otherId;
    private String keyword;

    DraggableFloatWindow floatWindow;

    private AlertDialog editDialog;
    private TextView editText;
    private View editLine;

    /**
     * Stays -1 until the first long press; the tv_edit and tv_delete handlers read the item at
     * this position.
     */
    private int longClickPosition = -1;
    /**
     * Kept while the delete runs in the background, so onArticleDeleted can still find the item if
     * positions have moved.
     */
    private Article deletingItem;

    private void showOverlayPermissionDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                .setCancelable(true)
                .setNegativeButton("暂不开启", null)
                .setPositiveButton("现在去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system overlay-permission screen for this package, with
                        // request code 1.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ContextUtil.getPackageName()));
                        startActivityForResult(intent, 1);
                    }
                }).create().show();
    }

    private void initNewsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvNews.setLayoutManager(linearLayoutManager);
        newsAdapter = new NewsAdapter(new ArrayList<>(), false);
        newsAdapter.setOnItemClickListener(this);
        newsAdapter.setOnItemChildClickListener(this);
        rvNews.setAdapter(newsAdapter);
        // Long press (edit/delete) is set up only when the list belongs to the logged-in person. A
        // null otherId never equals the id, so the feed and search lists get no long press.
        if (BaseApplication.getInstance().getPersonId().equals(otherId)) {
            newsAdapter.setOnItemLongClickListener(this);
        }
    }

    private void initHeaderView() {
        // Inflated without a parent so it can be attached later as an adapter header; showArticles
        // does that.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_news_focus_header, null, false);
        headerView.findViewById(R.id.tv_add_focus).setOnClickListener(this);
        headerView.findViewById(R.id.tv_auth).setOnClickListener(this);
        headerView.findViewById(R.id.tv_rank).setOnClickListener(this);
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        CheckBox cbFocus = headerView.findViewById(R.id.cb_focus);
        cbFocus.setChecked(focusChecked);
        cbFocus.setOnCheckedChangeListener(this);
        RecyclerView rvType = headerView.findViewById(R.id.rv_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvType.setLayoutManager(linearLayoutManager);
        userTypeAdapter = new UserTypeAdapter();
        // Type taps arrive in onItemClick, which tells them apart from article taps by adapter
        // class.
        userTypeAdapter.setOnItemClickListener(this);
        rvType.setAdapter(userTypeAdapter);
    }

    /**
     * Flag 0 with no otherID or keyword is the combination that showArticles gives a header.
     */
    public static Fragment newInstance() {
        Fragment newsFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("flag", 0);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    public static Fragment newSearchInstance(String keyword) {
        Fragment newsFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("flag", 4);
        args.putString("keyword", keyword);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    public static Fragment newUserInstance(String otherID, int flag) {
        Fragment newsFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("otherID", otherID);
        args.putInt("flag", flag);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    private void showEditDialog(boolean edit) {
        // Built once and reused; its click listeners stay bound to this fragment.
        if (editDialog == null) {
            editDialog = new AlertDialog.Builder(getContext(), R.style.MatchParentDialog).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null, false);
            editText = view.findViewById(R.id.tv_edit);
            editText.setOnClickListener(this);
            editLine = view.findViewById(R.id.line_edit);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.tv_delete).setOnClickListener(this);
            editDialog.getWindow().setGravity(Gravity.BOTTOM);
            editDialog.setView(view);
        }
        // The edit row and its divider are set on every show, because the same dialog serves items
        // that can be edited and items that cannot.
        editText.setVisibility(edit ? View.VISIBLE : View.GONE);
        editLine.setVisibility(edit ? View.VISIBLE : View.GONE);
        editDialog.show();
    }

    @Override
    public void initView() {
        presenter = new NewsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void loadData() {
        // Types load only with the first page and only while the type list is empty, so an empty
        // or failed load is tried again on the next refresh. This needs userTypeAdapter, which
        // initData creates.
        if (pageIndex == 1 && userTypeAdapter.getItemCount() == 0) {
            presenter.loadTypes();
        }
        presenter.loadList(pageIndex, flag, focusChecked, otherId, keyword);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must be read before initNewsList runs, because it compares otherId with
        // the logged-in id.
        initRefreshLayout(R.id.refreshLayout);
        Bundle args = getArguments();
        otherId = args.getString("otherID");
        flag = args.getInt("flag");
        keyword = args.getString("keyword");
        initHeaderView();
        initNewsList();
    }

    @Override
    public void showArticles(List<Article> articleList) {
        // The header is added only on the first page of the plain feed. Removing it first stops a
        // refresh from adding it twice.
        if (pageIndex == 1 && flag == 0 && otherId == null && keyword == null) {
            newsAdapter.removeAllHeaderView();
            newsAdapter.addHeaderView(headerView);
        }
        setData(newsAdapter, articleList);
    }

    @Override
    public void showTypes(List<DictItem> dictItemList) {
        userTypeAdapter.setNewData(dictItemList);
    }

    @Override
    public void showListError(int code, String message) {
        showError(newsAdapter, code, message);
    }

    @Override
    public void onArticleDeleted() {
        // Found by equality, not by longClickPosition; if the item is no longer in the list,
        // nothing is removed.
        int index = newsAdapter.getData().indexOf(deletingItem);
        if (index >= 0) {
            newsAdapter.getData().remove(index);
            newsAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void showDeleteError(int code, String message) {
        showMessage(message);
    }

    @Override
    public void updateAttentionState(int position) {
        if (recommendUserAdapter != null) {
            RankUser user = recommendUserAdapter.getItem(position);
            // Flips 0 to 1 and any other value to 0.
            user.setIsAttention(user.getIsAttention() == 0 ? 1 : 0);
            recommendUserAdapter.notifyItemChanged(position);
        } else {
            Article article = newsAdapter.getItem(position);
            article.setIsAttention(article.getIsAttention() == 0 ? 1 : 0);
            // The position counts data items only, so the header count is added. Example: with one
            // header, article 2 refreshes adapter position 3.
            newsAdapter.notifyItemChanged(position + newsAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void showFloatWindow(NewsDetail detail) {
        // From API 23, drawing over other apps needs a runtime grant; on older versions the window
        // is created directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                //若没有权限，提示获取.
                showOverlayPermissionDialog();
            } else {
                //有悬浮窗权限, 开启悬浮窗.
                floatWindow = DraggableFloatWindow.create(getActivity(), detail.getArticleTitle(), detail.getTextContent(), 1, true);
            }
        } else {
            //SDK在23以下，不用管
            floatWindow = DraggableFloatWindow.create(getActivity(), detail.getArticleTitle(), detail.getTextContent(), 1, true);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (compoundButton.getId() == R.id.cb_focus) {
            // Without a token, login opens and the box is unchecked. That uncheck re-enters here
            // with checked=false, which resets focusChecked and calls refreshLayout.autoRefresh().
            if (checked && BaseApplication.getInstance().getToken().length() == 0) {
                LoginActivity.start(getContext());
                compoundButton.setChecked(false);
                return;
            }
            // The forced uncheck also reaches this line, and the list then refreshes with the
            // filter off.
            focusChecked = checked;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_auth:
                // An empty token means nobody is logged in, so login opens instead of the
                // influencer screen.
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                InfluencerActivity.start(getContext());
                break;
            case R.id.tv_add_focus:
                AddFocusActivity.start(getContext());
                break;
            case R.id.tv_rank:
                RankActivity.start(getContext());
                break;
            case R.id.tv_edit:
                editDialog.dismiss();
                // Uses the position saved by onItemLongClick and looks up the item at tap time.
                PublishTextActivity.startWithArticleId(getContext(), newsAdapter.getItem(longClickPosition).getArticleId());
                break;
            case R.id.tv_delete:
                editDialog.dismiss();
                Article article = newsAdapter.getItem(longClickPosition);
                // Saved for onArticleDeleted; the loading state stays visible until the presenter
                // answers.
                deletingItem = article;
                showLoading();
                presenter.deleteArticle(article.getArticleId());
                break;
            case R.id.tv_cancel:
                editDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String userId = null;
        // The adapter class decides where the user id comes from and whether later attention
        // updates go to the recommendation list.
        if (adapter instanceof NewsAdapter) {
            userId = newsAdapter.getItem(position).getUserId();
            recommendUserAdapter = null;
        } else if (adapter instanceof RecommendUserAdapter) {
            recommendUserAdapter = (RecommendUserAdapter) adapter;
            userId = recommendUserAdapter.getItem(position).getPersonId();
        }
        switch (view.getId()) {
            case R.id.iv_read:
                presenter.markRead(newsAdapter.getItem(position).getArticleId());
                break;
            case R.id.iv_avatar:
                UserHomepageActivity.start(view.getContext(), userId);
                break;
            case R.id.iv_remove:
                // Removes the row only from the tapped adapter's local data; the presenter is not
                // called.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                break;
            case R.id.tv_focus:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                showLoading();
                // The position is sent to the presenter and comes back through
                // updateAttentionState.
                presenter.toggleAttention(userId, position);
                break;
            case R.id.tv_look_more_user:
                AddFocusActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UserTypeAdapter) {
            // A type tap opens the ranking screen at the tapped index.
            RankActivity.start(getContext(), position);
            return;
        }
        Article article = (Article) adapter.getItem(position);
        // moduleId must parse as an integer; a value that is not a number throws
        // NumberFormatException here.
        int articleType = Integer.valueOf(article.getModuleId());
        // 6 opens the special area, 7 passes the content and title to WebActivity, 5 does nothing,
        // and any other value opens the article details.
        switch (articleType) {
            case 6:
                SpecialAreaActivity.start(getContext(), article.getArticleId());
                break;
            case 7:
                WebActivity.startWithTitle(getContext(), article.getContent(), article.getArticleTitle());
                break;
            case 5:
                break;
            default:
                NewsDetailsActivity.startNewsDetail(view.getContext(), article.getArticleId());
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        longClickPosition = position;
        Article article = newsAdapter.getItem(position);
        // Edit is offered only when origin is 1; delete and cancel always show. Returning true
        // consumes the press.
        showEditDialog(article.getOrigin() == 1);
        return true;
    }
}
