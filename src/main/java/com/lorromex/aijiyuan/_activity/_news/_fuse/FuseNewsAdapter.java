/*
 * Renders a mixed news feed in which each FuseItem is one row of a registered view type, and the
 * row shows that item's Article list in a layout chosen by the type: nested lists, grids, a
 * marquee, banners or horizontal strips. Nested adapters reuse this adapter's item and child click
 * listeners, while marquee and banner taps go straight to openArticle, which picks a destination
 * screen from an Article's numeric module id. setNewData records ids from the tail of a large
 * first page, and addData drops those ids from the head of the next page so a row repeated across
 * the page boundary is not shown twice.
 */
package com.lorromex.aijiyuan._activity._news._fuse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._atlas._details.AtlasDetailsActivity;
import com.lorromex.aijiyuan._activity._community._activity._answer.AnswerActivity;
import com.lorromex.aijiyuan._activity._community._activity._vote.VoteActivity;
import com.lorromex.aijiyuan._activity._community._askbar._Details.AskBarDetailsActivity;
import com.lorromex.aijiyuan._activity._live._broadcast._details.BroadcastLiveDetailsActivity;
import com.lorromex.aijiyuan._activity._live._scene._details.SceneDetailsActivity;
import com.lorromex.aijiyuan._activity._live._tv._details.TVLiveDetailsActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._fragment._goods.GoodsListActivity;
import com.lorromex.aijiyuan._fragment._goods.GoodsListAdapter;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.widget.MarqueeSwitcherView;
import com.veldazo.library.widget.WBanner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import log.Logger;

import model.AtlasInfo;

import util.ImageLoader;
import util.ScreenUtils;
import utils.SpUtils;

import article.Article;

import fuse.FuseItem;

public class FuseNewsAdapter extends BaseMultiItemQuickAdapter<FuseItem, BaseViewHolder> {
    /**
     * Used to build layout managers for the nested lists and to start every destination screen
     * from openArticle; the browser fallback in openArticle casts it to BaseActivity.
     */
    private Context context;
    /**
     * Ids of rows at index 15 and later from the last setNewData call with more than 18 rows; it
     * stays null until such a call, and addData skips its filter while it is null.
     */
    private List<String> excludedIds;

    /**
     * Each addItemType call maps a FuseItem type code to its row layout; convert switches on the
     * same codes, so a new row type needs both an entry here and a case there.
     */
    public FuseNewsAdapter(Context context, List<FuseItem> data) {
        super(data);
        this.context = context;
        addItemType(601, R.layout.item_fuse_news_article);           //新闻
        addItemType(602, R.layout.item_fuse_news_area);              //专区
        addItemType(603, R.layout.item_fuse_news_four_space);        //四宫格
        addItemType(605, R.layout.item_fuse_news_riding_lantern);    //走马灯
        addItemType(606, R.layout.item_fuse_news_two_space);         //二宫格
        addItemType(607, R.layout.item_fuse_news_carousel);          //轮播图
        addItemType(608, R.layout.item_fuse_news_recommend_users);   //推荐榜
        addItemType(609, R.layout.item_fuse_news_horizontal_area);   //横滑专区
        addItemType(610, R.layout.item_fuse_news_ad);                //广告
        addItemType(611, R.layout.item_fuse_news_goods);             //商品
        addItemType(612, R.layout.item_fuse_news_video);             //短视频
    }


    @Override
    protected void convert(BaseViewHolder holder, FuseItem item) {
        List<Article> data = item.getData();
        // Rows whose Article list is null or empty bind nothing, which lets every bind method
        // below read the list without checks and lets bindArea take element 0 directly.
        if (data == null || data.size() == 0) return;

        // A code with no case below leaves the inflated row unbound.
        switch (holder.getItemViewType()) {
            case 601:                   //文章
                bindNews(holder, item);
                break;
            case 602:                   //专栏
                bindArea(holder, item);
                break;
            case 603:                   //四宫格 宫格
                bindFourPalace(holder, item);
                break;
            case 605:                   //走马灯
                bindMarquee(holder, item);
                break;
            case 606:                   //二宫格
                bindTwoPalace(holder, item);
                break;
            case 607:                   //轮播图
                bindCarousel(holder, item);
                break;
            case 608:                   //推荐用户
                bindRecommendUsers(holder, item);
                break;
            case 609:                   //横滑专区
                bindHorizontalNews(holder, item);
                break;
            case 610:                   //广告
                bindBanner(holder, item);
                break;
            // Goods rows reuse the news binding, so they render through NewsAdapter exactly like
            // type 601.
            case 611:                   //商品
                bindNews(holder, item);
                break;
            case 612:                   //短视频
                bindVideo(holder, item);
                break;
        }
    }

