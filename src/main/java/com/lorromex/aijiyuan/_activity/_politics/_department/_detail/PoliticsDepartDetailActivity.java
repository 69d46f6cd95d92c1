/*
 * Shows one question with its reply as plain text. initData shows the loading indicator and reads
 * the "depId" extra, refreshData passes that id to PoliticsDetailPresenter, and the presenter
 * answers with showDetail or showError, each of which hides the indicator again. showDetail fills
 * the asker section and then either fills or hides every reply view.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;
import com.veldazo.library.widget.RoundImageView;

import java.util.List;

import util.ImageLoader;

public class PoliticsDepartDetailActivity extends BaseActivity<PoliticsDetailPresenter> implements PoliticsDetailView {

  @BindView(R.id.iv_avatar)
  RoundImageView ivAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_ask)
  TextView tvAsk;
  @BindView(R.id.rv_photo)
  RecyclerView rvPhoto;
  @BindView(R.id.iv_avatar_an)
  RoundImageView ivAvatarAn;
  @BindView(R.id.tv_name_an)
  TextView tvNameAn;
  @BindView(R.id.tv_time_an)
  TextView tvTimeAn;
  @BindView(R.id.tv_ask_an)
  TextView tvAskAn;
  @BindView(R.id.tv_answer)
  TextView tvAnswer;
  @BindView(R.id.line2)
  View line2;

  /**
   * Set only in initData from the launching intent; it is null when the intent has no "depId"
   * extra, and is passed to the presenter as is.
   */
  private String depId;

  /**
   * Builds a fresh PhotoAdapter over the image URLs and lets it attach itself to the given
   * RecyclerView, using that view's own context.
   */
  private void setupPhotos(List<String> img, RecyclerView rvImage) {
    PhotoAdapter adapter = new PhotoAdapter(img);
    adapter.attachToRecyclerView(rvImage.getContext(), rvImage);
  }

  /**
   * Puts the id under the "depId" extra key and adds FLAG_ACTIVITY_NEW_TASK so that a context
   * which is not an activity can still start the screen.
   */
  public static void start(Context context, String depId) {
    Intent starter = new Intent(context, PoliticsDetailActivity.class);
    starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    starter.putExtra("depId", depId);
    context.startActivity(starter);
  }

  @Override
  public void initView() {
    presenter = new PoliticsDetailPresenter();
  }

  @Override
  public void refreshData() {
    presenter.loadDetail(depId);
  }

  @Override
  public void showDetail(PoliticsDetailBean detail) {
    tvAsk.setText(detail.getAsk().getComment());
    tvName.setText(detail.getAsk().getField());
    tvTime.setText(detail.getAsk().getPushTime());
    ImageLoader.loadAvatar(detail.getAsk().getHeadPath(), ivAvatar);

    setupPhotos(detail.getAsk().getImg(), rvPhoto);

    // A non-null reply field, which is the replier's name shown in tvNameAn, decides whether the
    // reply section is shown at all.
    if (detail.getReply().getField() != null) {

      tvAskAn.setText(detail.getReply().getReplayContent());

      tvNameAn.setText(detail.getReply().getField());
      tvTimeAn.setText(detail.getReply().getReplayDate());
      ImageLoader.loadAvatar(detail.getReply().getHeadPath(), ivAvatarAn);

    } else {
      tvAnswer.setVisibility(View.GONE);
      tvAskAn.setVisibility(View.GONE);
      tvNameAn.setVisibility(View.GONE);
      tvTimeAn.setVisibility(View.GONE);
      ivAvatarAn.setVisibility(View.GONE);
      line2.setVisibility(View.GONE);
    }

    // The indicator is hidden only after both sections are filled; showError hides it the same way
    // on failure.
    hideLoading();
  }

  @Override
  public void showError(int code, String msg) {
    hideLoading();
    showToast(msg);
  }

  @Override
  public void initData(Bundle bundle) {
    showLoading();
    depId = getIntent().getStringExtra("depId");

    initTitle("问政详情");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_depart_detail;
  }
}
