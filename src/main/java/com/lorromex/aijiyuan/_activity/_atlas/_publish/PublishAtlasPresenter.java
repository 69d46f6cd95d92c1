/*
 * Calls the API service for the publish screen and reports back through the view. loadTypes
 * fetches the atlas types for the tag list. uploadPhotos passes the chosen images to UploadHelper
 * and hands the returned strings to the view, which then calls submitAtlas to post the title, type
 * ID and per-photo remarks. The class has no fields of its own, so the state between these calls
 * lives in the activity.
 */
package com.lorromex.aijiyuan._activity._atlas._publish;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;
import java.util.List;

import bean.AtlasContainerBean;
import http.HttpObserver;
import atlas.AtlasType;
import rx.RxSchedulers;
import ui.BasePresenter;

public class PublishAtlasPresenter extends BasePresenter<PublishAtlasView>{
    public void loadTypes(){
        // The type request sends no parameters, so the map stays empty.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        AjyApplication.getApiService()
                .getPhotoTypes(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<AtlasType>>(context) {
                    @Override
                    protected void onFailure(int code, String msg) {
//                           显示异常布局
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<AtlasType> response) {
                        // getData() is read as a list of types, which the view gives to page 0.
                        view.showTypes(response.getData());
                    }
                });
    }

    public void submitAtlas(List<AtlasContainerBean> containers, List<String> paths){
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Page 0 holds the title and tag ID.
        AtlasContainerBean container = containers.get(0);
        map.put("title", container.getTitle());
        map.put("typeId", container.getTagID());   // 图集类型ID
        JsonArray photos = new JsonArray();
        // Example: three paths with pages [title, d1, d2, d3] send the remarks of d1, d2 and d3;
        // the loop relies on there being one description page per path.
        for (int i = 0; i < paths.size(); i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("fileUrl", paths.get(i));
            // If only the title page exists, because tv_next was not tapped for this selection,
            // every remark is "". Otherwise path 0 takes the remark from containers.get(1).
            photo.addProperty("remark", containers.size() == 1 ? "" : containers.get(i+1).getPhotoDes());
            photos.add(photo);
        }
        // The photo array goes into the form as a JSON string, not as nested objects.
        map.put("photo", photos.toString());
        AjyApplication.getApiService()
                .publishPhoto(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        hideLoading();
                        showMessage(msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        view.onPublishSuccess();
                    }
                });
    }

    public void uploadPhotos(List<LocalMedia> selectedMedia){
        // Failure hides the loading view here; success leaves it shown because the submit step
        // follows.
        UploadHelper.uploadImages(9, selectedMedia, new HttpObserver<HttpResult<String>>(context) {
            @Override
            protected void onFailure(int code, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            protected void onSuccess(HttpResult<String> data) {
                view.onPhotosUploaded(data.getData());
            }
        });
    }
}
