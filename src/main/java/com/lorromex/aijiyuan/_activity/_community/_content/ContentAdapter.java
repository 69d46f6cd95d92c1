/*
 * Binds each community post into a list row: author, time, location, text, collect and comment
 * counts, an image grid, an optional video player and a status badge. Taps on the collect and
 * share views go to the item-child click listener. Touches on the image grid are passed on to the
 * row so the row still reacts to them.
 */
package com.lorromex.aijiyuan._activity._community._content;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._witget.RoundAvatarImageView;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;

import util.ImageLoader;
import util.ScreenUtils;

public class ContentAdapter extends BaseQuickAdapter<CommunityContent, BaseViewHolder> {

    public ContentAdapter() {
        super(R.layout.item_has_content);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, CommunityContent item) {
        // Both the vType and the avatar image are set on the same iv_cover view.
        RoundAvatarImageView imageView = helper.getView(R.id.iv_cover);
        imageView.setvType(item.getvType());
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_location, item.getAddress());
        // setVisible hides with INVISIBLE, so an empty address keeps its space, whereas the
        // setGone calls below collapse the view entirely.
        helper.setVisible(R.id.tv_location, !TextUtils.isEmpty(item.getAddress()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_collect, String.valueOf(item.getCollectionNum()));
        // Checked only when isCollection is exactly 1; any other value shows unchecked.
        helper.setChecked(R.id.tv_collect, item.getIsCollection() == 1);
        helper.setText(R.id.tv_comment, String.valueOf(item.getCommentNum()));
        // The @ line is shown only when the user name is non-empty; its text is set either way.
        helper.setGone(R.id.tv_aite, !TextUtils.isEmpty(item.getUserName()));
        helper.setText(R.id.tv_aite, "@" + item.getUserName());
        // Registered child ids reach the host's OnItemChildClickListener, where ContentFragment
        // handles tv_collect and tv_share.
        helper.addOnClickListener(R.id.tv_collect);
        helper.setGone(R.id.tv_top, item.getIsTop());
        helper.addOnClickListener(R.id.tv_share);
        // 图片
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new PhotoAdapter is built on every bind, so each bind attaches a grid made from this
        // item's image list.
        PhotoAdapter photoAdapter = new PhotoAdapter(item.getImgs());
        photoAdapter.setPreviewMode(true);
        photoAdapter.setMaxCount(6);
        // Exactly one image gets the fixed ratio 0.5625; zero or several images use the plain
        // attach.
        if (item.getImgs().size() == 1) {
            photoAdapter.attachWithRatio(recyclerView.getContext(), recyclerView, 0.5625);
        } else {
            photoAdapter.attach(recyclerView.getContext(), recyclerView);
        }
        photoAdapter.setOnItemClickListener(null);
        // Each bind replaces the touch listener, so a recycled grid forwards touches to its
        // current row.
        recyclerView.setOnTouchListener((v, event) -> forwardTouchEvent(helper, v, event));
        // 视频
        CommunityContent.VideoInfo videoInfo = item.getVideoObj();
        FrameLayout frameLayout = helper.getView(R.id.frameLayout);
        // The player is shown only when a video object exists and its poster URL is non-empty; the
        // video URL itself is not checked.
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getImgUrl())) {
            frameLayout.setVisibility(View.VISIBLE);
            JzvdStd jzvdStd = helper.getView(R.id.jzvdStd);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            // The height is 0.60 of the screen width less 24dp. For example, on a 1080px screen
            // where 24dp is 72px, the height is (1080 - 72) * 0.60 = 604.8, truncated to 604.
            layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24.0F)) * 0.60);
            frameLayout.setLayoutParams(layoutParams);
            jzvdStd.setUp(videoInfo.getVideoUrl(), "", Jzvd.SCREEN_NORMAL);
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(videoInfo.getImgUrl(), jzvdStd.posterImageView);
        } else {
            // Hidden with GONE so rows without video take no space, including recycled rows that
            // showed a video before.
            frameLayout.setVisibility(View.GONE);
        }
        // 是否精选
        if (item.getIsGood()) {
            // Featured posts always show the badge. Otherwise the badge depends on whether a
            // relation id is set, and for related posts isUse picks between two drawables.
            helper.setGone(R.id.iv_status, true);
            ImageLoader.loadResource(R.drawable.content_ycl_new, helper.getView(R.id.iv_status));
        } else {
            // 是否有关联信息
            if (TextUtils.isEmpty(item.getRelationId())) {
                // 无关联信息
                helper.setGone(R.id.iv_status, false);
                // Loads resource 0 onto the hidden badge in place of a drawable.
                ImageLoader.loadResource(0, helper.getView(R.id.iv_status));
            } else {
                // 有关联
                helper.setGone(R.id.iv_status, true);
                if (item.getIsUse()) {
                    ImageLoader.loadResource(R.drawable.content_ycy, helper.getView(R.id.iv_status));
                } else {
                    ImageLoader.loadResource(R.drawable.content_yzj, helper.getView(R.id.iv_status));
                }
            }
        }
    }

    /**
     * Feeds each touch to the whole row's onTouchEvent, then returns false so the image list still
     * handles the event itself.
     */
    private static boolean forwardTouchEvent(BaseViewHolder helper, View v, MotionEvent event) {
        helper.itemView.onTouchEvent(event);
        return false;
    }

}
