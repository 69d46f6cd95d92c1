/*
 * Fills one row of the politics question list from a PoliticsBean. It sets the like and dislike
 * counts and their checked state, then the department, title, time, question, a reply status line,
 * the avatar and a nested photo list. The like and dislike views are registered as child-click
 * targets. Taps on them therefore reach the owning fragment's item-child handler, not its
 * item-click handler.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;

import java.util.List;

import politics.PoliticsBean;
import util.ImageLoader;

public class PoliticsDepartAdapter extends BaseQuickAdapter<PoliticsBean, BaseViewHolder> {

    public PoliticsDepartAdapter() {
        super(R.layout.item_politics_text);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(final BaseViewHolder holder, PoliticsBean politicsBean) {
        // Appending an empty string turns the int counts into text; an int passed to setText would
        // be read as a string resource id.
        holder.setText(R.id.tv_star, politicsBean.getPariseNum() + "");
        holder.setText(R.id.tv_unstar, politicsBean.getStampNum() + "");
        holder.addOnClickListener(R.id.tv_star);
        holder.addOnClickListener(R.id.tv_unstar);
        holder.setText(R.id.tv_department, politicsBean.getField());
        holder.setText(R.id.tv_title, politicsBean.getTitle());
        holder.setText(R.id.tv_time, politicsBean.getPushTime());
        holder.setText(R.id.tv_ask, "提问：" + politicsBean.getComment());
        String strRes = "回答：您的提问已转交相关部门，请耐心等待。";
        // Only a non-null, non-empty reply switches to the replied message; otherwise the waiting
        // message stays.
        if (politicsBean.getReplayContent() != null && politicsBean.getReplayContent().length() != 0) {
            strRes = "回答：已回复，请点击查看";
        }
        holder.setText(R.id.tv_respond, strRes);
        // A nonzero flag checks the view and picks the second color; zero leaves it unchecked with
        // the first color.
        holder.setChecked(R.id.tv_star, politicsBean.getIsLike() != 0);
        holder.setTextColor(R.id.tv_star, politicsBean.getIsLike() == 0 ? Color.parseColor("#9f9f9f") : Color.parseColor("#D81E06"));
        holder.setChecked(R.id.tv_unstar, politicsBean.getIsUnlike() != 0);
        holder.setTextColor(R.id.tv_unstar, politicsBean.getIsUnlike() == 0 ? Color.parseColor("#9f9f9f") : Color.parseColor("#D81E06"));
        ImageLoader.loadAvatar(politicsBean.getHeadPath(), holder.getView(R.id.iv_avatar));
        RecyclerView rvPhotos = holder.getView(R.id.rv_photo);
        // A new PhotoAdapter is attached on every bind, so a recycled row shows the current item's
        // photos.
        initPhotos(politicsBean.getImg(), rvPhotos);
        // pass touches on the photo list through to the item so the item click still works
        rvPhotos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.itemView.onTouchEvent(event);
                // Returning false leaves the event to the photo list as well, so the list still
                // scrolls while the row sees the touch.
                return false;
            }
        });
    }

    private void initPhotos(List<String> listPhotos, RecyclerView recyclerView) {
        PhotoAdapter mPhotoAdapter = new PhotoAdapter(listPhotos);
        mPhotoAdapter.attachToRecyclerView(recyclerView.getContext(), recyclerView);
        // Photo taps do nothing on their own; the touch forwarding above lets them act as taps on
        // the row.
        mPhotoAdapter.setOnItemClickListener(null);
    }
}