    @Override
    public void addData(Collection<? extends FuseItem> newData) {
        // Filtering runs only when the list already holds more than 18 rows, the incoming page has
        // more than 5 and excludedIds exists; newData is cast to List and items are removed from
        // it, so it must be a mutable List.
        Logger.log("addData", "getData().size():" + getData().size() + " newData.size():" + newData.size());
        if (getData().size() > 18 && newData.size() > 5) {
            if (excludedIds != null) {
                // 去掉新一页前几条中已在列表尾部出现过的条目
                for (int i = 0; i < 5 && i < newData.size(); i++) {
                    FuseItem fuseItem = ((List<FuseItem>) newData).get(i);
                    if (excludedIds.contains(fuseItem.getId())) {
                        // Removing an item shifts the next one into slot i, so i is stepped back
                        // to re-check that slot, and the loop runs until the first five slots hold
                        // only kept rows or the page runs out. Example: page A,B,C,D,E,F,G with A
                        // and B excluded removes A, then B, then checks C through G.
                        newData.remove(fuseItem);
                        i--;
                    }
                }
            }
        }
        // The possibly shortened page is appended by the base class.
        super.addData(newData);
    }

    @Override
    public void setNewData(List<FuseItem> newData) {
        // The base list is replaced before the ids are taken; newData must not be null, since its
        // size is read.
        super.setNewData(newData);
        // A list of 18 or fewer rows leaves excludedIds as it was.
        if (newData.size() > 18) {
            excludedIds = new ArrayList<>();
            // Example: 20 rows store the ids of rows 15 to 19, five ids that the next addData
            // compares against.
            for (int i = 15; i < newData.size(); i++) {
                FuseItem fuseItem = newData.get(i);
                excludedIds.add(fuseItem.getId());
            }
        }
    }

    /**
     * A fresh LinearLayoutManager and NewsAdapter are built on every bind. The nested adapter
     * receives this adapter's listeners as they are at bind time, so they must be set before rows
     * bind, and taps inside report the nested adapter and its position rather than this one.
     */
    private void bindNews(BaseViewHolder helper, FuseItem item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NewsAdapter newsAdapter = new NewsAdapter(item.getData(), false);
        newsAdapter.setOnItemClickListener(getOnItemClickListener());
        newsAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        recyclerView.setAdapter(newsAdapter);
    }

