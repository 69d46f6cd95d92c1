/*
 * Shows a paged list of politics questions for the source picked by the flag in its arguments.
 * Flag 0 is the general department list, 1 takes an optional other id, 2 is a further list, and 4
 * is a keyword search. initData reads the arguments and builds the list. refreshData adds a banner
 * and department header only for the plain case, and loadData asks the presenter for each page,
 * which answers through the PoliticsDepartmentView callbacks. Like and dislike taps go through the
 * presenter and, on success, flip the row's local counts.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDepartDetailActivity;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.widget.WBanner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import department.DepartmentBean;
import politics.BannerBean;
import politics.PoliticsBean;

import util.ScreenUtils;

import ui.BaseListFragment;

public class PoliticsDepartmentFragment extends BaseListFragment<PoliticsBean, PoliticsDepartmentPresenter> implements PoliticsDepartmentView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    /**
     * Created only with the header, so it stays null unless refreshData added the header;
     * showDegrees checks for that.
     */
    PoliticsDepartmentDegreeAdapter degreeAdapter;
    PoliticsDepartAdapter departAdapter;
    WBanner<BannerBean> banner;
    private String otherId;
    /**
     * Selects the presenter's endpoint; stays 0 when the arguments carry no flag.
     */
    private int flag = 0;
    private String keyword;

    /**
     * Creates both the banner and the degree adapter, and makes this fragment the degree list's
     * item listener; onItemClick tells those taps from row taps by adapter type.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_politics_department_header, null, false);
        banner = headerView.findViewById(R.id.banner);
        RecyclerView rvDegree = headerView.findViewById(R.id.rv_degree);
        rvDegree.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        degreeAdapter = new PoliticsDepartmentDegreeAdapter();
        rvDegree.setAdapter(degreeAdapter);
        degreeAdapter.setOnItemClickListener(this);
        return headerView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDepartment.setLayoutManager(layoutManager);
        departAdapter = new PoliticsDepartAdapter();
        departAdapter.setOnItemClickListener(this);
        departAdapter.setOnItemChildClickListener(this);
        departAdapter.bindToRecyclerView(rvDepartment);
    }

    public static Fragment newInstance() {
        Fragment fragment = new PoliticsDepartmentFragment();
        Bundle args = new Bundle();
        args.putInt("flag", 0);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstanceWithOtherId(String otherId, int flag) {
        Fragment fragment = new PoliticsDepartmentFragment();
        Bundle args = new Bundle();
        args.putString("otherID", otherId);
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flag 4 makes the presenter call the search endpoint with this keyword.
     */
    public static Fragment newSearchInstance(String keyword) {
        Fragment fragment = new PoliticsDepartmentFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("flag", 4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_department;
    }

    @Override
    public void initView() {
        presenter = new PoliticsDepartmentPresenter();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // EventBus throws if a subscriber registers twice, so the check keeps repeated refreshes
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Only the unfiltered list gets the header; a list for another id or a search shows just
        // the rows.
        if (flag == 0 && otherId == null && keyword == null) {
            departAdapter.addHeaderView(createHeaderView());
            presenter.loadDegrees();
            presenter.loadBanners();
        }
    }

    @Override
    protected void loadData() {
        // On the first page of the flag-0 list, the header data are fetched again only if an
        // earlier load left them empty.
        if (pageIndex == 1 && flag == 0) {
            if (degreeAdapter.getItemCount() == 0)
                presenter.loadDegrees();
            if (banner.getData().size() == 0)
                presenter.loadBanners();
        }
        presenter.loadDepartments(otherId, pageIndex, flag, keyword);
    }

    @Override
    public void onBannerError() {

    }

    @Override
    public void showBanners(List<BannerBean> listData) {
        if (listData.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // The banner is a 6:1 strip: on a 1080-pixel-wide screen it is 180 pixels tall, matching
        // the 1/6 ratio set below.
        lp.height = ScreenUtils.getScreenWidth() / 6;
        banner.setLayoutParams(lp);
        banner.setRatio((double) 1 / 6);
        banner.setData(listData);
        banner.setDelayTime(6);
        banner.setItemClickListener(new WBanner.OnBannerClickListener<BannerBean>() {
            @Override
            public void onBannerClick(List<BannerBean> data, int position) {
                BannerBean bannerBean = data.get(position);
                WebActivity.start(getContext(), bannerBean.getHrefUrl());
            }
        });
        banner.start();
    }

    @Override
    public void showDegrees(List<DepartmentBean> listData) {
        // degreeAdapter exists only once the header has been created.
        if (degreeAdapter != null)
            degreeAdapter.setNewData(listData);
    }

    @Override
    public void showDepartments(List<PoliticsBean> listData) {
        setData(departAdapter, listData);
    }

    @Override
    public void onListError(int state, String message) {
        showMessage(message);
    }

    @Override
    public void onPraiseUpdated(int type, int position) {
        PoliticsBean politicsBean = departAdapter.getItem(position);
        if (type == 1) {
            // Flips the local state without a reload: a row with isLike 0 and 5 likes becomes
            // isLike 1 with 6, and a second success takes it back to 0 and 5.
            politicsBean.setPariseNum(politicsBean.getIsLike() == 0 ? politicsBean.getPariseNum() + 1 : politicsBean.getPariseNum() - 1);
            politicsBean.setIsLike(politicsBean.getIsLike() == 0 ? 1 : 0);
        } else {
            politicsBean.setStampNum(politicsBean.getIsUnlike() == 0 ? politicsBean.getStampNum() + 1 : politicsBean.getStampNum() - 1);
            politicsBean.setIsUnlike(politicsBean.getIsUnlike() == 0 ? 1 : 0);
        }
        // Adapter positions count headers, so with the header present, item 0 is redrawn at
        // position 1.
        departAdapter.notifyItemChanged(position + departAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Like and dislike both require a login.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        PoliticsBean bean = departAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_star: {
                // Liking is refused while disliked, and disliking while liked, so both flags are
                // never set together; type 1 updates likes, type 2 dislikes, and action is always
                // 1.
                if (bean.getIsUnlike() == 0)
                    presenter.togglePraise(position, bean.getProliticsId(), 1, 1);
                else
                    showMessage("已选择~");
                break;
            }
            case R.id.tv_unstar: {
                if (bean.getIsLike() == 0)
                    presenter.togglePraise(position, bean.getProliticsId(), 2, 1);
                else
                    showMessage("已选择~");
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This fragment listens to both lists, so the adapter type decides whether the question
        // detail or the publish screen opens.
        if (adapter instanceof PoliticsDepartAdapter) {
            //详情页面
            PoliticsBean bean = departAdapter.getItem(position);
            PoliticsDepartDetailActivity.start(getActivity(), bean.getProliticsId());
        } else if (adapter instanceof PoliticsDepartmentDegreeAdapter) {
            if (BaseApplication.getInstance().getToken().length() == 0) {
                LoginActivity.start(getContext());
                return;
            }
            // The publish screen receives 2 and the tapped department bean.
            PublishTextActivity.startWithBean(getActivity(), 2, degreeAdapter.getItem(position));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(String message) {
        // Any other string is ignored, and a fragment not visible to the user skips the reload.
        if (message.equals("FRESHFRESH") && getUserVisibleHint()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle args = getArguments();
        // Keys must match those written by the factory methods; a missing key leaves otherId or
        // keyword null and flag 0.
        otherId = args.getString("otherID");
        flag = args.getInt("flag");
        keyword = args.getString("keyword");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
