/*
 * Declares the server endpoints that Retrofit turns into calls. RetrofitClient creates the
 * implementation against its base URL. Each method returns an Observable that sends its request
 * when subscribed and decodes the JSON body with Gson into a BaseEntity wrapper. Most calls are
 * form-encoded POSTs whose relative paths are appended to the base URL; uploads use multipart
 * bodies, and a few paths are filled in from parameters. Map<String, String> and String results
 * depend on the String deserializer registered in RetrofitClient, which keeps nested objects and
 * arrays as raw JSON text for the caller to parse again.
 */
package com.selronex.school.utils.http;

import com.selronex.school.course.comment.bean.QuestionEntity;
import com.selronex.school.course.content.bean.CourseDayEntity;
import com.selronex.school.course.content.bean.LessonEntity;
import com.selronex.school.course.content.bean.PayEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.course.home.bean.HomeEntity;
import com.selronex.school.course.work.bean.HomeWorkEntity;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.home.bean.TestBean;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.login.bean.PoiEntity;
import com.selronex.school.login.bean.WxLoginEntity;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.bean.SocialContentEntry;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.user.info.bean.CertEntity;
import com.selronex.school.user.message.bean.MessageEntity;
import com.selronex.school.utils.http.bean.BaseEntity;
import com.selronex.school.wiki.teacher.bean.CertStatus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口都在这里配置
 */
public interface ApiService {

    //////////// 活动 ////////////
    @FormUrlEncoded
    @POST("live/appointment.do")
    Observable<BaseEntity<String>> appointLive(@Field("liveId") long liveId);

    /**
     * courseId is a primitive long, so it is always sent, as decimal text. In the Map<String,
     * String> result, a nested value stays raw JSON, e.g. {"days":[1,2]} gives "days" -> "[1,2]",
     * and a number such as 3 arrives as "3".
     */
    @FormUrlEncoded
    @POST("course/calendar.do")
    Observable<BaseEntity<Map<String, String>>> getCourseCalendar(@Field("courseId") long courseId);

    /**
     * Decoded like getCourseCalendar: scalars arrive as their text and nested structures as JSON
     * strings.
     */
    @FormUrlEncoded
    @POST("live/details.do")
    Observable<BaseEntity<Map<String, String>>> getLiveDetails(@Field("liveId") long liveId);


    //////////// 课程 ////////////
    @FormUrlEncoded
    @POST("course/details.do")
    Observable<BaseEntity<Map<String, String>>> getCourseDetails(@Field("courseId") long courseId);

    /**
     * The String payload accepts any JSON value; an object or array arrives as its JSON text
     * rather than failing to decode.
     */
    @FormUrlEncoded
    @POST("course/hours/share.do")
    Observable<BaseEntity<String>> shareHour(@Field("hourId") long hourId);

    /**
     * Takes the same hourId as shareHour but decodes the payload as a Boolean.
     */
    @FormUrlEncoded
    @POST("course/hours/canShare.do")
    Observable<BaseEntity<Boolean>> canShareHour(@Field("hourId") long hourId);

    /**
     * The Java parameter name does not reach the wire; lessonId is posted under the form name
     * "id".
     */
    @FormUrlEncoded
    @POST("course/lessons/play2.do")
    Observable<BaseEntity<Map<String, String>>> playLesson(@Field("id") String lessonId);

    /**
     * Retrofit leaves out a form field whose value is null, so a null stuName or stuId drops that
     * field instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("course/lessons/receive.do")
    Observable<BaseEntity<Boolean>> receiveLesson(@Field("courseId") String courseId, @Field("stuName") String stuName, @Field("stuId") String stuId);

    /**
     * type is an int, so it is always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("course/lessons/list.do")
    Observable<BaseEntity<List<LessonEntity>>> getLessonList(@Field("courseId") String courseId, @Field("type") int type);

    /**
     * Posts the same "id" field as playLesson and getLessonDetail.
     */
    @FormUrlEncoded
    @POST("course/lessons/signIn.do")
    Observable<BaseEntity<String>> signInLesson(@Field("id") String lessonId);

