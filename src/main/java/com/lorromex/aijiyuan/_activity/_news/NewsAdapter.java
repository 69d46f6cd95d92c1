/*
 * Renders a feed of Article rows in a RecyclerView, choosing each row's layout from the article's
 * item type code. The constructor pairs each code with a layout, and convert hands each row to one
 * bind helper by its view type. Several codes share a layout or a helper. Rows with read buttons,
 * recommended users or zone lists register clicks. Nested lists reuse this adapter's item or child
 * click listener, so the host handles every tap in one place. The adapter's only field of its own,
 * hideReadButton, is fixed at construction.
 */
package com.lorromex.aijiyuan._activity._news;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;

import java.util.List;

import user.RankUser;

import util.ImageLoader;

import article.Article;

public class NewsAdapter extends BaseMultiItemQuickAdapter<Article, BaseViewHolder> {
    /**
     * When true, rows 980, 982, 986 and 993 set iv_read to gone. Nested zone lists are always
     * built with false.
     */
    private boolean hideReadButton;

    public NewsAdapter(List<Article> data, boolean hideReadButton) {
        super(data);
        this.hideReadButton = hideReadButton;
        // Each addItemType pairs a code returned by Article.getItemType with a layout. convert has
        // a case for every code registered here, so a new code needs an entry here and a case
        // there.
        addItemType(980, R.layout.item_news_text);
        //图文_标题_大图的布局
        addItemType(666, R.layout.item_news_big_photo);
        //单图模式模式——具体类型：左图右文
        addItemType(982, R.layout.item_news_one_photo_left);
        //单图模式模式——具体类型：左文右图
        addItemType(986, R.layout.item_news_one_photo_right);
        addItemType(994, R.layout.item_news_video);
        addItemType(996, R.layout.item_news_video_left);
        addItemType(997, R.layout.item_news_video_right);
        addItemType(9991, R.layout.item_news_link_no_photo);
        addItemType(999, R.layout.item_news_link);
        addItemType(9992, R.layout.item_news_link_small_photo_left);
        addItemType(9993, R.layout.item_news_link_right);
        //新闻组图
        addItemType(993, R.layout.item_news_three_photo);
        //用户推荐列表
        addItemType(995, R.layout.item_news_recommend_users);
        //专区新闻列表
        addItemType(998, R.layout.item_news_special_area);
        // Codes 666 and 1002 through 1008 share the big-photo layout, and all of them are bound by
        // bindStatusNews.
        addItemType(1002, R.layout.item_news_big_photo);
        addItemType(1003, R.layout.item_news_big_photo);
        addItemType(1004, R.layout.item_news_big_photo);
        addItemType(1005, R.layout.item_news_big_photo);
        addItemType(1006, R.layout.item_news_big_photo);
        addItemType(1007, R.layout.item_news_big_photo);
        addItemType(1008, R.layout.item_news_big_photo);

        // Both atlas layouts, 1009 and 1010, go to bindPhotoNews, which branches again on the same
        // code.
        addItemType(1009, R.layout.item_atlas_one_photo);
        addItemType(1010, R.layout.item_atlas_three_photo);
        addItemType(1011, R.layout.item_news_goods_horizontal);
        addItemType(1012, R.layout.item_news_goods_list);
        addItemType(1013, R.layout.item_news_applet);
        addItemType(1014, R.layout.item_news_app);
    }

    /**
     * 绑定图片→APP
     */
    private void bindCoverImage(BaseViewHolder holder, Article item) {
        // Row 1014 binds only the cover; it sets no text and registers no click.
        ImageView image = holder.getView(R.id.iv_cover);
        ImageLoader.load(item.getCover(), image);
    }

