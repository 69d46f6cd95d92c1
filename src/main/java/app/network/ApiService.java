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
import com.lorromex.aijiyuan._activity._news._details.NewsComment;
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

import activity.TaskItem;

import answer.AnswerResult;

import article.Article;

import atlas.AtlasInfo;

import celebrity.CelebrityItem;

import celebritytype.CelebrityType;

import centerinvite.InviteListResult;

import comment.Comment;

import department.DepartmentBean;

import dict.DictItem;

import fuse.FuseItem;

import goods.GoodsDetail;

import homepage.UserHomepageInfo;

import influencer.InfluencerInfo;

import info.ContentListBean;
import info.ContentReporter;

import infodetail.CommentBean;
import infodetail.ContentInfo;

import invite.InviteInfo;

import io.reactivex.l_2;

import link.LinkInfo;

import live.LiveChannel;

import livecomment.LiveComment;

import livedetail.LiveDetail;

import liveprocess.LiveProcess;

import livestream.LiveItem;

import login.LoginResult;

import menu.PageInfo;

import message.PushMessage;

import music.MusicItem;

import newstype.NewsType;

import okhttp3.MultipartBody;

import organization.OrganizationInfo;

import photo.AtlasType;

import politics.PoliticsBanner;
import politics.PoliticsBean;

import politicstv.TvDetailBean;

import program.ProgramDetail;

import publish.ContentType;
import publish.PublishDetail;

import rank.RankUser;

import search.CategoryBean;

import task.TaskSummary;

import team.TeamRankItem;

import thirdgoods.ThirdGoodsItem;

import tv.ProgramSchedule;

import version.VersionInfo;

import video.VideoItem;
import video.VideoType;

import videocomment.VideoComment;

import volunteer.CommentVolunteer;

import volunteerrank.VolunteerRankItem;

import vote.VoteDetail;
import vote.VoteItem;

import zone.ZoneNews;

