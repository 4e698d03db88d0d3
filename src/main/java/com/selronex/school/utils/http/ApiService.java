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

import io.reactivex.z;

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
    z<BaseEntity<String>> appointLive(@Field("liveId") long liveId);

    @FormUrlEncoded
    @POST("course/calendar.do")
    z<BaseEntity<Map<String, String>>> getCourseCalendar(@Field("courseId") long courseId);

    @FormUrlEncoded
    @POST("live/details.do")
    z<BaseEntity<Map<String, String>>> getLiveDetails(@Field("liveId") long liveId);


    //////////// 课程 ////////////
    @FormUrlEncoded
    @POST("course/details.do")
    z<BaseEntity<Map<String, String>>> getCourseDetails(@Field("courseId") long courseId);

    @FormUrlEncoded
    @POST("course/hours/share.do")
    z<BaseEntity<String>> shareHour(@Field("hourId") long hourId);

    @FormUrlEncoded
    @POST("course/hours/canShare.do")
    z<BaseEntity<Boolean>> canShareHour(@Field("hourId") long hourId);

    @FormUrlEncoded
    @POST("course/lessons/play2.do")
    z<BaseEntity<Map<String, String>>> playLesson(@Field("id") String lessonId);

    @FormUrlEncoded
    @POST("course/lessons/receive.do")
    z<BaseEntity<Boolean>> receiveLesson(@Field("courseId") String courseId, @Field("stuName") String stuName, @Field("stuId") String stuId);

    @FormUrlEncoded
    @POST("course/lessons/list.do")
    z<BaseEntity<List<LessonEntity>>> getLessonList(@Field("courseId") String courseId, @Field("type") int type);

    @FormUrlEncoded
    @POST("course/lessons/signIn.do")
    z<BaseEntity<String>> signInLesson(@Field("id") String lessonId);

    @FormUrlEncoded
    @POST("lecturer/course/list.do")
    z<BaseEntity<List<CourseEntity>>> getLecturerCourseList(@Field("lecturerId") String lecturerId, @Field("page") int page);

    @FormUrlEncoded
    @POST("course/lessons/detail.do")
    z<BaseEntity<LessonEntity>> getLessonDetail(@Field("id") String lessonId);

    @GET
    @Streaming
    z<ResponseBody> downloadUrl(@Url String url);

    @FormUrlEncoded
    @POST("classwork/list.do")
    z<BaseEntity<List<HomeWorkEntity>>> getClassworkList(@Field("classworkStatus") String status, @Field("page") int page);

    @FormUrlEncoded
    @POST("classwork/details.do")
    z<BaseEntity<HomeWorkEntity>> getHomeworkDetail(@Field("classworkStuId") String id);

    @Multipart
    @POST("classwork/submit.do")
    z<BaseEntity<String>> submitClasswork(@PartMap Map<String, RequestBody> params);


    //////////// 课程评论、提问 ////////////
    @FormUrlEncoded
    @POST("course/question/list2.do")
    z<BaseEntity<List<QuestionEntity>>> getQuestionList(@Field("type") int type, @Field("outId") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("course/question/add.do")
    z<BaseEntity<String>> addQuestion(@Field("type") int type, @Field("outId") String outId, @Field("contentId") String contentId, @Field("content") String content);

    @FormUrlEncoded
    @POST("course/question/like.do")
    z<BaseEntity<String>> likeQuestion(@Field("questionId") String questionId, @Field("type") int type);


    //////////// 教师 ////////////
    @FormUrlEncoded
    @POST("lecturer/article/list.do")
    z<BaseEntity<List<ArticleEntity>>> getLecturerArticleList(@Field("lecturerId") String lecturerId, @Field("page") int page);

    @FormUrlEncoded
    @POST("lecturer/home2.do")
    z<BaseEntity<Map<String, String>>> getLecturerHome(@Field("lecturerId") String lecturerId);


    //////////// 首页 ////////////
    @POST("home/index.do")
    z<BaseEntity<HomeEntity>> getHomeData();

    @POST("home/index2.do")
    z<BaseEntity<HashMap<String, String>>> getHomeDataV2();

    @FormUrlEncoded
    @POST("news/list.do")
    z<BaseEntity<List<HomeInfoEntity>>> getNewsList(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("course/video/detail3.do")
    z<BaseEntity<Map<String, String>>> getVideoDetail(@Field("videoId") String videoId);

    //////////// 学习 ////////////
    @FormUrlEncoded
    @POST("home/course/list.do")
    z<BaseEntity<List<CourseEntity>>> getCourseList(@Field("lectureId") Long lectureId, @Field("tagId") Long tagsTagId);

    @FormUrlEncoded
    @POST("home/article/list.do")
    z<BaseEntity<List<ArticleEntity>>> getArticleList(@Field("lectureId") Long lectureId, @Field("tagId") Long tagsTagId);

    @FormUrlEncoded
    @POST("home/article/details3.do")
    z<BaseEntity<Map<String, String>>> getArticleDetails(@Field("articleId") String articleId);

    @FormUrlEncoded
    @POST("openCourse/details.do")
    z<BaseEntity<OpenCourseEntity>> getOpenCourseDetails(@Field("openId") String openId);

    @FormUrlEncoded
    @POST("course/signStudy.do")
    z<BaseEntity<String>> signStudy(@Field("contentId") String liveId);

    @FormUrlEncoded
    @POST("course/collection.do")
    z<BaseEntity<String>> collectCourse(@Field("collectionType") String objectType, @Field("outId") String outId, @Field("action") int action);

    @FormUrlEncoded
    @POST("home/search2.do")
    z<BaseEntity<Map<String, String>>> searchV2(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("home/search.do")
    z<BaseEntity<Map<String, String>>> search(@Field("keyword") String keyword);

    //////////// 认证 ////////////
    @FormUrlEncoded
    @POST("user/cert.do")
    z<BaseEntity<CertEntity>> getCert(@Field("courseId") String courseId, @Field("id") String userId);

    @POST("lecturer/apply/getStatus.do")
    z<BaseEntity<CertStatus>> getLecturerApplyStatus();

    @POST("lecturer/apply/detail.do")
    z<BaseEntity<Map<String, String>>> getLecturerApplyDetail();

    @POST("lecturer/apply/passConfirm.do")
    z<BaseEntity<String>> passConfirm();

    @Multipart
    @POST("lecturer/apply/addOrModify2.do")
    z<BaseEntity<String>> addOrModifyLecturerApply(@PartMap Map<String, RequestBody> params);

    //////////// 用户 ////////////
    @FormUrlEncoded
    @POST("my/info/modify/birthday.do")
    z<BaseEntity<String>> modifyBirthday(@Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("my/info/modify/hometown.do")
    z<BaseEntity<String>> modifyHometown(@Field("hometown") String hometown);

    @POST("my/info/cv/get.do")
    z<BaseEntity<String>> getCvInfo();

    @Multipart
    @POST("my/info/cv/upload.do")
    z<BaseEntity<String>> uploadCv(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("my/info/job/apply.do")
    z<BaseEntity<Map<String, String>>> getJobApply(@Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("my/info/job/apply/commit.do")
    z<BaseEntity<String>> commitJobApply(@Field("jobId") String jobId, @Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("my/info/edu/add.do")
    z<BaseEntity<String>> addEducation(@Field("id") String id,
                                       @Field("education") String education,
                                       @Field("schoolName") String schoolName,
                                       @Field("timePart") String timePart,
                                       @Field("eduDes") String eduDes);

    @FormUrlEncoded
    @POST("my/info/edu/delete.do")
    z<BaseEntity<String>> deleteEducation(@Field("eduId") String eduId);

    @Multipart
    @POST("user/modify.do")
    z<BaseEntity<String>> modifyUser(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("my/info/work/add.do")
    z<BaseEntity<String>> addWork(@Field("id") String id,
                                  @Field("jobType") String jobType,
                                  @Field("companyName") String companyName,
                                  @Field("post") String post,
                                  @Field("joinTime") String joinTime,
                                  @Field("quitTime") String quitTime,
                                  @Field("workDes") String workDes);

    @FormUrlEncoded
    @POST("my/info/work/delete.do")
    z<BaseEntity<String>> deleteWork(@Field("workId") String workId);

    @POST("user/getAllTag.do")
    z<BaseEntity<String>> getAllTagsRaw();

    @POST("user/getAllTag.do")
    z<BaseEntity<List<PoiEntity>>> getAllTags();

    @FormUrlEncoded
    @POST("user/updateUserTag.do")
    z<BaseEntity<String>> updateUserTags(@Field("userType") int type, @Field("tagIds") String tags);

    @FormUrlEncoded
    @POST("user/msg/list.do")
    z<BaseEntity<List<MessageEntity>>> getMessageList(@Field("type") int type);

    @POST("user/msg/newlines.do")
    z<BaseEntity<String>> getNewMessageLines();

    @POST("user/detail.do")
    z<BaseEntity<UserEntity>> getUserDetail();

    @POST("user/autoLogin.do")
    z<BaseEntity<UserEntity>> getAutoLogin();

    @POST("quiz/result/getStatus.do")
    z<BaseEntity<TestBean>> getQuizResult();

    @POST("test/result/getStatus.do")
    z<BaseEntity<String>> getTestStatus();

    @FormUrlEncoded
    @POST("user/follow.do")
    z<BaseEntity<String>> followUser(@Field("id") String id, @Field("type") int type);

    @POST("user/collect/list2.do")
    z<BaseEntity<Map<String, String>>> getCollectList();

    @FormUrlEncoded
    @POST("user/order/word/list.do")
    z<BaseEntity<List<WikiHotEntity>>> getUserOrderedWords(@Field("page") int page);

    @FormUrlEncoded
    @POST("user/order/content/list.do")
    z<BaseEntity<List<WiKiContentEntity>>> getUserOrderedContents(@Field("page") int page);

    @FormUrlEncoded
    @POST("user/follow/list.do")
    z<BaseEntity<List<OtherEntity>>> getFollowedUsers(@Field("type") int type);

    @FormUrlEncoded
    @POST("user/follow/list.do")
    z<BaseEntity<List<TeacherEntity>>> getFollowedTeachers(@Field("type") int type);

    @FormUrlEncoded
    @POST("user/follow/list.do")
    z<BaseEntity<String>> getFollowListRaw(@Field("type") int type);

    @FormUrlEncoded
    @POST("user/home.do")
    z<BaseEntity<Map<String, String>>> getUserHome(@Field("type") int type, @Field("id") String id);

    //////////// 微信登录 ////////////
    @POST("user/getVcode.do")
    @FormUrlEncoded
    z<BaseEntity<String>> getVerificationCode(@Field("phone") String phoneNumber);

    @POST("user/login.do")
    @FormUrlEncoded
    z<BaseEntity<UserEntity>> login(@Field("phone") String phone,
                                    @Field("pushId") String pushId,
                                    @Field("openId") String openId,
                                    @Field("vcode") String vcode,
                                    @Field("accessToken") String accessToken,
                                    @Field("refreshToken") String refreshToken,
                                    @Field("expiresIn") int expiresIn);

    @FormUrlEncoded
    @POST("user/wechatLogin.do")
    z<BaseEntity<WxLoginEntity>> wechatLogin(@Field("code") String code, @Field("pushId") String pushId);


    //////////// 订单 ////////////
    @FormUrlEncoded
    @POST("order/add.do")
    z<BaseEntity<Map<String, String>>> addOrder(@Field("outId") String outId, @Field("type") int type);

    @FormUrlEncoded
    @POST("order/pay/{path}/getPaySign.do")
    z<BaseEntity<PayEntity>> getPaySign(@Path("path") String path, @Field("orderId") long orderId);

    @FormUrlEncoded
    @POST("order/pay/free.do")
    z<BaseEntity<String>> payFree(@Field("orderId") String orderId);


    @FormUrlEncoded
    @POST("wiki/list.do")
    z<BaseEntity<Map<String, String>>> getWikiList(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("wiki/company/comment/like.do")
    z<BaseEntity<String>> likeCompanyComment(@Field("commentId") String commentId, @Field("type") int type);


    //////////// 微圈 ////////////
    @FormUrlEncoded
    @POST("group/friend/list.do")
    z<BaseEntity<Map<String, String>>> getFriendList(@Field("page") int page);

    @POST("group/getAll.do")
    z<BaseEntity<Map<String, String>>> getGroupAll();

    /**
     * @param page 当前分页页码
     * @return 分页内容列表
     */
    @FormUrlEncoded
    @POST("my/group/content/list.do")
    z<BaseEntity<List<SocialContentEntry>>> getGroupContentList(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("group/content/detail.do")
    z<BaseEntity<Map<String, String>>> getGroupContentDetail(@Field("contentId") String contentId);

    @FormUrlEncoded
    @POST("group/best/list.do")
    z<BaseEntity<Map<String, String>>> getBestGroupList(@Field("page") int page);

    @FormUrlEncoded
    @POST("group/home.do")
    z<BaseEntity<Map<String, String>>> getGroupHome(@Field("groupId") String groupId, @Field("page") int page);

    @POST("my/group/follower/list.do")
    z<BaseEntity<List<OtherEntity>>> getFollowerList();

    @POST("my/group/follow/list.do")
    z<BaseEntity<List<SocialCircleEntry>>> getFollowingList();

    @FormUrlEncoded
    @POST("group/follow.do")
    z<BaseEntity<String>> followGroup(@Field("groupId") String groupId, @Field("type") int type);

    @FormUrlEncoded
    @POST("group/content/like.do")
    z<BaseEntity<String>> likeGroupContent(@Field("contentId") String contentId, @Field("type") int type);

    @FormUrlEncoded
    @POST("my/group/content/delete.do")
    z<BaseEntity<String>> deleteGroupContent(@Field("contentId") String contentId);

    @Multipart
    @POST("group/content/add.do")
    z<BaseEntity<String>> addGroupContent(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part[] images);

    @FormUrlEncoded
    @POST("group/content/comment/add.do")
    z<BaseEntity<String>> addGroupComment(@Field("contentId") String contentId, @Field("commentId") String commentId, @Field("content") String content);

    //////////// 百科 ////////////
    @POST("wiki/home.do")
    z<BaseEntity<Map<String, String>>> getWikiHome();

    @POST("wiki/hotNew.do")
    z<BaseEntity<List<Map<String, String>>>> getHotNews();

    @POST("wiki/homeNew.do")
    z<BaseEntity<Map<String, String>>> getHomeNew();

    @FormUrlEncoded
    @POST("wiki/company/home.do")
    z<BaseEntity<Map<String, String>>> getCompanyHome(@Field("companyId") String companyId);

    @FormUrlEncoded
    @POST("wiki/company/follow.do")
    z<BaseEntity<String>> followCompany(@Field("companyId") String companyId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/home.do")
    z<BaseEntity<Map<String, String>>> getWikiWordHome(@Field("wordId") String wordId);

    @FormUrlEncoded
    @POST("wiki/word/follow.do")
    z<BaseEntity<String>> followWiki(@Field("wordId") String wordId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/content/home.do")
    z<BaseEntity<Map<String, String>>> getContentHome(@Field("contentId") String contentId);

    @FormUrlEncoded
    @POST("wiki/word/content/collect.do")
    z<BaseEntity<String>> collectContent(@Field("contentId") String contentId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/content/like.do")
    z<BaseEntity<String>> likeWikiContent(@Field("contentId") String contentId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/content/shareSuccess.do")
    z<BaseEntity<String>> shareSuccess(@Field("contentId") String contentId);

    @FormUrlEncoded
    @POST("wiki/boss/home.do")
    z<BaseEntity<Map<String, String>>> getBossHome(@Field("bossId") String bossId);

    @FormUrlEncoded
    @POST("wiki/boss/follow.do")
    z<BaseEntity<String>> followBoss(@Field("bossId") String bossId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/policy/collect.do")
    z<BaseEntity<String>> collectWikiPolicy(@Field("policyId") String policyId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/policy/like.do")
    z<BaseEntity<String>> likeWikiPolicy(@Field("policyId") String policyId, @Field("type") int type);

    @FormUrlEncoded
    @POST("wiki/word/listByTag.do")
    z<BaseEntity<List<WikiHotEntity>>> getWikiWordsByTag(@Field("tagId") String tagId, @Field("page") int page);

    @FormUrlEncoded
    @POST("wiki/content2/list.do")
    z<BaseEntity<Map<String, String>>> getWikiContent(@Field("page") int page, @Field("wordId") String wordId);

    @FormUrlEncoded
    @POST("wiki/policy/list.do")
    z<BaseEntity<Map<String, String>>> getWikiPolicy(@Field("page") int page, @Field("wordId") String wordId);

    @POST("my/wiki/follow/list/{path}.do")
    z<BaseEntity<String>> getWikiFollowList(@Path("path") String path);

    @FormUrlEncoded
    @POST("others/chain/hash.do")
    z<BaseEntity<String>> getChainHash(@Field("centerId") String centerId, @Field("infoType") int infoType);

    /////////// 资讯 ////////////
    @FormUrlEncoded
    @POST("news/detail.do")
    z<BaseEntity<HomeInfoEntity>> getNewsDetail(@Field("infoId") String newsId);

    @FormUrlEncoded
    @POST("news/like.do")
    z<BaseEntity<String>> likeNews(@Field("infoId") String infoId, @Field("type") int action);

    @FormUrlEncoded
    @POST("news/share.do")
    z<BaseEntity<String>> shareNews(@Field("infoId") String infoId);

    @FormUrlEncoded
    @POST("news/collect.do")
    z<BaseEntity<String>> collectNews(@Field("infoId") String infoId, @Field("type") int action);

    @FormUrlEncoded
    @POST("lecturer/list.do")
    z<BaseEntity<String>> getLecturerList(@Field("page") int page);

    @FormUrlEncoded
    @POST("lecturer/follow.do")
    z<BaseEntity<String>> followLecturer(@Field("lecturerId") String lecturerId, @Field("isFollow") int isFollow);

    /////////// 开课信息 ////////////
    @FormUrlEncoded
    @POST("openCourse/list.do")
    z<BaseEntity<List<OpenCourseEntity>>> getOpenCourseList(@Field("page") int page, @Field("lecturerId") String lectureId);

    @FormUrlEncoded
    @POST("course/{path}.do")
    z<BaseEntity<CourseDayEntity>> getCourseDay(@Path("path") String day, @FieldMap Map<String, Long> params);
}