    /**
     * 绑定标题、图片→小程序
     */
    private void bindTitleGoneAndCover(BaseViewHolder holder, Article item) {
        // setGone with true shows the view. The title therefore shows only when non-empty and
        // otherwise collapses without keeping its space.
        holder.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getArticleTitle()));
        holder.setText(R.id.tv_title, item.getArticleTitle());
        ImageView image = holder.getView(R.id.iv_cover);
        ImageLoader.load(item.getCover(), image);
    }

    /**
     * 绑定商品
     */
    private void bindGoods(BaseViewHolder holder, Article item) {
        ImageLoader.load(item.getCover(), holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getArticleTitle());
        // For example, a goods price of 9.9 and a price of 19.9 produce ￥9.9 and a struck-through
        // ￥19.9.
        holder.setText(R.id.tv_price, "￥" + item.getGoodsPrice());
        holder.setText(R.id.tv_original_price, "￥" + item.getPrice());
        // The original price shows only when getGoodsPrice is not equal to getPrice. Equal values
        // make it invisible, which, unlike gone, keeps its space in the row.
        holder.setVisible(R.id.tv_original_price, !item.getGoodsPrice().equals(item.getPrice()));
        // String.valueOf makes sure the play count reaches setText as text, not as a resource id.
        holder.setText(R.id.tv_look_num, String.valueOf(item.getPlayNum()));
        TextView tv_original_price = holder.getView(R.id.tv_original_price);
        // The strike-through bit is ORed into the existing flags, so binding a recycled holder
        // again keeps the other flags and does not toggle the bit off.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 绑定标题_图片
     */
    private void bindTitleAndCover(BaseViewHolder holder, Article item) {
        holder.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getArticleTitle()));
        holder.setText(R.id.tv_title, item.getArticleTitle());
        ImageView image = holder.getView(R.id.iv_cover);
        ImageLoader.load(item.getCover(), image);
    }

    private void bindPhotoNews(BaseViewHolder holder, Article item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The count comes from the photo list size; three photos give "3图". The time line joins
        // the publisher name and the create time with five spaces.
        holder.setText(R.id.tv_num, item.getPhoto().size() + "图");
        holder.setText(R.id.tv_time, item.getPublishName() + "     " + item.getCreateTime());
        // This branches on the article's own code, which matches the view type that routed the row
        // here.
        switch (item.getItemType()) {
            case 1009:
                if (item.getCovers().size() != 0) {
                    // This id comes from the picture library's resources, so item_atlas_one_photo
                    // must use that id. With no covers, the image is cleared.
                    ImageLoader.load(item.getCovers().get(0), holder.getView(com.luck.picture.lib.R.id.iv_photo));
                } else {
                    ImageLoader.loadResource(0, holder.getView(com.luck.picture.lib.R.id.iv_photo));
                }
                break;
            case 1010:
                // Row 1010 shows all covers as a read-only photo grid.
                setupPhotoList(holder.getView(R.id.rv_photo), item.getCovers(), holder);
                break;
        }
    }

    private void bindStatusNews(BaseViewHolder holder, Article item) {
        // getState is used as a drawable resource id for the status icon, here and in the other
        // status helpers.
        holder.setImageResource(R.id.iv_status, item.getState());
        holder.setText(R.id.tv_title, item.getArticleTitle());
        // Without a publisher name, the creation time moves into the name slot and tv_time is
        // cleared.
        if (TextUtils.isEmpty(item.getPublishName())) {
            holder.setText(R.id.tv_name, item.getCreateTime());
            holder.setText(R.id.tv_time, "");
        } else {
            holder.setText(R.id.tv_name, item.getPublishName());
            holder.setText(R.id.tv_time, item.getCreateTime());
        }
        ImageView image = holder.getView(R.id.iv_cover);
        ImageLoader.load(item.getCover(), image);
    }

    private void bindLinkNews(BaseViewHolder holder, Article item) {
        holder.setText(R.id.tv_title, item.getArticleTitle());
        // The four link codes share this helper. When the cover URL is empty, iv_cover is never
        // touched.
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageView image = holder.getView(R.id.iv_cover);
            ImageLoader.load(item.getCover(), image);
        }
    }

    private void bindReadableNews(BaseViewHolder holder, Article item) {
        holder.addOnClickListener(R.id.iv_read);
        // The read button is hidden when the adapter was built with hideReadButton. Its clicks
        // reach the item child click listener.
        holder.setGone(R.id.iv_read, !hideReadButton);
        // Rows 982 and 986 differ only in layout. Both bind status, name, title, time and cover.
        holder.setImageResource(R.id.iv_status, item.getState());
        holder.setText(R.id.tv_name, item.getPublishName());
        holder.setText(R.id.tv_title, item.getArticleTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        ImageView image = holder.getView(R.id.iv_cover);
        ImageLoader.load(item.getCover(), image);
    }

    /**
     * Text row 980 binds the same fields as bindReadableNews except the cover.
     */
    private void bindReadableTextNews(BaseViewHolder holder, Article item) {
        holder.addOnClickListener(R.id.iv_read);
        holder.setGone(R.id.iv_read, !hideReadButton);
        holder.setText(R.id.tv_name, item.getPublishName());
        holder.setText(R.id.tv_title, item.getArticleTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setImageResource(R.id.iv_status, item.getState());
    }

    private void bindReadablePhotosNews(BaseViewHolder holder, Article item) {
        holder.addOnClickListener(R.id.iv_read);
        holder.setGone(R.id.iv_read, !hideReadButton);
        holder.setText(R.id.tv_name, item.getPublishName());
        holder.setText(R.id.tv_title, item.getArticleTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // Row 993 replaces the single cover with the same photo grid that row 1010 uses.
        setupPhotoList(holder.getView(R.id.rv_photo), item.getCovers(), holder);
        holder.setImageResource(R.id.iv_status, item.getState());

    }

    /**
     * Video codes 994, 996 and 997 bind the same fields as readable rows but register no read
     * button.
     */
    private void bindVideoNews(BaseViewHolder holder, Article item) {
        holder.setImageResource(R.id.iv_status, item.getState());
        holder.setText(R.id.tv_name, item.getPublishName());
        holder.setText(R.id.tv_title, item.getArticleTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        ImageView image = holder.getView(R.id.iv_cover);
        ImageLoader.load(item.getCover(), image);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPhotoList(RecyclerView rv_photo, List<String> covers, BaseViewHolder holder) {
        // A new PhotoAdapter is built on every bind, so a recycled row shows only the current
        // article's covers.
        PhotoAdapter photoAdapter = new PhotoAdapter(covers);
        photoAdapter.setReadOnly(true);
        photoAdapter.setMaxCount(6);
        photoAdapter.setupRecyclerView(rv_photo.getContext(), rv_photo, 0.75);
        // With no item click listener, photo taps reach the row only through the touch forwarding
        // below.
        photoAdapter.setOnItemClickListener(null);
        photoAdapter.setReadOnly(true);
        // forward touches on the photo list to the item so the whole item stays clickable
        rv_photo.setOnTouchListener((View v, MotionEvent event) -> {
            holder.itemView.onTouchEvent(event);
            // Returning false lets the photo list handle the same event as well as the outer row.
            return false;
        });
    }

    private void bindSpecialArea(BaseViewHolder holder, Article item) {
        holder.setText(R.id.tv_title, item.getArticleTitle());
        // An empty cover hides iv_cover; otherwise the cover is shown and loaded.
        if (TextUtils.isEmpty(item.getCover())) {
            holder.setGone(R.id.iv_cover, false);
        } else {
            holder.setGone(R.id.iv_cover, true);
            ImageLoader.load(item.getCover(), holder.getView(R.id.iv_cover));
        }
        ImageLoader.load(item.getCover(), holder.getView(R.id.iv_cover));
        RecyclerView rv_special_news = holder.getView(R.id.rv_special_news);
        // A new vertical layout manager and a new nested adapter are set on each bind, so the zone
        // list always shows this item's getZoneArticleList.
        rv_special_news.setLayoutManager(new LinearLayoutManager(rv_special_news.getContext()));
        // Zone articles are listed by a nested NewsAdapter with read buttons. It uses the outer
        // item click listener, so the position given is the one in the zone list.
        BaseQuickAdapter<Article, BaseViewHolder> adapter = new NewsAdapter(item.getZoneArticleList(), false);
        // The outer listener is read at bind time, so it must be set before rows bind, or the zone
        // rows get null.
        adapter.setOnItemClickListener(getOnItemClickListener());
        rv_special_news.setAdapter(adapter);

        // The divider line shows under every item but the last of this adapter.
        holder.setGone(R.id.line, !(item.getItemType() == 998
                && holder.getLayoutPosition() == getItemCount() - 1));
    }

    private void bindRecommendUsers(BaseViewHolder holder, Article item) {
        holder.setText(R.id.tv_title, item.getArticleTitle());
        // Taps on tv_look_more_user reach this adapter's item child click listener with the outer
        // row's position.
        holder.addOnClickListener(R.id.tv_look_more_user);
        RecyclerView rv_users = holder.getView(R.id.rv_users);
        // The user list's child clicks go to the outer child click listener, which is also read at
        // bind time and so must be set first.
        BaseQuickAdapter<RankUser, BaseViewHolder> adapter = new RecommendUserAdapter(true, R.layout.item_recommend_user);
        adapter.setNewData(item.getRecommendList());
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        // Recommended users scroll horizontally in a single row.
        rv_users.setLayoutManager(new LinearLayoutManager(rv_users.getContext(), RecyclerView.HORIZONTAL, false));
        rv_users.setAdapter(adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        // The view type comes from Article.getItemType. Every code registered in the constructor
        // has a case here; a code without one leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 980:
                bindReadableTextNews(helper, item);
                break;
            case 982:
            case 986:
                bindReadableNews(helper, item);
                break;
            case 999:
            case 9991:
            case 9992:
            case 9993:
                bindLinkNews(helper, item);
                break;
            case 995:
                bindRecommendUsers(helper, item);
                break;
            case 998:
                bindSpecialArea(helper, item);
                break;
            case 666:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
                bindStatusNews(helper, item);
                break;
            case 1009:
            case 1010:
                bindPhotoNews(helper, item);
                break;
            case 1011:
                bindGoods(helper, item);
                break;
            case 1012:
                bindTitleAndCover(helper, item);
                break;
            case 1013:
                bindTitleGoneAndCover(helper, item);
                break;
            case 1014:
                bindCoverImage(helper, item);
                break;
            case 994:
            case 996:
            case 997:
                bindVideoNews(helper, item);
                break;
            case 993:
                bindReadablePhotosNews(helper, item);
                break;
        }
    }
}
