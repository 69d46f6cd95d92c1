/*
 * Opens Umeng share boards, or shares straight to one platform, with a web page card built from
 * the caller's link, title and description. Each share method first swaps the source tag in the
 * URL. It then sets a thumbnail, either a given image URL or the app icon cropped and flattened
 * onto white by cropAndFlatten, and reports to shareListener. The font-button variant adds a board
 * button that opens a bottom dialog, whose slider saves a font size in SpUtils and posts a
 * FontSizeEvent. The context must be an Activity, since ShareAction receives it by cast.
 */
package com.lorromex.aijiyuan._utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorromex.hangkonggang.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.Serializable;

import log.Logger;
import json.JsonUtil;
import util.ImageLoader;
import utils.SpUtils;
import eventbus.EventBusHelper;

public class ShareHelper {


    /**
     * Converts the app's unbadged launcher icon to a Bitmap, and returns null if looking up the
     * app's own package throws NameNotFoundException.
     */
    private Bitmap getAppIcon(Context context) {
        Bitmap appIcon = null;
        try {
            appIcon = ImageLoader.drawableToBitmap(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                            .applicationInfo.loadUnbadgedIcon(context.getPackageManager()));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    /**
     * Copies the pixels inside a 10-pixel border on each side into a new opaque ARGB_8888 bitmap.
     * For a 100x80 icon, columns 10..89 and rows 10..69 become an 80x60 bitmap. Width and height
     * must both exceed 20, or the output size is zero or negative.
     */
    public static Bitmap cropAndFlatten(Bitmap bitmap) {
        if (bitmap == null)
            return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] dst = new int[w * h];

        int yStart = 10;
        int yEnd = h - 10;
        int xStart = 10;
        int xEnd = w - 10;
        int dstIndex = 0;

        for (int y = yStart; y < yEnd; y++) {
            for (int x = xStart; x < xEnd; x++) {
                int p = bitmap.getPixel(x, y);
                int flattened = blendPixelOnWhite(p);
                // Pixels are written row by row with no gaps, matching createBitmap's stride of
                // the new width; only the first (w-20)*(h-20) entries are read.
                dst[dstIndex++] = flattened;
            }
        }
        w = w - 20;
        h = h - 20;
        return Bitmap.createBitmap(dst, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 和白色背景混合，返回一个混合后的不透明像素值。
     */
    private static int blendPixelOnWhite(int src) {
        int a = Color.alpha(src);
        int r = Color.red(src);
        int g = Color.green(src);
        int b = Color.blue(src);

        // A fully transparent pixel (a=0) becomes white, and a fully opaque one keeps its color.
        r = blendChannel(r, a);
        g = blendChannel(g, a);
        b = blendChannel(b, a);
        return Color.rgb(r, g, b);
    }

    /**
     * 返回一个颜色通道和白色混合后的值
     *
     * @param src 原始的颜色通道值
     * @param alpha 透明通道值
     */
    private static int blendChannel(int src, int alpha) {
        // (src * alpha/255 + 255 * (255-alpha)/255)
        // --> (src * alpha)/255 + 255 - alpha)
        int v = (src * alpha) / 255 + 0xFF - alpha;
        // Example: src=200 and alpha=128 give 25600/255, which truncates to 100, plus 255-128,
        // which gives 227.
        if (v > 0xFF)
            v = 0xFF;
        return v;
    }

    //分享网页
    public void shareWebPage(Context context, String webUrl, String webTitle, String webContent) {
        // webUrl must not be null because contains is called on it; every share method repeats
        // this rewrite.
        if (webUrl.contains("cloud_source=dxrm_avtivity_from_app")) {//替换来源参数
            webUrl = webUrl.replace("cloud_source=dxrm_avtivity_from_app", "replace_sou=web_share");
        }


        UMImage image = new UMImage(context, cropAndFlatten(getAppIcon(context)));


        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(webContent);//描述

        // open() shows a board limited to the four listed platforms, and the user's pick performs
        // the share.
        new ShareAction((Activity) context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    //重载带图片的网页
    public void shareWebPageWithImage(Context context, String webUrl, String webTitle, String webContent, String image) {
        if (webUrl.contains("cloud_source=dxrm_avtivity_from_app")) {//替换来源参数
            webUrl = webUrl.replace("cloud_source=dxrm_avtivity_from_app", "replace_sou=web_share");
        }
        UMImage umImage = new UMImage(context, image);
        // An empty description falls back to the title.
        if (TextUtils.isEmpty(webContent)) {
            webContent = webTitle;
        }

        // An empty image URL falls back to the processed app icon; otherwise the URL string goes
        // to UMImage.
        if (TextUtils.isEmpty(image)) {
            umImage = new UMImage(context, cropAndFlatten(getAppIcon(context)));
        } else {
            umImage = new UMImage(context, image);
        }
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(webContent);//描述

        new ShareAction((Activity) context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }


    //分享网页至指定平台
    public void shareWebPageToPlatform(Context context, SHARE_MEDIA share_media, String webUrl, String webTitle, String webContent) {
        if (webUrl.contains("cloud_source=dxrm_avtivity_from_app")) {//替换来源参数
            webUrl = webUrl.replace("cloud_source=dxrm_avtivity_from_app", "replace_sou=web_share");
        }

        UMImage image = new UMImage(context, cropAndFlatten(getAppIcon(context)));


        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(webContent);//描述

        // share() sends straight to the given platform without a board; the font-button board's
        // clicks end here.
        new ShareAction((Activity) context)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }


    //重载指定平台分享网页
    public void shareWebPageToPlatformWithImage(Context context, SHARE_MEDIA share_media, String webUrl, String webTitle, String webContent, String image) {
        if (webUrl.contains("cloud_source=dxrm_avtivity_from_app")) {//替换来源参数
            webUrl = webUrl.replace("cloud_source=dxrm_avtivity_from_app", "replace_sou=web_share");
        }
        // The image is used as given, with no app-icon fallback when it is empty.
        UMImage umImage = new UMImage(context, image);

        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(webContent);//描述

        new ShareAction((Activity) context)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Used by every ShareAction here; its callbacks take no action.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };



    //分享网页带字号按钮的的
    AlertDialog fontDialog;

    /**
     * Routes board clicks itself: the 字号调整 button opens the font dialog, and any other platform
     * goes to shareWebPageToPlatform.
     */
    public void shareWebPageWithFontButton(Context context, String webUrl, String webTitle,
                                           String webContent) {
        //替换来源参数
        String shareUrl = webUrl.contains("cloud_source=dxrm_avtivity_from_app")
                ? webUrl.replace("cloud_source=dxrm_avtivity_from_app", "replace_sou=web_share") : webUrl;

        UMImage image = new UMImage(context, cropAndFlatten(getAppIcon(context)));

        // shareUrl is assigned once, so it stays effectively final and the anonymous listener
        // below can capture it.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(webTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(webContent);//描述

        new ShareAction((Activity) context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("字号调整", "字号调整", "font_setting_square",
                        "font_setting_square")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        Logger.logWithTag("shareWithFont", JsonUtil.toJson(snsPlatform));
                        // mKeyword matches the keyword given to addButton; the URL passed onward
                        // no longer has the source tag, so the second rewrite changes nothing.
                        if (snsPlatform.mKeyword.equals("字号调整")) {
                            showFontSizeDialog(context);
                        } else {
                            shareWebPageToPlatform(context, share_media, shareUrl, webTitle, webContent);
                        }
                    }
                })
                .setCallback(shareListener)
                .open();
    }


    //弹出字号设置对话框
    public void showFontSizeDialog(Context context) {
        // Built only on the first call and reused afterwards, so the dialog stays tied to the
        // first context it was given.
        if (fontDialog == null) {
            fontDialog = new AlertDialog.Builder(context, R.style.MatchParentDialog).create();

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_font_setting, null, false);

            TextView sampleText = view.findViewById(R.id.tv_sample);
            SeekBar seekBar = view.findViewById(R.id.seekBar);
            int fontSize = SpUtils.get("FONT_SIZE", 16).intValue();

            // Progress p maps to size 14 + 2p, so the default 16 gives progress 1, and an odd
            // saved size such as 17 rounds down to progress 1.
            seekBar.setProgress((fontSize - 14) / 2);
            sampleText.setTextSize(fontSize);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Example: progress 3 gives 20; each change is saved and broadcast at once,
                    // while the slider is still moving.
                    int fontSize = progress * 2 + 14;
                    sampleText.setTextSize(fontSize);
                    SpUtils.put("FONT_SIZE", fontSize);
                    EventBusHelper.getDefault().post(new FontSizeEvent(fontSize));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            fontDialog.getWindow().setGravity(Gravity.BOTTOM);
            fontDialog.setView(view);
        }
        fontDialog.show();
    }


    /**
     * Posted for every slider change, carrying the new size in sp as passed to setTextSize.
     */
    public static class FontSizeEvent implements Serializable {
        private int fontSize;

        public FontSizeEvent(int fontSize) {
            this.fontSize = fontSize;
        }

        public int getFontSize() {
            return fontSize;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }
    }

}