    /**
     * page is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("lecturer/course/list.do")
    Observable<BaseEntity<List<CourseEntity>>> getLecturerCourseList(@Field("lecturerId") String lecturerId, @Field("page") int page);

    /**
     * Same "id" field as playLesson, but the payload is decoded into a LessonEntity rather than a
     * string map.
     */
    @FormUrlEncoded
    @POST("course/lessons/detail.do")
    Observable<BaseEntity<LessonEntity>> getLessonDetail(@Field("id") String lessonId);

    @GET
    @Streaming
    Observable<ResponseBody> downloadUrl(@Url String url);

    /**
     * status is passed through unchanged as classworkStatus text; page is always sent.
     */
    @FormUrlEncoded
    @POST("classwork/list.do")
    Observable<BaseEntity<List<HomeWorkEntity>>> getClassworkList(@Field("classworkStatus") String status, @Field("page") int page);

    /**
     * The lookup key goes out as classworkStuId, not under a generic "id" field.
     */
    @FormUrlEncoded
    @POST("classwork/details.do")
    Observable<BaseEntity<HomeWorkEntity>> getHomeworkDetail(@Field("classworkStuId") String id);

    /**
     * Each map entry becomes one part named by its key. Its RequestBody supplies the content type,
     * so text fields and files can share the map. Parts follow the map's iteration order.
     */
    @Multipart
    @POST("classwork/submit.do")
    Observable<BaseEntity<String>> submitClasswork(@PartMap Map<String, RequestBody> params);


    //////////// 课程评论、提问 ////////////
    @FormUrlEncoded
    @POST("course/question/list2.do")
    Observable<BaseEntity<List<QuestionEntity>>> getQuestionList(@Field("type") int type, @Field("outId") String id, @Field("page") int page);

    /**
     * Uses the same type and outId field names as getQuestionList. Null contentId or content
     * values are omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("course/question/add.do")
    Observable<BaseEntity<String>> addQuestion(@Field("type") int type, @Field("outId") String outId, @Field("contentId") String contentId, @Field("content") String content);

    /**
     * Both fields are always present; type is a primitive int.
     */
    @FormUrlEncoded
    @POST("course/question/like.do")
    Observable<BaseEntity<String>> likeQuestion(@Field("questionId") String questionId, @Field("type") int type);


    //////////// 教师 ////////////
    @FormUrlEncoded
    @POST("lecturer/article/list.do")
    Observable<BaseEntity<List<ArticleEntity>>> getLecturerArticleList(@Field("lecturerId") String lecturerId, @Field("page") int page);

    /**
     * Decoded into a string map, with nested sections kept as JSON text.
     */
    @FormUrlEncoded
    @POST("lecturer/home2.do")
    Observable<BaseEntity<Map<String, String>>> getLecturerHome(@Field("lecturerId") String lecturerId);


    //////////// 首页 ////////////
    @POST("home/index.do")
    Observable<BaseEntity<HomeEntity>> getHomeData();

    /**
     * A POST with no parameters goes out with an empty body. Declaring HashMap makes Gson build a
     * HashMap directly, and its values pass through the String deserializer.
     */
    @POST("home/index2.do")
    Observable<BaseEntity<HashMap<String, String>>> getHomeDataV2();

    /**
     * type and page are primitive ints and are always sent.
     */
    @FormUrlEncoded
    @POST("news/list.do")
    Observable<BaseEntity<List<HomeInfoEntity>>> getNewsList(@Field("type") int type, @Field("page") int page);

    /**
     * The result is a string map, so nested video data reaches the caller as JSON text.
     */
    @FormUrlEncoded
    @POST("course/video/detail3.do")
    Observable<BaseEntity<Map<String, String>>> getVideoDetail(@Field("videoId") String videoId);

    //////////// 学习 ////////////
    @FormUrlEncoded
    @POST("home/course/list.do")
    Observable<BaseEntity<List<CourseEntity>>> getCourseList(@Field("lectureId") Long lectureId, @Field("tagId") Long tagsTagId);

    /**
     * This call and getCourseList take boxed Long ids, and either may be null. Retrofit then omits
     * that field, e.g. lectureId=null with tagId=5 posts only tagId=5.
     */
    @FormUrlEncoded
    @POST("home/article/list.do")
    Observable<BaseEntity<List<ArticleEntity>>> getArticleList(@Field("lectureId") Long lectureId, @Field("tagId") Long tagsTagId);

