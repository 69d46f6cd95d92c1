/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds its
 * implementation at runtime. Every method is a POST and returns an RxJava 2 Observable. All but
 * the three multipart uploads are form-encoded, taking their fields from a LinkedHashMap the
 * caller fills, so the map's insertion order is the order the fields are written into the body.
 * The last group takes the whole URL on each call instead of a fixed path. Each reply is parsed
 * into ResponseBean, SingleResult<T> or HttpResult<T> by the converter on the Retrofit instance,
 * so a method's declared return type decides how its body is read.
 */
package app.network;

import com.lorromex.aijiyuan._activity._center._details.TaskDetail;
import com.lorromex.aijiyuan._activity._center._mine.CenterMineInfo;
import com.lorromex.aijiyuan._activity._community._activity._answer.AnswerData;
import com.lorromex.aijiyuan._activity._community._activity.ActivityListResult;
import com.lorromex.aijiyuan._activity._community._askbar._Details.AskBarDetailsBean;
import com.lorromex.aijiyuan._activity._community._askbar.AskBarItem;
import com.lorromex.aijiyuan._activity._community._content.CommunityContent;
import com.lorromex.aijiyuan._activity._invite._record.RecordData;
import com.lorromex.aijiyuan._activity._launcher.StartupConfig;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.lorromex.aijiyuan._activity._podcast._program.PodcastProgramInfo;
import com.lorromex.aijiyuan._activity._podcast._type.PodcastTypeInfo;
import com.lorromex.aijiyuan._activity._podcast.PodcastResponse;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDetailBean;
import com.lorromex.aijiyuan._activity._politics._tv.PoliticsTvItem;
import com.lorromex.aijiyuan._activity._shop._address._list.AddressItem;
import com.lorromex.aijiyuan._activity._shop._order.Order;
import com.lorromex.aijiyuan._activity._shop.ShopGoodsList;
import com.lorromex.aijiyuan._activity._shop.ShopData;
import com.lorromex.aijiyuan._fragment._convenient.ConvenientData;
import com.lorromex.aijiyuan._fragment._visual.VisualInfo;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import task.TaskItem;

import answerbean.AnswerResultBean;

import article.Article;

import model.AtlasInfo;

import bean.CelebrityItem;

import celebrity.CelebrityType;

import invite.InviteListResult;

import comment.Comment;

import department.DepartmentBean;

import dict.DictItem;

import fuse.FuseItem;

import goodsdetail.GoodsDetail;

import homepage.UserHomepageInfo;

import influencer.InfluencerInfo;

import community.ContentListBean;
import community.ContentReporter;

import bean.CommentBean;
import bean.ContentInfo;

import model.InviteStatus;

import io.reactivex.Observable;

import link.LinkInfo;

import live.LiveChannel;

import chatbean.ChatMessage;

import live.LiveDetail;

import scenebean.SceneMessage;

import com.lorromex.aijiyuan._fragment._visual.VisualInfo.LiveItem;

import login.LoginResult;

import page.PageInfo;

import push.PushMessage;

import music.MusicItem;

import newstype.NewsType;

import okhttp3.MultipartBody;

import organization.OrganizationInfo;

import atlas.AtlasType;

import politics.BannerBean;
import politics.PoliticsBean;

import tvdetail.TvDetailBean;

import bean.ProgramDetailBean;

import content.ContentType;
import model.PublishDetail;

import user.RankUser;

import category.CategoryBean;

import task.TaskSummary;

import centerrank.CenterRankBean;

import goods.GoodsListData;

import bean.ProgramSchedule;

import version.VersionInfo;

import model.VideoItem;
import bean.VideoType;

import videocomment.VideoComment;

import comment.CommentVolunteer;

import centerteam.CenterTeamBean;

import votebean.VoteDetailBean;
import votebean.VoteBean;

import area.SpecialAreaBean;

import java.util.LinkedHashMap;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps
 * that URL's own path, and Retrofit rejects a base URL that does not end in '/'. Nothing is sent
 * until a returned Observable is subscribed, and each subscription issues its own request, so
 * subscribing twice posts twice.
 */
