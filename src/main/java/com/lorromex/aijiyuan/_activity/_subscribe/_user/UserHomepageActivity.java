/*
 * Shows one user's homepage: cover, avatar, profile lines, counts, follow button and a pager of
 * their published content by category. The user id comes from the "userID" extra set by start.
 * initData hides the menu and follow buttons when that id matches the signed-in person id, builds
 * the category strip and shows a compact toolbar header while the app bar is collapsed.
 * refreshData asks the presenter for the profile, and showUserInfo fills both header copies and
 * rebuilds the pages. Follow, block and cover-upload actions go through the presenter; follow and
 * block callbacks flip the cached userDetail locally, while onOperationSuccess reloads the
 * profile.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._atlas._type.AtlasTypeFragment;
import com.lorromex.aijiyuan._activity._community._content.ContentFragment;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.NewsFragment;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._video._all.ShortVideoFragment;
import com.lorromex.aijiyuan._witget.RoundAvatarImageView;
import com.lorromex.hangkonggang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import com.lorromex.aijiyuan._activity._subscribe._user.AppBarState;
import log.Logger;
import homepage.PlateCategory;
import homepage.UserHomepageInfo;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepagePresenter;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageView;
import ui.FragmentListAdapter;
import util.ImageLoader;
import picture.PictureHelper;

import java.util.ArrayList;
import java.util.List;
import com.luck.picture.lib.config.PictureConfig;

public class UserHomepageActivity extends BaseActivity<UserHomepagePresenter>
        implements UserHomepageView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.iv_backGround)
    AppCompatImageView ivBackGround;
    @BindView(R.id.iv_avatar)
    RoundAvatarImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ctv_focus)
    CheckedTextView ctvFocus;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_menu)
    AppCompatImageView ivMenu;
    @BindView(R.id.iv_avatar_toolbar)
    RoundAvatarImageView ivAvatarToolbar;
    @BindView(R.id.tv_name_toolbar)
    TextView tvNameToolbar;
    @BindView(R.id.ctv_focus_toolbar)
    CheckedTextView ctvFocusToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Last profile from showUserInfo; null until the first load, which is why the menu, avatar
     * preview and toggle callbacks check it.
     */
    private UserHomepageInfo userDetail;
    private PlateCategoryAdapter categoryAdapter;
    /**
     * Built once by showMoreMenu and reused for later openings.
     */
    private AlertDialog menuDialog;


    /**
     * Read from the intent in initData and used for every presenter call and ownership check;
     * equals is called on it directly.
     */
    private String userId;

    /**
     * Kept so showUserInfo can set the span count to the number of categories.
     */
    GridLayoutManager categoryLayoutManager;

    private void setupCategoryList(){
        // 4 is only the starting span count; showUserInfo replaces it once categories arrive.
        categoryLayoutManager = new GridLayoutManager(this, 4);
        rvCategory.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new PlateCategoryAdapter();
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);
    }

    /**
     * Assigned when the dialog is built; its label is refreshed each time the menu opens.
     */
    TextView blackMenuText = null;
    private void showMoreMenu(){
        if(menuDialog == null){
            menuDialog = new AlertDialog.Builder(this, R.style.MatchParentDialog).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_homepage_menu, null, false);
            blackMenuText = view.findViewById(R.id.tv_black);
            blackMenuText.setOnClickListener(this);

            // The menu dialog sits at the bottom of the window and uses the MatchParentDialog
            // style.
            menuDialog.getWindow().setGravity(Gravity.BOTTOM);
            menuDialog.setView(view);
        }
        if(userDetail != null){
            // The label follows the current block state, "移除黑名单" when blocked and "拉黑" otherwise;
            // before any profile loads it keeps the inflated text.
            blackMenuText.setText(userDetail.getIsBlack() ? "移除黑名单" : "拉黑");
        }
        menuDialog.show();
    }

    /**
     * 打开用户个人主页
     *
     * @param context self
     * @param userId  用户id
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UserHomepageActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userID", userId);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new UserHomepagePresenter();
    }

    @Override
    public void refreshData() {
        showLoading();
        presenter.loadUserInfo(userId);
    }

    @Override
    public void onOperationSuccess(ResponseBean responseBean) {
        // Reloads the whole profile instead of patching fields, which also rebuilds the category
        // pages.
        presenter.loadUserInfo(userId);
    }

    @Override
    public void onBlackStateChanged() {
        if (userDetail == null) {
            return;
        }
        // Flips the cached state: the boolean read is inverted and stored as 1 for newly blocked
        // or 0 for unblocked, and the message then reads the updated value.
        userDetail.setIsBlack(!userDetail.getIsBlack() ? 1 : 0);
        showMessage(userDetail.getIsBlack() ? "拉黑成功" : "移除成功");
    }

    @Override
    public void onError(int code, String msg) {
        showMessage(msg);
    }

    @Override
    public void showUserInfo(UserHomepageInfo userDetail) {
        this.userDetail = userDetail;
        ImageLoader.loadImage(userDetail.getCover(), ivBackGround);
        ImageLoader.loadAvatar(userDetail.getHeadPath(), ivAvatar);
        ivAvatar.setvType(userDetail.getvType());
        ctvFocus.setText(userDetail.isIsSub() ? "已关注" : "关注");
        // Checked is the inverse of subscribed, the same convention as AddFocusAdapter, so checked
        // shows "关注".
        ctvFocus.setChecked(!userDetail.isIsSub());
        tvName.setText(userDetail.getNickName());
        // An empty field shows the "暂无认证" placeholder; the introduction below uses the same
        // pattern with "暂无简介".
        if (userDetail.getField().equals(""))
            tvField.setText("认证：暂无认证");
        else
            tvField.setText("认证：" + userDetail.getField());
        if (userDetail.getIntroduction().equals(""))
            tvDes.setText("简介：暂无简介");
        else
            tvDes.setText("简介：" + userDetail.getIntroduction());
        // The type label is hidden entirely when the type name is empty.
        if (userDetail.getTypeName().equals("")) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(userDetail.getTypeName());
        }
        // Counts 12, 30 and 7 give "发布：12   粉丝：30   获赞：7".
        tvNum.setText("发布：" + userDetail.getArticleNum() + "   粉丝：" + userDetail.getSubNum()
                + "   获赞：" + userDetail.getPraiseNum());

        // The toolbar copies of avatar, name and follow button mirror the header, so the collapsed
        // bar shows the same user.
        ImageLoader.loadAvatar(userDetail.getHeadPath(), ivAvatarToolbar);
        ivAvatarToolbar.setvType(userDetail.getvType());
        tvNameToolbar.setText(userDetail.getNickName());
        ctvFocusToolbar.setText(userDetail.isIsSub() ? "已关注" : "关注");
        ctvFocusToolbar.setChecked(!userDetail.isIsSub());

        // 加载fragment
        List<Fragment> fragments = new ArrayList<>();
        List<PlateCategory> categories = userDetail.getReleaseList();

        // With no categories the strip and pager are left untouched.
        if(categories.size() == 0){
            // 没有发布栏目，不显示任何栏目
            return;
        }

        // One span per category keeps the strip in a single row; for example, 3 categories give 3
        // spans.
        categoryLayoutManager.setSpanCount(categories.size());
        categoryAdapter.setNewData(categories);

        // Pages are added in category order, so tab N opens page N only while every sysFlag is
        // between 1 and 5. Any other value adds an empty page.
        for (PlateCategory category : categories) {
            if (category.getSysFlag() == 1) {
                // Every page gets the viewed userId and the same second argument, 1.
                fragments.add(NewsFragment.newUserInstance(userId, 1));
            } else if (category.getSysFlag() == 2) {
                fragments.add(PoliticsDepartmentFragment.newInstanceWithOtherId(userId, 1));
            } else if (category.getSysFlag() == 3) {
                fragments.add(ShortVideoFragment.newInstanceWithOtherId(userId, 1));
            } else if (category.getSysFlag() == 4) {
                fragments.add(ContentFragment.newInstanceWithOtherId(userId, 1));
            } else if (category.getSysFlag() == 5) {
                fragments.add(AtlasTypeFragment.newInstanceByOtherId(userId, 1));
            } else {
                fragments.add(new Fragment());
            }
        }
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive offscreen, so switching tabs does not recreate them; for example,
        // 4 categories give a limit of 4.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Opens on the first page, matching PlateCategoryAdapter's default selection of 0.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onAttentionChanged() {
        if (userDetail == null) {
            return;
        }
        // Flips the cached follow state without reloading; only the two follow buttons are
        // updated.
        userDetail.setIsSub(!userDetail.isIsSub());
        ctvFocus.setText(userDetail.isIsSub() ? "已关注" : "关注");
        ctvFocus.setChecked(!userDetail.isIsSub());

        ctvFocusToolbar.setText(userDetail.isIsSub() ? "已关注" : "关注");
        ctvFocusToolbar.setChecked(!userDetail.isIsSub());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for CHOOSE_REQUEST, as opened by the cover tap, triggers an
        // upload.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            presenter.uploadCover(selectList);
        }
    }

    @Override
    @OnClick({R.id.iv_avatar, R.id.iv_backGround, R.id.ctv_focus,
            R.id.ctv_focus_toolbar, R.id.iv_right, R.id.tv_black})
    public void onClick(View view) {
        // Every listed click, even the avatar preview, requires sign-in; an empty token sends the
        // user to login instead.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(this);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (userDetail != null) {
                    List<String> privews = new ArrayList<>();
                    privews.add(userDetail.getHeadPath());
                    PictureHelper.previewImages(this, privews, 0);
                }
                break;
            case R.id.iv_backGround:
                // Only the owner can change the cover; the picked image comes back through
                // onActivityResult.
                if (userId.equals(BaseApplication.getInstance().getPersonId())) {
                    PictureHelper.openGallery(this);
                }
                break;
            case R.id.ctv_focus:
            // Both follow buttons share one toggle, and its result arrives in onAttentionChanged.
            case R.id.ctv_focus_toolbar:
                presenter.toggleAttention(userId);
                break;
            case R.id.iv_right:
                showMoreMenu();
                break;
            case R.id.tv_black:
                // The menu is dismissed first so the confirmation does not open on top of it.
                menuDialog.dismiss();
                // Blocking asks for confirmation, while unblocking, or acting before the profile
                // loads, calls toggleBlack directly. The break inside the if keeps the direct call
                // from also running.
                if(userDetail != null && !userDetail.getIsBlack()){
                    new AlertDialog.Builder(this)
                            .setTitle("确定拉黑用户？")
                            .setMessage("拉黑后此用户所发布的有料和短视频将不在您的相关列表展示 ？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    presenter.toggleBlack(userId);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                    break;
                }
                presenter.toggleBlack(userId);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The strip is rebound first, then the pager jumps without animation; onPageSelected then
        // sets the same position again.
        categoryAdapter.setSelectedPosition(position);
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_homepage;
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        categoryAdapter.setSelectedPosition(position);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        immersive = true;

        userId = getIntent().getStringExtra("userID");
        Logger.log("equals", userId.equals(BaseApplication.getInstance().getPersonId()) + userId + " " + BaseApplication.getInstance().getPersonId());
        // On one's own page the menu and both follow buttons are hidden.
        if (userId.equals(BaseApplication.getInstance().getPersonId())) {
            ivMenu.setVisibility(View.GONE);
            ctvFocus.setVisibility(View.GONE);
            ctvFocusToolbar.setVisibility(View.GONE);
        } else {
            ivMenu.setVisibility(View.VISIBLE);
            ctvFocus.setVisibility(View.VISIBLE);
            ctvFocusToolbar.setVisibility(View.VISIBLE);
        }


        // 初始化栏目列表
        setupCategoryList();

        // Toolbar header visibility follows the app bar: hidden when expanded, shown when
        // collapsed, and other states change nothing.
        appBar.addOnOffsetChangedListener(new AppBarState() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState.State state) {
                if(state == AppBarState.State.EXPANDED){
                    ivAvatarToolbar.setVisibility(View.GONE);
                    tvNameToolbar.setVisibility(View.GONE);
                    ctvFocusToolbar.setVisibility(View.GONE);
                }else if(state == AppBarState.State.COLLAPSED){
                    ivAvatarToolbar.setVisibility(View.VISIBLE);
                    tvNameToolbar.setVisibility(View.VISIBLE);
                    // On one's own page the toolbar follow button stays hidden even when the bar
                    // is collapsed.
                    if (userId.equals(BaseApplication.getInstance().getPersonId())) {
                        ctvFocusToolbar.setVisibility(View.GONE);
                    }else{
                        ctvFocusToolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