    /**
     * Decoded into a string map with nested parts as JSON text.
     */
    @FormUrlEncoded
    @POST("home/article/details3.do")
    Observable<BaseEntity<Map<String, String>>> getArticleDetails(@Field("articleId") String articleId);

    /**
     * Unlike most detail calls, this one decodes the payload into a typed OpenCourseEntity.
     */
    @FormUrlEncoded
    @POST("openCourse/details.do")
    Observable<BaseEntity<OpenCourseEntity>> getOpenCourseDetails(@Field("openId") String openId);

    /**
     * The parameter is named liveId, but the value is posted as contentId.
     */
    @FormUrlEncoded
    @POST("course/signStudy.do")
    Observable<BaseEntity<String>> signStudy(@Field("contentId") String liveId);

    /**
     * objectType is posted as collectionType. action is a primitive int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("course/collection.do")
    Observable<BaseEntity<String>> collectCourse(@Field("collectionType") String objectType, @Field("outId") String outId, @Field("action") int action);

    /**
     * Posts the same keyword field as search, but to a different path.
     */
    @FormUrlEncoded
    @POST("home/search2.do")
    Observable<BaseEntity<Map<String, String>>> searchV2(@Field("keyword") String keyword);

    /**
     * Same field and result shape as searchV2.
     */
    @FormUrlEncoded
    @POST("home/search.do")
    Observable<BaseEntity<Map<String, String>>> search(@Field("keyword") String keyword);

    //////////// 认证 ////////////
    @FormUrlEncoded
    @POST("user/cert.do")
    Observable<BaseEntity<CertEntity>> getCert(@Field("courseId") String courseId, @Field("id") String userId);

    /**
     * Sends an empty POST body and decodes the payload into a CertStatus.
     */
    @POST("lecturer/apply/getStatus.do")
    Observable<BaseEntity<CertStatus>> getLecturerApplyStatus();

    /**
     * Sends an empty POST body and returns the detail as a string map.
     */
    @POST("lecturer/apply/detail.do")
    Observable<BaseEntity<Map<String, String>>> getLecturerApplyDetail();

    /**
     * Sends no parameters; only the wrapped String result comes back.
     */
    @POST("lecturer/apply/passConfirm.do")
    Observable<BaseEntity<String>> passConfirm();

    /**
     * Map keys become part names, as in submitClasswork; each RequestBody carries its own content
     * type.
     */
    @Multipart
    @POST("lecturer/apply/addOrModify2.do")
    Observable<BaseEntity<String>> addOrModifyLecturerApply(@PartMap Map<String, RequestBody> params);

    //////////// 用户 ////////////
    @FormUrlEncoded
    @POST("my/info/modify/birthday.do")
    Observable<BaseEntity<String>> modifyBirthday(@Field("birthday") String birthday);

    /**
     * A null hometown omits the field entirely.
     */
    @FormUrlEncoded
    @POST("my/info/modify/hometown.do")
    Observable<BaseEntity<String>> modifyHometown(@Field("hometown") String hometown);

    /**
     * Sends an empty POST body; any object payload arrives as JSON text through the String
     * deserializer.
     */
    @POST("my/info/cv/get.do")
    Observable<BaseEntity<String>> getCvInfo();

    @Multipart
    @POST("my/info/cv/upload.do")
    Observable<BaseEntity<String>> uploadCv(@Part MultipartBody.Part file);

    /**
     * A null courseId omits the only field and posts an empty form.
     */
    @FormUrlEncoded
    @POST("my/info/job/apply.do")
    Observable<BaseEntity<Map<String, String>>> getJobApply(@Field("courseId") String courseId);

    /**
     * jobId and courseId are plain strings; a null one is left out.
     */
    @FormUrlEncoded
    @POST("my/info/job/apply/commit.do")
    Observable<BaseEntity<String>> commitJobApply(@Field("jobId") String jobId, @Field("courseId") String courseId);