public interface ApiService {

    // 常用接口

    @FormUrlEncoded
    @POST("api/common/checkVersion")
    Observable<SingleResult<VersionInfo>> checkVersion(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Retrofit turns each map entry into one form field, with the value converted to a string. A
     * null map or a null value makes the request fail rather than send an empty field, and a map
     * with no entries sends no fields at all.
     */
    @FormUrlEncoded
    @POST("api/common/convenient")
    Observable<SingleResult<ConvenientData>> getConvenientServices(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The request goes out only when the Observable is subscribed. A screen that subscribes again,
     * for example after a rotation, asks the server for a new code.
     */
    @FormUrlEncoded
    @POST("api/common/getCode")
    Observable<SingleResult<String>> getVerificationCode(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The element type is String, as in getVerificationCode, but the wrapper is HttpResult rather
     * than SingleResult. Swapping one wrapper for the other changes how the converter reads the
     * reply body.
     */
    @FormUrlEncoded
    @POST("api/common/hotWord")
    Observable<HttpResult<String>> getHotWords(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The reply is parsed as HttpResult<PageInfo>, so the menu's shape follows the PageInfo class
     * and not anything fixed here.
     */
    @FormUrlEncoded
    @POST("api/common/menu")
    Observable<HttpResult<PageInfo>> getMenu(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The permission flag is a boxed Boolean inside SingleResult, so a caller that unboxes it to a
     * primitive boolean must first handle null.
     */
    @FormUrlEncoded
    @POST("api/common/permission")
    Observable<SingleResult<Boolean>> checkPermission(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The link of a type: 0 the reporter page, 1 and 3 task pages, 2 the target of a deep link
     * (sent with url).
     */
    @FormUrlEncoded
    @POST("api/common/getLink")
    Observable<SingleResult<LinkInfo>> getLink(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @POST("api/common/upload")
    Observable<SingleResult<PublishDetail>> uploadFile(@Body MultipartBody body);

    /**
     * Posts to the same upload path as uploadFile but reads the reply as HttpResult<String>. The
     * caller chooses the parse shape by picking the method, not by any part of the body.
     */
    @POST("api/common/upload")
    Observable<HttpResult<String>> uploadFileText(@Body MultipartBody body);

    /**
     * The startup configuration arrives as a single StartupConfig inside SingleResult.
     */
    @FormUrlEncoded
    @POST("api/common/startImgNew")
    Observable<SingleResult<StartupConfig>> getStartImage(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 活动接口

    @FormUrlEncoded
    @POST("api/circle/activity/listNew")
    Observable<SingleResult<ActivityListResult>> getActivityListNew(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The questions are read as AnswerData, and getAnswerResult reads its outcome into a separate
     * AnswerResultBean. A change to one class does not affect the other reply.
     */
    @FormUrlEncoded
    @POST("api/circle/activity/questionList")
    Observable<SingleResult<AnswerData>> getActivityQuestions(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Typed only as ResponseBean, so success must be judged from that wrapper's own fields,
     * because no payload type is parsed.
     */
    @FormUrlEncoded
    @POST("api/circle/activity/submit")
    Observable<ResponseBean> submitActivity(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Votes go to their own path, which is separate from the submit path above. The two cannot be
     * swapped by changing map fields alone.
     */
    @FormUrlEncoded
    @POST("api/circle/activity/vote")
    Observable<ResponseBean> voteActivity(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The vote detail is a single VoteDetailBean, while getVoteList reads VoteBean inside
     * HttpResult. The detail and list shapes are separate classes.
     */
    @FormUrlEncoded
    @POST("api/circle/activity/voteDetailPush")
    Observable<SingleResult<VoteDetailBean>> getVoteDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The list of votes is parsed as HttpResult<VoteBean>.
     */
    @FormUrlEncoded
    @POST("api/circle/activity/voteList")
    Observable<HttpResult<VoteBean>> getVoteList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The answer outcome is parsed as SingleResult<AnswerResultBean>.
     */
    @FormUrlEncoded
    @POST("api/circle/activity/answerResult")
    Observable<SingleResult<AnswerResultBean>> getAnswerResult(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 新闻接口

    @FormUrlEncoded
    @POST("api/sub/article/addScore")
    Observable<ResponseBean> addArticleScore(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This is a plain ResponseBean call like addArticleScore above. The caller decides through the
     * map which article and which data the server receives.
     */
    @FormUrlEncoded
    @POST("api/sub/article/apply")
    Observable<ResponseBean> applyArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The author info is read as InfluencerInfo, not RankUser, even though the ranking calls below
     * return users as RankUser.
     */
    @FormUrlEncoded
    @POST("api/sub/article/authInfo")
    Observable<SingleResult<InfluencerInfo>> getArticleAuthInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posting a comment returns only ResponseBean. A caller that shows the new comment has to
     * fetch getArticleComments again to see it.
     */
    @FormUrlEncoded
    @POST("api/sub/article/comment")
    Observable<ResponseBean> commentArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Article comments and podcast comments (getPodcastComments) both parse into _news._details.CommentBean, so a
     * change to that class alters both replies.
     */
    @FormUrlEncoded
    @POST("api/sub/article/commentList")
    Observable<HttpResult<com.lorromex.aijiyuan._activity._news._details.CommentBean>> getArticleComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Deleting an article and deleting one of its comments use two separate paths. Which item is
     * removed depends on the method called, not on the map alone.
     */
    @FormUrlEncoded
    @POST("api/sub/article/delete")
    Observable<ResponseBean> deleteArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Removes a single article comment, with the comment identified by the fields the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST("api/sub/article/deleteComment")
    Observable<ResponseBean> deleteArticleComment(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The detail is parsed as NewsDetail, a different class from the Article entries returned by
     * getArticleList.
     */
    @FormUrlEncoded
    @POST("api/sub/article/detailNew")
    Observable<SingleResult<NewsDetail>> getArticleDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The list entries are Article, the same class that postArticleDynamicUrl returns. Both
     * replies follow that class.
     */
    @FormUrlEncoded
    @POST("api/sub/article/list")
    Observable<HttpResult<Article>> getArticleList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The page types are read as NewsType, while getArticleTypes reads its types as DictItem. The
     * two type lists do not share a class.
     */
    @FormUrlEncoded
    @POST("api/sub/article/pageType")
    Observable<HttpResult<NewsType>> getArticlePageTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Publishing is form-encoded, so any media must already be uploaded and referenced by field
     * values. A MultipartBody cannot be passed here.
     */
    @FormUrlEncoded
    @POST("api/sub/article/publish")
    Observable<ResponseBean> publishArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * RankUser is also the element type of getPersonArticleTypes, getBlacklist, postUserDynamicUrl
     * and postDynamicUrl, so a change to that class alters all of those replies.
     */
    @FormUrlEncoded
    @POST("api/sub/article/ranking")
    Observable<HttpResult<RankUser>> getArticleRanking(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Credits score for a share and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/sub/article/shareScore")
    Observable<ResponseBean> shareArticleScore(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns only ResponseBean. The new subscription state has to be read back from another call.
     */
    @FormUrlEncoded
    @POST("api/sub/article/subscription")
    Observable<ResponseBean> subscribeArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The type entries are parsed as DictItem inside HttpResult.
     */
    @FormUrlEncoded
    @POST("api/sub/article/typeList")
    Observable<HttpResult<DictItem>> getArticleTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Despite its name, this returns RankUser entries, the same class as getArticleRanking.
     */
    @FormUrlEncoded
    @POST("api/sub/article/typePerson")
    Observable<HttpResult<RankUser>> getPersonArticleTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The zone content is a single SpecialAreaBean inside SingleResult.
     */
    @FormUrlEncoded
    @POST("api/sub/article/zoneNewPro")
    Observable<SingleResult<SpecialAreaBean>> getZoneNews(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The merged list is parsed as FuseItem entries. That is a different class from Article, so
     * the merged and plain lists are not interchangeable.
     */
    @FormUrlEncoded
    @POST("api/sub/article/mergeListNew")
    Observable<HttpResult<FuseItem>> getMergedArticleList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns only ResponseBean, so the caller tracks the new like state itself.
     */
    @FormUrlEncoded
    @POST("api/sub/article/like")
    Observable<ResponseBean> likeArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Article collection uses its own path. Photos, info and videos each have their own collection
     * call.
     */
    @FormUrlEncoded
    @POST("api/sub/article/collection")
    Observable<ResponseBean> collectArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 图集接口

    @FormUrlEncoded
    @POST("api/photo/collection")
    Observable<ResponseBean> collectPhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Comments on photos return only ResponseBean and are listed through getPhotoComments.
     */
    @FormUrlEncoded
    @POST("api/photo/comment")
    Observable<ResponseBean> commentPhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Photo comments are parsed as comment.Comment, not as either CommentBean class used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("api/photo/commentList")
    Observable<HttpResult<Comment>> getPhotoComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Deletes a photo entry identified by the caller's fields.
     */
    @FormUrlEncoded
    @POST("api/photo/delete")
    Observable<ResponseBean> deletePhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Publishes a photo entry through form fields only, with no multipart body.
     */
    @FormUrlEncoded
    @POST("api/photo/publish")
    Observable<ResponseBean> publishPhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Photo types are read as AtlasType, while postAtlasDynamicUrl reads its entries as AtlasInfo.
     */
    @FormUrlEncoded
    @POST("api/photo/type")
    Observable<HttpResult<AtlasType>> getPhotoTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 资讯接口

    @FormUrlEncoded
    @POST("api/info/collection")
    Observable<ResponseBean> collectInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This is the info counterpart of commentPhoto and commentArticle, posting to the info path.
     */
    @FormUrlEncoded
    @POST("api/info/comment")
    Observable<ResponseBean> commentInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Uses the imported bean.CommentBean. Because that import claims the simple name, the other
     * CommentBean used for article and podcast comments has to be written fully qualified.
     */
    @FormUrlEncoded
    @POST("api/info/commentList")
    Observable<HttpResult<CommentBean>> getInfoComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Deletes an info entry. The path differs from deletePhoto and deleteArticle.
     */
    @FormUrlEncoded
    @POST("api/info/delete")
    Observable<ResponseBean> deleteInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The detail is parsed as bean.ContentInfo inside SingleResult.
     */
    @FormUrlEncoded
    @POST("api/info/detail")
    Observable<SingleResult<ContentInfo>> getInfoDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The index is a single ContentListBean object, not an HttpResult list.
     */
    @FormUrlEncoded
    @POST("api/info/index")
    Observable<SingleResult<ContentListBean>> getInfoIndex(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Publishes info through form fields only.
     */
    @FormUrlEncoded
    @POST("api/info/publish")
    Observable<ResponseBean> publishInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The reporter entries are parsed as ContentReporter.
     */
    @FormUrlEncoded
    @POST("api/info/reporterList")
    Observable<HttpResult<ContentReporter>> getReporterList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The info types are read as content.ContentType.
     */
    @FormUrlEncoded
    @POST("api/info/typeList")
    Observable<HttpResult<ContentType>> getInfoTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 直播接口

    @FormUrlEncoded
    @POST("api/live/commentList")
    Observable<HttpResult<ChatMessage>> getLiveComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The live detail is a single LiveDetail. Its comments come separately from getLiveComments as
     * ChatMessage entries.
     */
    @FormUrlEncoded
    @POST("api/live/detail")
    Observable<SingleResult<LiveDetail>> getLiveDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The entries are VisualInfo.LiveItem, the nested class imported by its simple name, while
     * getLiveListNew returns the outer VisualInfo.
     */
    @FormUrlEncoded
    @POST("api/live/list")
    Observable<HttpResult<LiveItem>> getLiveStreams(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The process entries are parsed as SceneMessage, which is separate from the chat messages of
     * getLiveComments.
     */
    @FormUrlEncoded
    @POST("api/live/process")
    Observable<HttpResult<SceneMessage>> getLiveProcess(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts a live comment and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/live/comment")
    Observable<ResponseBean> commentLive(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns the whole VisualInfo object in SingleResult, unlike getLiveStreams, which returns
     * LiveItem entries in HttpResult.
     */
    @FormUrlEncoded
    @POST("api/live/listNew")
    Observable<SingleResult<VisualInfo>> getLiveListNew(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 电台接口

    @FormUrlEncoded
    @POST("api/broadcast/list")
    Observable<HttpResult<LiveChannel>> getBroadcastList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Uses LiveChannel as getBroadcastList does, but wraps a single channel in SingleResult
     * instead of a list.
     */
    @FormUrlEncoded
    @POST("api/broadcast/getInfo")
    Observable<SingleResult<LiveChannel>> getBroadcastInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The program list comes back as one PodcastProgramInfo object.
     */
    @FormUrlEncoded
    @POST("api/broadcast/programList")
    Observable<SingleResult<PodcastProgramInfo>> getProgramList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The detail of one program is parsed as bean.ProgramDetailBean.
     */
    @FormUrlEncoded
    @POST("api/broadcast/programDetail")
    Observable<SingleResult<ProgramDetailBean>> getProgramDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 电视接口

    @FormUrlEncoded
    @POST("api/tv/list")
    Observable<HttpResult<ProgramSchedule>> getTvList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Uses ProgramSchedule as getTvList does, but for a single item in SingleResult.
     */
    @FormUrlEncoded
    @POST("api/tv/getInfo")
    Observable<SingleResult<ProgramSchedule>> getTvInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 播客接口

    @FormUrlEncoded
    @POST("api/broadcast/podcast")
    Observable<SingleResult<PodcastResponse>> getPodcasts(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts a podcast comment and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/broadcast/podcastComment")
    Observable<ResponseBean> commentPodcast(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Reads podcast comments as HttpResult of _news._details.CommentBean.
     */
    @FormUrlEncoded
    @POST("api/broadcast/podcastCommentList")
    Observable<HttpResult<com.lorromex.aijiyuan._activity._news._details.CommentBean>> getPodcastComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Deletes a podcast comment. It has its own path, separate from deleteArticleComment.
     */
    @FormUrlEncoded
    @POST("api/broadcast/podcastDeleteComment")
    Observable<ResponseBean> deletePodcastComment(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The extra podcasts come back as one PodcastTypeInfo object.
     */
    @FormUrlEncoded
    @POST("api/broadcast/podcastMore")
    Observable<SingleResult<PodcastTypeInfo>> getMorePodcasts(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 视频接口

    @FormUrlEncoded
    @POST("api/video/collection")
    Observable<ResponseBean> collectVideo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts a video comment and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/video/comment")
    Observable<ResponseBean> commentVideo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Video comments are parsed as VideoComment, a class separate from every other comment type
     * here.
     */
    @FormUrlEncoded
    @POST("api/video/commentList")
    Observable<HttpResult<VideoComment>> getVideoComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Deletes a video entry identified by the caller's fields.
     */
    @FormUrlEncoded
    @POST("api/video/delete")
    Observable<ResponseBean> deleteVideo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The music entries are parsed as MusicItem inside HttpResult.
     */
    @FormUrlEncoded
    @POST("api/video/musicList")
    Observable<HttpResult<MusicItem>> getMusicList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * VideoItem is shared with postVideoDynamicUrl, so both replies follow that class.
     */
    @FormUrlEncoded
    @POST("api/video/rank")
    Observable<HttpResult<VideoItem>> getVideoRank(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @POST("api/video/publish")
    Observable<SingleResult<String>> publishVideo(@Body MultipartBody body);

    /**
     * The video types are read as bean.VideoType.
     */
    @FormUrlEncoded
    @POST("api/video/typeList")
    Observable<HttpResult<VideoType>> getVideoTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 政务接口

    @FormUrlEncoded
    @POST("api/politics/barrage/publish")
    Observable<ResponseBean> publishBarrage(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The banner entries are parsed as politics.BannerBean.
     */
    @FormUrlEncoded
    @POST("api/politics/banner")
    Observable<HttpResult<BannerBean>> getPoliticsBanner(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The department detail is one PoliticsDetailBean inside SingleResult.
     */
    @FormUrlEncoded
    @POST("api/politics/depDetail")
    Observable<SingleResult<PoliticsDetailBean>> getDepartmentDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * One path serves both like and unlike, so the caller's fields must tell the server which
     * action is meant.
     */
    @FormUrlEncoded
    @POST("api/politics/likeOrUnLike")
    Observable<ResponseBean> likeOrUnlikePolitics(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The person list is parsed as DepartmentBean entries.
     */
    @FormUrlEncoded
    @POST("api/politics/personList")
    Observable<HttpResult<DepartmentBean>> getPoliticsPersons(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Shares its signature with publishPoliticsNew. Only the method chosen decides which of the
     * two paths the form goes to.
     */
    @FormUrlEncoded
    @POST("api/politics/publish")
    Observable<ResponseBean> publishPolitics(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts to the publishNew path with the same form-field and ResponseBean contract as
     * publishPolitics.
     */
    @FormUrlEncoded
    @POST("api/politics/publishNew")
    Observable<ResponseBean> publishPoliticsNew(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The TV detail is parsed as TvDetailBean, a different class from the PoliticsTvItem list
     * entries returned by postPoliticsTvDynamicUrl.
     */
    @FormUrlEncoded
    @POST("api/politics/tvDetail")
    Observable<SingleResult<TvDetailBean>> getPoliticsTvDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 名人接口

    @FormUrlEncoded
    @POST("api/celebrity/type")
    Observable<HttpResult<CelebrityType>> getCelebrityTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The entries are bean.CelebrityItem, and getCelebrityTypes reads its types as CelebrityType.
     */
    @FormUrlEncoded
    @POST("api/celebrity/list")
    Observable<HttpResult<CelebrityItem>> getCelebrityList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 有问必答接口

    @FormUrlEncoded
    @POST("api/ask/detail")
    Observable<SingleResult<AskBarDetailsBean>> getAskDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The ask list is parsed as AskBarItem, while getAskDetail reads AskBarDetailsBean.
     */
    @FormUrlEncoded
    @POST("api/ask/list")
    Observable<HttpResult<AskBarItem>> getAskList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Submits a question and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/ask/question")
    Observable<ResponseBean> askQuestion(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 用户接口

    @FormUrlEncoded
    @POST("api/user/checkThree")
    Observable<SingleResult<LoginResult>> checkThirdParty(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Reads the same LoginResult as checkThirdParty and getBindStatus, so a change to that class
     * alters all three replies.
     */
    @FormUrlEncoded
    @POST("api/user/loginNew")
    Observable<SingleResult<LoginResult>> login(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Sends its form fields and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/user/logOut")
    Observable<ResponseBean> logOut(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/user/deleteAccount")
    Observable<ResponseBean> deleteAccount(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The personal center comes back as one UserHomepageInfo object.
     */
    @FormUrlEncoded
    @POST("api/user/personalCenter")
    Observable<SingleResult<UserHomepageInfo>> getPersonalCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Push messages are read as PushMessage entries, and setRead and setReadAll then mark them on
     * the server.
     */
    @FormUrlEncoded
    @POST("api/user/pushMsg")
    Observable<HttpResult<PushMessage>> getPushMessages(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Registration returns only ResponseBean, with no LoginResult. Getting one needs a separate
     * call to login.
     */
    @FormUrlEncoded
    @POST("api/user/registerNew")
    Observable<ResponseBean> register(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts to the resetPasswordNew path and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/user/resetPasswordNew")
    Observable<ResponseBean> resetPassword(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Marks one message as read, identified by the caller's fields. The setReadAll path below
     * covers all of them.
     */
    @FormUrlEncoded
    @POST("api/user/setRead")
    Observable<ResponseBean> setRead(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Takes a field map like the other calls, though the server may need no entries for this
     * action.
     */
    @FormUrlEncoded
    @POST("api/user/setReadAll")
    Observable<ResponseBean> setReadAll(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Sends the changed profile fields and returns only ResponseBean, so fresh user data must be
     * fetched again.
     */
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<ResponseBean> updateUser(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/user/group/apply")
    Observable<ResponseBean> applyGroup(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The group info is parsed as OrganizationInfo.
     */
    @FormUrlEncoded
    @POST("api/user/group/info")
    Observable<SingleResult<OrganizationInfo>> getGroupInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Blocks a user through the black path. getBlacklist reads the blocked users back as RankUser
     * entries.
     */
    @FormUrlEncoded
    @POST("api/user/black")
    Observable<ResponseBean> blockUser(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Parsed as HttpResult<RankUser>.
     */
    @FormUrlEncoded
    @POST("api/user/blacklist")
    Observable<HttpResult<RankUser>> getBlacklist(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Reads the binding state into LoginResult, the same class that login returns.
     */
    @FormUrlEncoded
    @POST("api/user/bind/alreadyNew")
    Observable<SingleResult<LoginResult>> getBindStatus(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This path sits under api/feedBack, not api/user, even though it appears among the user
     * calls.
     */
    @FormUrlEncoded
    @POST("api/feedBack/publish")
    Observable<ResponseBean> publishFeedback(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 中心接口

    @FormUrlEncoded
    @POST("api/center/inviteList")
    Observable<SingleResult<InviteListResult>> getCenterInviteList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This path is under api/center and parses TaskItem entries, so it is unrelated to
     * getActivityListNew under api/circle.
     */
    @FormUrlEncoded
    @POST("api/center/activityList")
    Observable<HttpResult<TaskItem>> getActivityList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The team rank is a list of CenterRankBean, while getVolunteerRank returns one CenterTeamBean
     * object. The two ranks have different wrappers and classes.
     */
    @FormUrlEncoded
    @POST("api/center/teamRank")
    Observable<HttpResult<CenterRankBean>> getTeamRank(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Parsed as SingleResult<CenterTeamBean>.
     */
    @FormUrlEncoded
    @POST("api/center/volunteerRank")
    Observable<SingleResult<CenterTeamBean>> getVolunteerRank(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/center/join")
    Observable<ResponseBean> joinCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The joined entries are parsed as comment.CommentVolunteer.
     */
    @FormUrlEncoded
    @POST("api/center/joinList")
    Observable<HttpResult<CommentVolunteer>> getJoinList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Center detail is parsed as TaskDetail.
     */
    @FormUrlEncoded
    @POST("api/center/detail")
    Observable<SingleResult<TaskDetail>> getCenterDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/center/evaluation")
    Observable<ResponseBean> evaluateCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The center index is a single CenterMineInfo object.
     */
    @FormUrlEncoded
    @POST("api/center/index")
    Observable<SingleResult<CenterMineInfo>> getCenterIndex(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The complete, invite, back and undo calls below share this form-field and ResponseBean
     * contract and differ only in path.
     */
    @FormUrlEncoded
    @POST("api/center/complete")
    Observable<ResponseBean> completeCenterTask(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts to the invite path with the same contract.
     */
    @FormUrlEncoded
    @POST("api/center/invite")
    Observable<ResponseBean> inviteCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts to the back path with the same contract.
     */
    @FormUrlEncoded
    @POST("api/center/back")
    Observable<ResponseBean> goBackCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts to the undo path with the same contract.
     */
    @FormUrlEncoded
    @POST("api/center/undo")
    Observable<ResponseBean> undoCenterTask(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Typed as plain ResponseBean, so no payload class is parsed from the reply.
     */
    @FormUrlEncoded
    @POST("api/center/personalPublish")
    Observable<ResponseBean> getPersonalPublish(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Typed as plain ResponseBean like getPersonalPublish.
     */
    @FormUrlEncoded
    @POST("api/center/publishProcess")
    Observable<ResponseBean> getPublishProcess(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 积分接口

    @FormUrlEncoded
    @POST("api/integral/addViewNum")
    Observable<SingleResult> addViewNum(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Saving, updating and deleting addresses return only ResponseBean, so getAddressList must be
     * called again to see the result.
     */
    @FormUrlEncoded
    @POST("api/integral/saveAddressApi")
    Observable<ResponseBean> saveAddress(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The address entries are parsed as AddressItem.
     */
    @FormUrlEncoded
    @POST("api/integral/selectAddressListByPersonIdApi")
    Observable<HttpResult<AddressItem>> getAddressList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Posts the changed address fields and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/integral/updateAddressByIdApi")
    Observable<ResponseBean> updateAddress(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Deletes an address identified by the caller's fields.
     */
    @FormUrlEncoded
    @POST("api/integral/deleteAddressByIdApi")
    Observable<ResponseBean> deleteAddress(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The goods list is one ShopGoodsList object, while getThirdGoodsList reads GoodsListData. The
     * two goods sources use different classes.
     */
    @FormUrlEncoded
    @POST("api/integral/selectGoodsListApi")
    Observable<SingleResult<ShopGoodsList>> getGoodsList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Parsed as SingleResult<GoodsListData>.
     */
    @FormUrlEncoded
    @POST("api/integral/thirdGoodsList")
    Observable<SingleResult<GoodsListData>> getThirdGoodsList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * One goods item is parsed as GoodsDetail.
     */
    @FormUrlEncoded
    @POST("api/integral/selectInGoodsByIdApi")
    Observable<SingleResult<GoodsDetail>> getGoodsById(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Records a goods click and returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/integral/goodsClick")
    Observable<ResponseBean> recordGoodsClick(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Commits an order and returns only ResponseBean. Placed orders are then listed by
     * getOrderList as Order entries.
     */
    @FormUrlEncoded
    @POST("api/integral/commitOrderApi")
    Observable<ResponseBean> commitOrder(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Parsed as HttpResult<Order>.
     */
    @FormUrlEncoded
    @POST("api/integral/selectOrderListApi")
    Observable<HttpResult<Order>> getOrderList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The integral index is one ShopData object.
     */
    @FormUrlEncoded
    @POST("api/integral/index")
    Observable<SingleResult<ShopData>> getIntegralIndex(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns only ResponseBean.
     */
    @FormUrlEncoded
    @POST("api/integral/writeOff")
    Observable<ResponseBean> writeOffIntegral(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The task data comes back as one TaskSummary, not as a list of TaskItem.
     */
    @FormUrlEncoded
    @POST("api/integral/taskNew")
    Observable<SingleResult<TaskSummary>> getTaskList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The home URL is read into LinkInfo, the same class that getLink uses.
     */
    @FormUrlEncoded
    @POST("api/duiba/selectDuibaHomePageUrl")
    Observable<SingleResult<LinkInfo>> getDuibaHomeUrl(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 邀请码接口

    @FormUrlEncoded
    @POST("api/page/inviteCode")
    Observable<ResponseBean> getInviteCode(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * The invite state is parsed as model.InviteStatus.
     */
    @FormUrlEncoded
    @POST("api/page/inviteInfo")
    Observable<SingleResult<InviteStatus>> getInviteInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This path is api/page/inviteList, while getCenterInviteList uses api/center/inviteList. The
     * two differ in both path and reply class.
     */
    @FormUrlEncoded
    @POST("api/page/inviteList")
    Observable<SingleResult<RecordData>> getInviteRecords(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 搜索接口

    @FormUrlEncoded
    @POST("api/common/searchType")
    Observable<HttpResult<CategoryBean>> getSearchTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 动态链接接口

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PoliticsTvItem>> postPoliticsTvDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PoliticsBean>> postPoliticsDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Has the same signature and reply type as postDynamicUrl, so only the URL the caller passes
     * separates the two.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<RankUser>> postUserDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Entries are parsed as CommunityContent for whatever URL the caller supplies.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CommunityContent>> postContentDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * model.AtlasInfo, written out in full, is the same class as the imported AtlasInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<model.AtlasInfo>> postAtlasDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Returns Article entries like getArticleList, with the path given per call instead of fixed.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Article>> postArticleDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    // 视频接口

    @FormUrlEncoded
    @POST
    Observable<HttpResult<VideoItem>> postVideoDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Parsed as HttpResult<RankUser>, the same as postUserDynamicUrl, for any URL passed in.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<RankUser>> postDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);
}