    private void bindArea(BaseViewHolder helper, FuseItem item) {
        List<Article> data = item.getData();
        // The first Article supplies the zone header title and cover, and its zone article list
        // fills the nested list.
        Article article = data.get(0);
        helper.setText(R.id.tv_title, article.getArticleTitle());
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // setGone takes visibility: false hides the cover when its URL is empty, true shows it and
        // loads the image.
        if (TextUtils.isEmpty(article.getCover())) {
            helper.setGone(R.id.iv_cover, false);
        } else {
            helper.setGone(R.id.iv_cover, true);
            ImageLoader.load(article.getCover(), iv_cover);
        }
        // Taps on the header reach this adapter's child click listener under rl_area_header.
        helper.addOnClickListener(R.id.rl_area_header);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NewsAdapter newsAdapter = new NewsAdapter(article.getZoneArticleList(), false);
        newsAdapter.setOnItemClickListener(getOnItemClickListener());
        newsAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        // The cast requires the cover's parent to be a LinearLayout, and getZoneArticleList must
        // not return null, since its size is read below.
        LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams) iv_cover.getLayoutParams();
        // With no zone articles the cover gets a 9dp bottom margin converted to pixels; otherwise
        // the margin is 0 and the nested list sits right under it.
        coverParams.bottomMargin = article.getZoneArticleList().size() == 0 ? ScreenUtils.dp2px(9.0F) : 0;
        iv_cover.setLayoutParams(coverParams);
        recyclerView.setAdapter(newsAdapter);
    }

    private void bindFourPalace(BaseViewHolder helper, FuseItem item) {
        List<Article> data = item.getData();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Four columns; only item clicks are forwarded, not child clicks.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        FourPalaceAdapter fourPalaceAdapter = new FourPalaceAdapter(data);
        fourPalaceAdapter.setOnItemClickListener(getOnItemClickListener());
        recyclerView.setAdapter(fourPalaceAdapter);
    }

    private void bindMarquee(BaseViewHolder helper, FuseItem fuseItem) {
        helper.setText(R.id.tv_weather, (String) SpUtils.get("WEATHER1", "济源"));
        MarqueeSwitcherView marqueeSwitcherView = helper.getView(R.id.marqueeView);
        // The global custom typeface is applied only when the shared flag is set.
        if (BaseActivity.useCustomFont) {
            marqueeSwitcherView.setTypeface(BaseApplication.typeface);
        }
        // Marquee taps bypass this adapter's listeners and open the tapped Article directly
        // through openArticle.
        marqueeSwitcherView.startWithList(fuseItem.getData());
        marqueeSwitcherView.setItemClickListener(new MarqueeSwitcherView.OnMarqueeItemClickListener<Article>() {

            @Override
            public void onMarqueeItemClick(List<Article> datas, int position, TextView textView) {
                Article article = datas.get(position);
                openArticle(article);
            }
        });
    }

    private void bindTwoPalace(BaseViewHolder helper, FuseItem item) {
        helper.setText(R.id.tv_title, item.getObjectName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        TwoPalaceAdapter twoPalaceAdapter = new TwoPalaceAdapter(item.getData());
        twoPalaceAdapter.setOnItemClickListener(getOnItemClickListener());
        recyclerView.setAdapter(twoPalaceAdapter);
        // The span lookup is attached to the grid after the adapter; each cell's span comes from
        // PalaceSpanSizeLookup.
        layoutManager.setSpanSizeLookup(new TwoPalaceAdapter.PalaceSpanSizeLookup());
    }

    private void bindCarousel(BaseViewHolder helper, FuseItem item) {
        WBanner bannerView = helper.getView(R.id.banner);
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        // Height is 9/16 of screen width with integer division first, e.g. a 1080 px width gives
        // 1080 / 16 = 67, times 9 = 603 px rather than 607.5.
        layoutParams.height = ScreenUtils.getScreenWidth() / 16 * 9;
        bannerView.setLayoutParams(layoutParams);
        bannerView.setBannerStyle(5);
        bannerView.setBackground(null);
        // Banner taps, like marquee taps, go straight to openArticle instead of this adapter's
        // listeners.
        bannerView.setData(item.getData());
        bannerView.setItemClickListener(new WBanner.OnBannerItemClickListener<Article>() {
            @Override
            public void onBannerItemClick(List<Article> datas, int position) {
                Article article = datas.get(position);
                openArticle(article);
            }
        });
        bannerView.start();
    }

    private void bindRecommendUsers(BaseViewHolder helper, FuseItem item) {
        helper.setText(R.id.tv_title, item.getObjectName());
        // Taps on the header rl_recommend_user and on child views inside the nested list reach
        // this adapter's child click listener; item clicks are not forwarded.
        helper.addOnClickListener(R.id.rl_recommend_user);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        BaseQuickAdapter<Article, BaseViewHolder> adapter = new FuseRecommendUserAdapter();
        adapter.setNewData(item.getData());
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void bindHorizontalNews(BaseViewHolder helper, FuseItem fuseItem) {
        helper.setText(R.id.tv_title, fuseItem.getObjectName());
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Bold is faked through the text paint rather than set through a typeface style.
        tvTitle.getPaint().setFakeBoldText(true);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<Article, BaseViewHolder> adapter = new HorizontalNewsAdapter(fuseItem.getData());
        adapter.setOnItemClickListener(getOnItemClickListener());
        recyclerView.setAdapter(adapter);
    }

    private void bindBanner(BaseViewHolder helper, FuseItem fuseItem) {
        WBanner wBanner = helper.getView(R.id.banner);
        ViewGroup.LayoutParams layoutParams = wBanner.getLayoutParams();
        // Height is a quarter of screen width, e.g. a 1080 px width gives 270 px, which matches
        // the 0.25 ratio set below.
        layoutParams.height = ScreenUtils.getScreenWidth() / 4;
        wBanner.setLayoutParams(layoutParams);
        wBanner.setBannerStyle(1);
        wBanner.setBackground(null);
        wBanner.setData(fuseItem.getData());
        wBanner.setRatio(0.25);
        wBanner.setItemClickListener(new WBanner.OnBannerItemClickListener<Article>() {
            @Override
            public void onBannerItemClick(List<Article> datas, int position) {
                Article article = datas.get(position);
                openArticle(article);
            }
        });
        wBanner.start();
    }

    private void bindVideo(BaseViewHolder helper, FuseItem fuseItem) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        HorizontalVideoAdapter adapter = new HorizontalVideoAdapter(fuseItem.getData());
        // Only item clicks are forwarded to this adapter's listener.
        adapter.setOnItemClickListener(getOnItemClickListener());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Routes one Article to a screen by its moduleId, parsed with Integer.valueOf, so a null or
     * non-numeric id throws. Most destinations take getArticleId; the web, survey, goods,
     * mini-program and browser cases read getContent instead.
     */
    public void openArticle(Article data) {
        // 模块类型描述
        // 1 查看详情
        // 2 视频
        // 3 直播
        // 4 专题
        // 5 新闻轮播 - 这个也不做
        // 6 特殊专区
        // 7 H5小模块
        // 8 电视直播
        // 9 广播直播
        // 11 视频直播
        // 12 投票
        // 13 调查问卷
        // 14 答题
        // 15 问吧
        // 16 图集
        // 17 商品
        // 18 商品栏目 - 跳商品列表
        // 19 小程序
        // 20 其他跳转
        // 21 短视频直接播放，不用做点击事件
        int moduleType = Integer.valueOf(data.getModuleId());
        // Example: moduleId "8" opens TV live details with the article id, while "10" has no case
        // and falls to default, opening news details.
        switch (moduleType) {
            case 1:
            case 2:
            case 3:
            case 4:
                //查看详情
                NewsDetailsActivity.startNewsDetail(context, data.getArticleId());
                break;
            // Types 5, 21 and 23 do nothing on tap.
            case 5:
            case 21:
            case 23:
                //不做点击跳转
                break;
            case 6:
                //特殊专区
                SpecialAreaActivity.start(context, data.getArticleId());
                break;
            // Types 7 and 22 open getContent as a full-screen web page titled and summarised from
            // the article; the last argument is false only when joinNum is -5.
            case 7:
            case 22:
                //H5小模块
                WebActivity.startFull(context, data.getContent(), data.getArticleTitle(), data.getSummary(), data.getJoinNum() != -5);
                break;
            case 8:
                //电视直播
                TVLiveDetailsActivity.start(context, data.getArticleId());
                break;
            case 9:
                //广播直播
                BroadcastLiveDetailsActivity.start(context, data.getArticleId());
                break;
            case 11:
                //视频直播
                SceneDetailsActivity.start(context, data.getArticleId(), data.getType());
                break;
            case 12:
                //投票
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(context);
                    return;
                }
                VoteActivity.start(context, data.getArticleId());
                break;
            case 13:
                //问卷调查
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(context);
                    return;
                }
                // The survey address is passed through UrlUtils.formatUrl, unlike types 7 and 22,
                // which use the content unchanged.
                WebActivity.startFull(context, UrlUtils.formatUrl(data.getContent()), data.getArticleTitle(), data.getSummary(), data.getJoinNum() != -5);
                break;
            case 14:
                //答题
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(context);
                    return;
                }
                AnswerActivity.launch(context, data.getArticleId());
                break;
            case 15:
                //问吧
                AskBarDetailsActivity.start(context, data.getArticleId());
                break;
            case 16:
                //图集
                AtlasInfo atlasInfo = new AtlasInfo();
                atlasInfo.setIsCollection(data.getIsCollection());
                atlasInfo.setCollectionNum(data.getIsComment());
                atlasInfo.setCover(data.getCovers());
                atlasInfo.setPhoto(data.getPhoto());
                atlasInfo.setPhotoId(data.getArticleId());
                AtlasDetailsActivity.start(context, atlasInfo);
                break;
            case 17:
                //商品 这里是商品id
                GoodsListAdapter.openGoods(context, data.getContent(), data.getArticleId(), data.getType());
                break;
            case 18:
                //商品列表
                GoodsListActivity.start(context, data.getArticleTitle());
                break;
            case 19:
                //小程序
                PackageManager packageManager = context.getPackageManager();
                //查看应用的启动界面
                Intent weChatLaunchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(weChatLaunchIntent.getComponent());
                context.startActivity(intent);

                IWXAPI api = WXAPIFactory.createWXAPI(context, ((AjyApplication) BaseApplication.getInstance()).config.wechatKey);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // An empty path opens the mini program's home page, and type 0 selects its release
                // build.
                req.userName = data.getContent(); // 填小程序原始id
                req.path = "";   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 20:
                try {
                    //浏览器
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getContent()));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    ((BaseActivity) context).showToast("请先安装  " + data.getTitle());
                }
                break;
            default:
                // Any other module id, such as 10, opens the news details screen.
                NewsDetailsActivity.startNewsDetail(context, data.getArticleId());
                break;
        }
    }

}