    /**
     * All five fields are strings, and any null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("my/info/edu/add.do")
    Observable<BaseEntity<String>> addEducation(@Field("id") String id,
                                       @Field("education") String education,
                                       @Field("schoolName") String schoolName,
                                       @Field("timePart") String timePart,
                                       @Field("eduDes") String eduDes);

    /**
     * The id goes out as eduId, not "id" as in addEducation.
     */
    @FormUrlEncoded
    @POST("my/info/edu/delete.do")
    Observable<BaseEntity<String>> deleteEducation(@Field("eduId") String eduId);

    /**
     * Same multipart map convention as submitClasswork.
     */
    @Multipart
    @POST("user/modify.do")
    Observable<BaseEntity<String>> modifyUser(@PartMap Map<String, RequestBody> params);

    /**
     * All seven fields are strings; a null value drops that field.
     */
    @FormUrlEncoded
    @POST("my/info/work/add.do")
    Observable<BaseEntity<String>> addWork(@Field("id") String id,
                                  @Field("jobType") String jobType,
                                  @Field("companyName") String companyName,
                                  @Field("post") String post,
                                  @Field("joinTime") String joinTime,
                                  @Field("quitTime") String quitTime,
                                  @Field("workDes") String workDes);

    /**
     * The id goes out as workId, matching how addEducation pairs with deleteEducation.
     */
    @FormUrlEncoded
    @POST("my/info/work/delete.do")
    Observable<BaseEntity<String>> deleteWork(@Field("workId") String workId);

    /**
     * Hits the same endpoint as getAllTags, but keeps the payload as text, e.g. [{"id":1}] arrives
     * as the string "[{\"id\":1}]".
     */
    @POST("user/getAllTag.do")
    Observable<BaseEntity<String>> getAllTagsRaw();

    /**
     * Same request as getAllTagsRaw, decoded into PoiEntity objects.
     */
    @POST("user/getAllTag.do")
    Observable<BaseEntity<List<PoiEntity>>> getAllTags();

    /**
     * tagIds is a single form value, so the caller must pack several tag ids into that one string
     * before the call.
     */
    @FormUrlEncoded
    @POST("user/updateUserTag.do")
    Observable<BaseEntity<String>> updateUserTags(@Field("userType") int type, @Field("tagIds") String tags);

    /**
     * type is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("user/msg/list.do")
    Observable<BaseEntity<List<MessageEntity>>> getMessageList(@Field("type") int type);

    /**
     * Sends no parameters and returns whatever JSON the payload holds, as text.
     */
    @POST("user/msg/newlines.do")
    Observable<BaseEntity<String>> getNewMessageLines();

    /**
     * Sends an empty body and decodes the payload into a UserEntity.
     */
    @POST("user/detail.do")
    Observable<BaseEntity<UserEntity>> getUserDetail();

    /**
     * Decodes into the same UserEntity type as getUserDetail and login.
     */
    @POST("user/autoLogin.do")
    Observable<BaseEntity<UserEntity>> getAutoLogin();

    /**
     * Sends an empty body and decodes into a TestBean.
     */
    @POST("quiz/result/getStatus.do")
    Observable<BaseEntity<TestBean>> getQuizResult();

    /**
     * Uses the same getStatus.do suffix as getQuizResult but under test/, with a String payload.
     */
    @POST("test/result/getStatus.do")
    Observable<BaseEntity<String>> getTestStatus();

    /**
     * id and type are both sent; a null id drops only the id field.
     */
    @FormUrlEncoded
    @POST("user/follow.do")
    Observable<BaseEntity<String>> followUser(@Field("id") String id, @Field("type") int type);

    @POST("user/collect/list2.do")
    Observable<BaseEntity<Map<String, String>>> getCollectList();

    /**
     * Only page is sent, and it is always present.
     */
    @FormUrlEncoded
    @POST("user/order/word/list.do")
    Observable<BaseEntity<List<WikiHotEntity>>> getUserOrderedWords(@Field("page") int page);

    /**
     * Same paging field as getUserOrderedWords, with a different element type.
     */
    @FormUrlEncoded
    @POST("user/order/content/list.do")
    Observable<BaseEntity<List<WiKiContentEntity>>> getUserOrderedContents(@Field("page") int page);

