/*
 * Receives CommentPresenter's results: the posted response with its echoed type, a loaded comment
 * list, or an error code and message.
 */
package comment;

import java.util.List;

import ui.BaseView;

import com.veldazo.library.httpapi.bean.ResponseBean;

public interface CommentView extends BaseView {

    void onCommentPosted(ResponseBean responseBean, int type);

    void onPublishError(int code, String message);

    void onCommentsLoaded(List<Comment> comments);

    void onLoadError(int code, String message);
}
