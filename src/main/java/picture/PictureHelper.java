package picture;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import engine.PictureImageEngine;

/**
 * Opens the picture picker and its preview. Pictures come back with request code 188
 * (PictureConfig.CHOOSE_REQUEST), a single video with 868; the caller reads them with
 * PictureSelector.obtainMultipleResult. Pictures come compressed (getCompressPath), as the upload
 * expects.
 */
public final class PictureHelper {
    public static final int VIDEO_REQUEST = 868;
    // forResult(int) is not used: javac cannot resolve it without androidx.activity 1.2's
    // ActivityResultLauncher, so the form with the picker's default animations is called.
    private static final int ENTER = com.luck.picture.lib.R.anim.picture_anim_enter;
    private static final int EXIT = com.luck.picture.lib.R.anim.picture_anim_fade_in;

    private PictureHelper() {
    }

    private static PictureSelectionModel gallery(Activity activity, int mimeType) {
        return PictureSelector.create(activity).openGallery(mimeType)
                .imageEngine(PictureImageEngine.create())
                .isCamera(true)
                .isCompress(true);
    }

    /** Pictures, up to max, with the current selection checked. */
    public static void selectPictures(Activity activity, int max, List<LocalMedia> selected) {
        gallery(activity, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST, ENTER, EXIT);
    }

    public static void selectImages(Activity activity, int max, List<LocalMedia> selected) {
        selectPictures(activity, max, selected);
    }

    public static void selectPhotos(Activity activity, int max, List<LocalMedia> selected) {
        selectPictures(activity, max, selected);
    }

    /** Pictures or videos, up to max of each. */
    public static void openGallery(Activity activity, int max, List<LocalMedia> selected) {
        gallery(activity, PictureMimeType.ofAll())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .maxVideoSelectNum(max)
                .isWithVideoImage(false)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST, ENTER, EXIT);
    }

    /** One picture. */
    public static void openGallery(Activity activity) {
        gallery(activity, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST, ENTER, EXIT);
    }

    /** One picture, cropped square, e.g. for the avatar. */
    public static void choose(Activity activity) {
        gallery(activity, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .forResult(PictureConfig.CHOOSE_REQUEST, ENTER, EXIT);
    }

    /** One video, returned with request code 868. */
    public static void selectVideo(Activity activity, List<LocalMedia> selected) {
        gallery(activity, PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .maxVideoSelectNum(1)
                .selectionData(selected)
                .forResult(VIDEO_REQUEST, ENTER, EXIT);
    }

    public static void openVideoGallery(Activity activity, List<LocalMedia> selected) {
        selectVideo(activity, selected);
    }

    /** Full-screen preview from position; items are picked media or picture addresses. */
    public static void previewImages(Activity activity, List<?> items, int position) {
        List<LocalMedia> medias = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof LocalMedia) {
                medias.add((LocalMedia) item);
            } else if (item != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(item.toString());
                media.setMimeType("image/jpeg");
                medias.add(media);
            }
        }
        PictureSelector.create(activity).themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                .imageEngine(PictureImageEngine.create())
                .openExternalPreview(position, medias);
    }

    public static void previewPictures(Activity activity, List<?> items, int position) {
        previewImages(activity, items, position);
    }

    public static void previewPhotos(Activity activity, List<?> items, int position) {
        previewImages(activity, items, position);
    }

    public static void preview(Activity activity, List<?> items, int position) {
        previewImages(activity, items, position);
    }
}