import java.util.LinkedHashMap;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    // 常用接口

    @FormUrlEncoded
    @POST("api/common/checkVersion")
    l_2<SingleResult<VersionInfo>> checkVersion(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/common/convenient")
    l_2<SingleResult<ConvenientData>> getConvenientServices(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/common/getCode")
    l_2<SingleResult<String>> getVerificationCode(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/common/hotWord")
    l_2<HttpResult<String>> getHotWords(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/common/menu")
    l_2<HttpResult<PageInfo>> getMenu(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/common/permission")
    l_2<SingleResult<Boolean>> checkPermission(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @POST("api/common/upload")
    l_2<SingleResult<PublishDetail>> uploadFile(@Body MultipartBody body);

    /**
     * This uses the same endpoint as uploadFile; only the parsed reply differs. A reply is parsed
     * once, into the type of whichever method sent the request, so choose the method by the shape
     * the caller reads.
     */
    @POST("api/common/upload")
    l_2<HttpResult<String>> uploadFileText(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("api/common/startImgNew")
    l_2<SingleResult<StartupConfig>> getStartImage(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 活动接口

    @FormUrlEncoded
    @POST("api/circle/activity/listNew")
    l_2<SingleResult<ActivityListResult>> getActivityListNew(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/circle/activity/questionList")
    l_2<SingleResult<AnswerData>> getActivityQuestions(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/circle/activity/submit")
    l_2<ResponseBean> submitActivity(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/circle/activity/vote")
    l_2<ResponseBean> voteActivity(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/circle/activity/voteDetailPush")
    l_2<SingleResult<VoteDetail>> getVoteDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/circle/activity/voteList")
    l_2<HttpResult<VoteItem>> getVoteList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/circle/activity/answerResult")
    l_2<SingleResult<AnswerResult>> getAnswerResult(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 新闻接口

    @FormUrlEncoded
    @POST("api/sub/article/addScore")
    l_2<ResponseBean> addArticleScore(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/apply")
    l_2<ResponseBean> applyArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/authInfo")
    l_2<SingleResult<InfluencerInfo>> getArticleAuthInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/comment")
    l_2<ResponseBean> commentArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * Article comments and podcast comments (getPodcastComments) both parse into NewsComment, so a
     * change to that class alters both replies.
     */
    @FormUrlEncoded
    @POST("api/sub/article/commentList")
    l_2<HttpResult<NewsComment>> getArticleComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/delete")
    l_2<ResponseBean> deleteArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/deleteComment")
    l_2<ResponseBean> deleteArticleComment(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/detailNew")
    l_2<SingleResult<NewsDetail>> getArticleDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/list")
    l_2<HttpResult<Article>> getArticleList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/pageType")
    l_2<HttpResult<NewsType>> getArticlePageTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/publish")
    l_2<ResponseBean> publishArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * RankUser is also the reply item of getPersonArticleTypes, getBlacklist, postUserDynamicUrl
     * and postDynamicUrl. Changing its fields changes how all five replies are parsed.
     */
    @FormUrlEncoded
    @POST("api/sub/article/ranking")
    l_2<HttpResult<RankUser>> getArticleRanking(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/shareScore")
    l_2<ResponseBean> shareArticleScore(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/subscription")
    l_2<ResponseBean> subscribeArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/typeList")
    l_2<HttpResult<DictItem>> getArticleTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/typePerson")
    l_2<HttpResult<RankUser>> getPersonArticleTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/zoneNewPro")
    l_2<SingleResult<ZoneNews>> getZoneNews(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/mergeListNew")
    l_2<HttpResult<FuseItem>> getMergedArticleList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/like")
    l_2<ResponseBean> likeArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/sub/article/collection")
    l_2<ResponseBean> collectArticle(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 图集接口

    @FormUrlEncoded
    @POST("api/photo/collection")
    l_2<ResponseBean> collectPhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/photo/comment")
    l_2<ResponseBean> commentPhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/photo/commentList")
    l_2<HttpResult<Comment>> getPhotoComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/photo/delete")
    l_2<ResponseBean> deletePhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/photo/publish")
    l_2<ResponseBean> publishPhoto(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/photo/type")
    l_2<HttpResult<AtlasType>> getPhotoTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 资讯接口

    @FormUrlEncoded
    @POST("api/info/collection")
    l_2<ResponseBean> collectInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/comment")
    l_2<ResponseBean> commentInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/commentList")
    l_2<HttpResult<CommentBean>> getInfoComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/delete")
    l_2<ResponseBean> deleteInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/detail")
    l_2<SingleResult<ContentInfo>> getInfoDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/index")
    l_2<SingleResult<ContentListBean>> getInfoIndex(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/publish")
    l_2<ResponseBean> publishInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/reporterList")
    l_2<HttpResult<ContentReporter>> getReporterList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/info/typeList")
    l_2<HttpResult<ContentType>> getInfoTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 直播接口

    @FormUrlEncoded
    @POST("api/live/commentList")
    l_2<HttpResult<LiveComment>> getLiveComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/live/detail")
    l_2<SingleResult<LiveDetail>> getLiveDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/live/list")
    l_2<HttpResult<LiveItem>> getLiveStreams(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/live/process")
    l_2<HttpResult<LiveProcess>> getLiveProcess(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/live/comment")
    l_2<ResponseBean> commentLive(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/live/listNew")
    l_2<SingleResult<VisualInfo>> getLiveListNew(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 电台接口

    @FormUrlEncoded
    @POST("api/broadcast/list")
    l_2<HttpResult<LiveChannel>> getBroadcastList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This parses into LiveChannel, the same type getBroadcastList uses, so a change to that class
     * affects both calls.
     */
    @FormUrlEncoded
    @POST("api/broadcast/getInfo")
    l_2<SingleResult<LiveChannel>> getBroadcastInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/broadcast/programList")
    l_2<SingleResult<PodcastProgramInfo>> getProgramList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/broadcast/programDetail")
    l_2<SingleResult<ProgramDetail>> getProgramDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 电视接口

    @FormUrlEncoded
    @POST("api/tv/list")
    l_2<HttpResult<ProgramSchedule>> getTvList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This parses into ProgramSchedule, the same type getTvList uses, so a change to that class
     * affects both calls.
     */
    @FormUrlEncoded
    @POST("api/tv/getInfo")
    l_2<SingleResult<ProgramSchedule>> getTvInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 播客接口

    @FormUrlEncoded
    @POST("api/broadcast/podcast")
    l_2<SingleResult<PodcastResponse>> getPodcasts(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/broadcast/podcastComment")
    l_2<ResponseBean> commentPodcast(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/broadcast/podcastCommentList")
    l_2<HttpResult<NewsComment>> getPodcastComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/broadcast/podcastDeleteComment")
    l_2<ResponseBean> deletePodcastComment(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/broadcast/podcastMore")
    l_2<SingleResult<PodcastTypeInfo>> getMorePodcasts(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 视频接口

    @FormUrlEncoded
    @POST("api/video/collection")
    l_2<ResponseBean> collectVideo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/video/comment")
    l_2<ResponseBean> commentVideo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/video/commentList")
    l_2<HttpResult<VideoComment>> getVideoComments(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/video/delete")
    l_2<ResponseBean> deleteVideo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/video/musicList")
    l_2<HttpResult<MusicItem>> getMusicList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * VideoItem is shared with postDynamicUrl1, so both replies follow that class.
     */
    @FormUrlEncoded
    @POST("api/video/rank")
    l_2<HttpResult<VideoItem>> getVideoRank(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This sends a MultipartBody like uploadFile, so the same rules apply: the body's own content
     * type is used, and text fields travel as parts. Every other publish call here is a form post.
     */
    @POST("api/video/publish")
    l_2<SingleResult<String>> publishVideo(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("api/video/typeList")
    l_2<HttpResult<VideoType>> getVideoTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 政务接口

    @FormUrlEncoded
    @POST("api/politics/barrage/publish")
    l_2<ResponseBean> publishBarrage(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/politics/banner")
    l_2<HttpResult<PoliticsBanner>> getPoliticsBanner(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/politics/depDetail")
    l_2<SingleResult<PoliticsDetailBean>> getDepartmentDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/politics/likeOrUnLike")
    l_2<ResponseBean> likeOrUnlikePolitics(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/politics/personList")
    l_2<HttpResult<DepartmentBean>> getPoliticsPersons(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/politics/publish")
    l_2<ResponseBean> publishPolitics(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This has the same form-in, ResponseBean-out shape as publishPolitics; only the path decides
     * which endpoint the server receives.
     */
    @FormUrlEncoded
    @POST("api/politics/publishNew")
    l_2<ResponseBean> publishPoliticsNew(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/politics/tvDetail")
    l_2<SingleResult<TvDetailBean>> getPoliticsTvDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 名人接口

    @FormUrlEncoded
    @POST("api/celebrity/type")
    l_2<HttpResult<CelebrityType>> getCelebrityTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/celebrity/list")
    l_2<HttpResult<CelebrityItem>> getCelebrityList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 有问必答接口

    @FormUrlEncoded
    @POST("api/ask/detail")
    l_2<SingleResult<AskBarDetailsBean>> getAskDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/ask/list")
    l_2<HttpResult<AskBarItem>> getAskList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/ask/question")
    l_2<ResponseBean> askQuestion(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 用户接口

    @FormUrlEncoded
    @POST("api/user/checkThree")
    l_2<SingleResult<LoginResult>> checkThirdParty(@FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * login, checkThirdParty and getBindStatus all parse into LoginResult, so that class has to
     * stay compatible with all three replies.
     */
    @FormUrlEncoded
    @POST("api/user/loginNew")
    l_2<SingleResult<LoginResult>> login(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/logOut")
    l_2<ResponseBean> logOut(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/personalCenter")
    l_2<SingleResult<UserHomepageInfo>> getPersonalCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/pushMsg")
    l_2<HttpResult<PushMessage>> getPushMessages(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/registerNew")
    l_2<ResponseBean> register(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/resetPasswordNew")
    l_2<ResponseBean> resetPassword(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/setRead")
    l_2<ResponseBean> setRead(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/setReadAll")
    l_2<ResponseBean> setReadAll(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/update")
    l_2<ResponseBean> updateUser(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/group/apply")
    l_2<ResponseBean> applyGroup(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/group/info")
    l_2<SingleResult<OrganizationInfo>> getGroupInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/black")
    l_2<ResponseBean> blockUser(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/blacklist")
    l_2<HttpResult<RankUser>> getBlacklist(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/user/bind/alreadyNew")
    l_2<SingleResult<LoginResult>> getBindStatus(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/feedBack/publish")
    l_2<ResponseBean> publishFeedback(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 中心接口

    @FormUrlEncoded
    @POST("api/center/inviteList")
    l_2<SingleResult<InviteListResult>> getCenterInviteList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/activityList")
    l_2<HttpResult<TaskItem>> getActivityList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/teamRank")
    l_2<HttpResult<TeamRankItem>> getTeamRank(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/volunteerRank")
    l_2<SingleResult<VolunteerRankItem>> getVolunteerRank(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/join")
    l_2<ResponseBean> joinCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/joinList")
    l_2<HttpResult<CommentVolunteer>> getJoinList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/detail")
    l_2<SingleResult<TaskDetail>> getCenterDetail(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/evaluation")
    l_2<ResponseBean> evaluateCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/index")
    l_2<SingleResult<CenterMineInfo>> getCenterIndex(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/complete")
    l_2<ResponseBean> completeCenterTask(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/invite")
    l_2<ResponseBean> inviteCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/back")
    l_2<ResponseBean> goBackCenter(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/undo")
    l_2<ResponseBean> undoCenterTask(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/personalPublish")
    l_2<ResponseBean> getPersonalPublish(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/center/publishProcess")
    l_2<ResponseBean> getPublishProcess(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 积分接口

    @FormUrlEncoded
    @POST("api/integral/addViewNum")
    l_2<SingleResult> addViewNum(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/saveAddressApi")
    l_2<ResponseBean> saveAddress(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/selectAddressListByPersonIdApi")
    l_2<HttpResult<AddressItem>> getAddressList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/updateAddressByIdApi")
    l_2<ResponseBean> updateAddress(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/deleteAddressByIdApi")
    l_2<ResponseBean> deleteAddress(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/selectGoodsListApi")
    l_2<SingleResult<ShopGoodsList>> getGoodsList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/thirdGoodsList")
    l_2<SingleResult<ThirdGoodsItem>> getThirdGoodsList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/selectInGoodsByIdApi")
    l_2<SingleResult<GoodsDetail>> getGoodsById(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/commitOrderApi")
    l_2<ResponseBean> commitOrder(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/selectOrderListApi")
    l_2<HttpResult<Order>> getOrderList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/index")
    l_2<SingleResult<ShopData>> getIntegralIndex(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/writeOff")
    l_2<ResponseBean> writeOffIntegral(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/integral/taskNew")
    l_2<SingleResult<TaskSummary>> getTaskList(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/duiba/selectDuibaHomePageUrl")
    l_2<SingleResult<LinkInfo>> getDuibaHomeUrl(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 邀请码接口

    @FormUrlEncoded
    @POST("api/page/inviteCode")
    l_2<ResponseBean> getInviteCode(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/page/inviteInfo")
    l_2<SingleResult<InviteInfo>> getInviteInfo(@FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("api/page/inviteList")
    l_2<SingleResult<RecordData>> getInviteRecords(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 搜索接口

    @FormUrlEncoded
    @POST("api/common/searchType")
    l_2<HttpResult<CategoryBean>> getSearchTypes(@FieldMap LinkedHashMap<String, Object> fieldMap);

    // 动态链接接口

    @FormUrlEncoded
    @POST
    l_2<HttpResult<PoliticsTvItem>> postDynamicUrl2(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST
    l_2<HttpResult<PoliticsBean>> postDynamicUrl3(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This has the same request and reply type as postDynamicUrl below; either one parses a
     * RankUser reply.
     */
    @FormUrlEncoded
    @POST
    l_2<HttpResult<RankUser>> postUserDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST
    l_2<HttpResult<CommunityContent>> postDynamicUrl5(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * atlas.AtlasInfo, written out in full, is the same class as the imported AtlasInfo.
     */
    @FormUrlEncoded
    @POST
    l_2<HttpResult<atlas.AtlasInfo>> postDynamicUrl6(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This parses into the same Article type as getArticleList, so a URL used here must return
     * items shaped like that list's.
     */
    @FormUrlEncoded
    @POST
    l_2<HttpResult<Article>> postDynamicUrl7(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    // 视频接口

    @FormUrlEncoded
    @POST
    l_2<HttpResult<VideoItem>> postDynamicUrl1(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);

    /**
     * This is declared exactly like postUserDynamicUrl, so the two are interchangeable for the
     * same URL.
     */
    @FormUrlEncoded
    @POST
    l_2<HttpResult<RankUser>> postDynamicUrl(@Url String url, @FieldMap LinkedHashMap<String, Object> fieldMap);
}