    /**
     * This endpoint is declared three times with the same type field: decoded as OtherEntity here,
     * TeacherEntity in getFollowedTeachers and raw text in getFollowListRaw. The caller picks the
     * method that matches the shape returned for the type it passes.
     */
    @FormUrlEncoded
    @POST("user/follow/list.do")
    Observable<BaseEntity<List<OtherEntity>>> getFollowedUsers(@Field("type") int type);

    @FormUrlEncoded
    @POST("user/follow/list.do")
    Observable<BaseEntity<List<TeacherEntity>>> getFollowedTeachers(@Field("type") int type);

    /**
     * A JSON array payload arrives as its JSON text through the String deserializer.
     */
    @FormUrlEncoded
    @POST("user/follow/list.do")
    Observable<BaseEntity<String>> getFollowListRaw(@Field("type") int type);

    /**
     * type is always sent; a null id is omitted.
     */
    @FormUrlEncoded
    @POST("user/home.do")
    Observable<BaseEntity<Map<String, String>>> getUserHome(@Field("type") int type, @Field("id") String id);

    //////////// 微信登录 ////////////
    @POST("user/getVcode.do")
    @FormUrlEncoded
    Observable<BaseEntity<String>> getVerificationCode(@Field("phone") String phoneNumber);

    /**
     * Null strings are left out, but expiresIn is a primitive int and always sent. For example, a
     * phone login with openId, accessToken and refreshToken set to null posts only phone, pushId,
     * vcode and expiresIn.
     */
    @POST("user/login.do")
    @FormUrlEncoded
    Observable<BaseEntity<UserEntity>> login(@Field("phone") String phone,
                                    @Field("pushId") String pushId,
                                    @Field("openId") String openId,
                                    @Field("vcode") String vcode,
                                    @Field("accessToken") String accessToken,
                                    @Field("refreshToken") String refreshToken,
                                    @Field("expiresIn") int expiresIn);

    /**
     * Posts the code and pushId, and decodes the payload into a WxLoginEntity.
     */
    @FormUrlEncoded
    @POST("user/wechatLogin.do")
    Observable<BaseEntity<WxLoginEntity>> wechatLogin(@Field("code") String code, @Field("pushId") String pushId);


    //////////// 订单 ////////////
    @FormUrlEncoded
    @POST("order/add.do")
    Observable<BaseEntity<Map<String, String>>> addOrder(@Field("outId") String outId, @Field("type") int type);

    /**
     * path fills the {path} segment and is URL-encoded, e.g. "abc" posts to
     * order/pay/abc/getPaySign.do. orderId is a long here but a String in payFree.
     */
    @FormUrlEncoded
    @POST("order/pay/{path}/getPaySign.do")
    Observable<BaseEntity<PayEntity>> getPaySign(@Path("path") String path, @Field("orderId") long orderId);

    /**
     * orderId is a String here, so null omits it.
     */
    @FormUrlEncoded
    @POST("order/pay/free.do")
    Observable<BaseEntity<String>> payFree(@Field("orderId") String orderId);


    /**
     * Both ints are always sent; the result is a string map.
     */
    @FormUrlEncoded
    @POST("wiki/list.do")
    Observable<BaseEntity<Map<String, String>>> getWikiList(@Field("type") int type, @Field("page") int page);

    /**
     * Like the other like calls, commentId plus an always-present int type.
     */
    @FormUrlEncoded
    @POST("wiki/company/comment/like.do")
    Observable<BaseEntity<String>> likeCompanyComment(@Field("commentId") String commentId, @Field("type") int type);


    //////////// 微圈 ////////////
    @FormUrlEncoded
    @POST("group/friend/list.do")
    Observable<BaseEntity<Map<String, String>>> getFriendList(@Field("page") int page);

    /**
     * Sends an empty POST body; groups come back inside a string map.
     */
    @POST("group/getAll.do")
    Observable<BaseEntity<Map<String, String>>> getGroupAll();

    /**
     * @param page 当前分页页码
     * @return 分页内容列表
     */
    @FormUrlEncoded
    @POST("my/group/content/list.do")
    Observable<BaseEntity<List<SocialContentEntry>>> getGroupContentList(@Field("type") int type, @Field("page") int page);

    /**
     * Nested detail data arrives as JSON text values.
     */
    @FormUrlEncoded
    @POST("group/content/detail.do")
    Observable<BaseEntity<Map<String, String>>> getGroupContentDetail(@Field("contentId") String contentId);

    /**
     * page is always sent.
     */
    @FormUrlEncoded
    @POST("group/best/list.do")
    Observable<BaseEntity<Map<String, String>>> getBestGroupList(@Field("page") int page);

    /**
     * A null groupId is omitted; page is always sent.
     */
    @FormUrlEncoded
    @POST("group/home.do")
    Observable<BaseEntity<Map<String, String>>> getGroupHome(@Field("groupId") String groupId, @Field("page") int page);

    /**
     * Sends no parameters and decodes into OtherEntity objects.
     */
    @POST("my/group/follower/list.do")
    Observable<BaseEntity<List<OtherEntity>>> getFollowerList();

    /**
     * Sends no parameters and decodes into SocialCircleEntry objects.
     */
    @POST("my/group/follow/list.do")
    Observable<BaseEntity<List<SocialCircleEntry>>> getFollowingList();

    @FormUrlEncoded
    @POST("group/follow.do")
    Observable<BaseEntity<String>> followGroup(@Field("groupId") String groupId, @Field("type") int type);

    /**
     * contentId and the int type are posted together.
     */
    @FormUrlEncoded
    @POST("group/content/like.do")
    Observable<BaseEntity<String>> likeGroupContent(@Field("contentId") String contentId, @Field("type") int type);

    /**
     * Only contentId is posted, so a null id sends an empty form.
     */
    @FormUrlEncoded
    @POST("my/group/content/delete.do")
    Observable<BaseEntity<String>> deleteGroupContent(@Field("contentId") String contentId);

    @Multipart
    @POST("group/content/add.do")
    Observable<BaseEntity<String>> addGroupContent(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part[] images);

    /**
     * A null commentId is omitted, so the same call can post with or without that field.
     */
    @FormUrlEncoded
    @POST("group/content/comment/add.do")
    Observable<BaseEntity<String>> addGroupComment(@Field("contentId") String contentId, @Field("commentId") String commentId, @Field("content") String content);

    //////////// 百科 ////////////
    @POST("wiki/home.do")
    Observable<BaseEntity<Map<String, String>>> getWikiHome();

    /**
     * The payload is a JSON array of objects, each decoded into a string map whose nested values
     * stay as JSON text.
     */
    @POST("wiki/hotNew.do")
    Observable<BaseEntity<List<Map<String, String>>>> getHotNews();

    /**
     * Sends an empty POST body; the result is a string map.
     */
    @POST("wiki/homeNew.do")
    Observable<BaseEntity<Map<String, String>>> getHomeNew();

    /**
     * The companyId is posted, and the result is a string map.
     */
    @FormUrlEncoded
    @POST("wiki/company/home.do")
    Observable<BaseEntity<Map<String, String>>> getCompanyHome(@Field("companyId") String companyId);

    @FormUrlEncoded
    @POST("wiki/company/follow.do")
    Observable<BaseEntity<String>> followCompany(@Field("companyId") String companyId, @Field("type") int type);

    /**
     * Like the company and boss home calls, it returns a string map keyed by section.
     */
    @FormUrlEncoded
    @POST("wiki/word/home.do")
    Observable<BaseEntity<Map<String, String>>> getWikiWordHome(@Field("wordId") String wordId);

    @FormUrlEncoded
    @POST("wiki/word/follow.do")
    Observable<BaseEntity<String>> followWiki(@Field("wordId") String wordId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/content/home.do")
    Observable<BaseEntity<Map<String, String>>> getContentHome(@Field("contentId") String contentId);

    /**
     * Uses the same contentId plus int type pattern as likeWikiContent.
     */
    @FormUrlEncoded
    @POST("wiki/word/content/collect.do")
    Observable<BaseEntity<String>> collectContent(@Field("contentId") String contentId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/content/like.do")
    Observable<BaseEntity<String>> likeWikiContent(@Field("contentId") String contentId, @Field("type") int type);

    /**
     * Posts only contentId; there is no type field.
     */
    @FormUrlEncoded
    @POST("wiki/word/content/shareSuccess.do")
    Observable<BaseEntity<String>> shareSuccess(@Field("contentId") String contentId);

    @FormUrlEncoded
    @POST("wiki/boss/home.do")
    Observable<BaseEntity<Map<String, String>>> getBossHome(@Field("bossId") String bossId);

    @FormUrlEncoded
    @POST("wiki/boss/follow.do")
    Observable<BaseEntity<String>> followBoss(@Field("bossId") String bossId, @Field("type") int type);

    /**
     * The policy calls mirror the content calls, keyed by policyId.
     */
    @FormUrlEncoded
    @POST("wiki/word/policy/collect.do")
    Observable<BaseEntity<String>> collectWikiPolicy(@Field("policyId") String policyId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/policy/like.do")
    Observable<BaseEntity<String>> likeWikiPolicy(@Field("policyId") String policyId, @Field("type") int type);

    /**
     * tagId is a String here, unlike the Long tagId in getCourseList.
     */
    @FormUrlEncoded
    @POST("wiki/word/listByTag.do")
    Observable<BaseEntity<List<WikiHotEntity>>> getWikiWordsByTag(@Field("tagId") String tagId, @Field("page") int page);

    /**
     * page comes first in the signature, but form field order does not affect the names.
     */
    @FormUrlEncoded
    @POST("wiki/content2/list.do")
    Observable<BaseEntity<Map<String, String>>> getWikiContent(@Field("page") int page, @Field("wordId") String wordId);

    @FormUrlEncoded
    @POST("wiki/policy/list.do")
    Observable<BaseEntity<Map<String, String>>> getWikiPolicy(@Field("page") int page, @Field("wordId") String wordId);

    /**
     * path fills the segment before ".do", e.g. "abc" gives my/wiki/follow/list/abc.do. Because
     * the value is encoded, a "/" inside it becomes %2F rather than a separator. The POST carries
     * an empty body.
     */
    @POST("my/wiki/follow/list/{path}.do")
    Observable<BaseEntity<String>> getWikiFollowList(@Path("path") String path);

    /**
     * infoType is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("others/chain/hash.do")
    Observable<BaseEntity<String>> getChainHash(@Field("centerId") String centerId, @Field("infoType") int infoType);

    /////////// 资讯 ////////////
    @FormUrlEncoded
    @POST("news/detail.do")
    Observable<BaseEntity<HomeInfoEntity>> getNewsDetail(@Field("infoId") String newsId);

    /**
     * The parameter action is posted as the form field "type".
     */
    @FormUrlEncoded
    @POST("news/like.do")
    Observable<BaseEntity<String>> likeNews(@Field("infoId") String infoId, @Field("type") int action);

    /**
     * Posts only infoId.
     */
    @FormUrlEncoded
    @POST("news/share.do")
    Observable<BaseEntity<String>> shareNews(@Field("infoId") String infoId);

    /**
     * As in likeNews, action is posted under the field name "type".
     */
    @FormUrlEncoded
    @POST("news/collect.do")
    Observable<BaseEntity<String>> collectNews(@Field("infoId") String infoId, @Field("type") int action);

    /**
     * The list comes back as raw JSON text.
     */
    @FormUrlEncoded
    @POST("lecturer/list.do")
    Observable<BaseEntity<String>> getLecturerList(@Field("page") int page);

    /**
     * isFollow is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("lecturer/follow.do")
    Observable<BaseEntity<String>> followLecturer(@Field("lecturerId") String lecturerId, @Field("isFollow") int isFollow);

    /////////// 开课信息 ////////////
    @FormUrlEncoded
    @POST("openCourse/list.do")
    Observable<BaseEntity<List<OpenCourseEntity>>> getOpenCourseList(@Field("page") int page, @Field("lecturerId") String lectureId);

    /**
     * day fills the {path} segment. Each map entry becomes a form field using the Long's decimal
     * text, e.g. day "abc" with {"courseId": 7} posts courseId=7 to course/abc.do. A null key or
     * value in the map makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("course/{path}.do")
    Observable<BaseEntity<CourseDayEntity>> getCourseDay(@Path("path") String day, @FieldMap Map<String, Long> params);
}
