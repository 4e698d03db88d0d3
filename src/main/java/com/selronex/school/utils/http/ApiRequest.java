/*
 * Wraps backend endpoints in static methods. Each method builds the call's arguments, gets an
 * Observable from the service, and hands it with the caller's observer to subscribeOnIo: the
 * request runs on the IO pool and results arrive on the Android main thread. The service is
 * fetched from the RetrofitClient singleton on every call, so the class itself holds no state
 * between calls. A few methods do more than forward: boolean flags become integer codes, optional
 * values are left out of parameter maps, and upload methods assemble multipart bodies from files
 * and text. downloadFile builds its own chain, which streams a response body into a file and
 * reports start, progress, completion or error to a BaseCallback on the main thread.
 */
package com.selronex.school.utils.http;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.course.comment.bean.QuestionEntity;
import com.selronex.school.course.content.bean.CourseDayEntity;
import com.selronex.school.course.content.bean.LessonEntity;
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
import com.selronex.school.utils.http.callback.ApiSubscriber;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.PayObserver;
import com.selronex.school.wiki.policy.BaseCallback;
import com.selronex.school.wiki.teacher.bean.CertStatus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every member is static, so callers use the class directly. The observer each method receives
 * owns both the success and the error handling, and no method returns a value or a handle to the
 * request.
 */
public class ApiRequest {

    /**
     * 请求在子线程，回调在主线程
     */
    public static void subscribeOnIo(Observable observable, Observer apiSubscriber) {
        // Subscribing here is what starts the request, since the service observables do nothing
        // before subscription. Because the parameters are raw types, the compiler does not check
        // that the observer's element type matches the response type; each wrapper below supplies
        // that pairing through its own signature.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiSubscriber);
    }

    /**
     * The API is looked up on each call rather than cached in a field, so no method keeps a
     * reference to the service after it returns.
     */
    private static ApiService getService() {
        return RetrofitClient.getInstance().getApi();
    }

    //系统模块
    public static void wxLogin(String code, String state, BaseObserver<WxLoginEntity> callback) {
        // Code and state are forwarded unchanged. The parsed WxLoginEntity reaches the callback on
        // the main thread, or an error does if the call fails.
        subscribeOnIo(getService().wechatLogin(code, state), callback);//调用wechatLogin
    }

    public static void getVerificationCode(String phone, BaseObserver<String> callback) {
        subscribeOnIo(getService().getVerificationCode(phone), callback);//调用getVerificationCode
    }

    public static void userLogin(String phone, String code, String unionId, String nickname, String headImg, String openId, int area, BaseObserver<UserEntity> callback) {
        // All seven values are passed in the same order the service method declares them; area
        // goes as a plain int.
        subscribeOnIo(getService().login(phone, code, unionId, nickname, headImg, openId, area), callback);//调用login
    }

    public static void getPoiList(BaseObserver<List<PoiEntity>> callback) {
        // The wrapper name differs from the endpoint name: the tag list is delivered as PoiEntity
        // items.
        subscribeOnIo(getService().getAllTags(), callback);//调用getAllTags
    }

    public static void updateUserTags(int userType, String tagIds, BaseObserver<String> callback) {
        subscribeOnIo(getService().updateUserTags(userType, tagIds), callback);//调用updateUserTags
    }

    //用户信息
    public static void updateHeadImage(String nickname, File headImg, BaseObserver<String> callback) {
        // The map starts empty and each optional piece is added only when present. A call with a
        // null file and an empty nickname therefore sends a multipart request with no parts at
        // all.
        Map<String, RequestBody> bodyHashMap = new HashMap<>(16);
        if (headImg != null) {
            RequestBody requestBody = RequestBody.create(headImg, MediaType.parse(headImg.getName()));
            // The key is shaped so that, once it is written into a part header as name="key", it
            // closes the name and adds a filename attribute. For example, a file named a.jpg
            // yields name="headImg"; filename="a.jpg".
            bodyHashMap.put("headImg\"; filename=\"" + headImg.getName(), requestBody);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a missing nickname leaves the
        // field out instead of sending a blank value. The text part has no media type.
        if (!TextUtils.isEmpty(nickname)) {
            bodyHashMap.put("nickName", RequestBody.create(nickname, null));
        }
        subscribeOnIo(getService().modifyUser(bodyHashMap), callback);//调用modifyUser
    }

    public static void getUserInfo(BaseObserver<UserEntity> callback) {
        subscribeOnIo(getService().getAutoLogin(), callback);//调用getAutoLogin
    }

    public static void getHome(BaseObserver<HomeEntity> callback) {
        subscribeOnIo(getService().getHomeData(), callback);//调用getHomeData

    }

    public static void getCourseList(Long lectureId, Long tagId, BaseObserver<List<CourseEntity>> callback) {
        // Both ids are boxed Longs, so either may be null and is handed to the service as is. The
        // String/int overload further down reaches a different endpoint.
        subscribeOnIo(getService().getCourseList(lectureId, tagId), callback);//调用getCourseList

    }

    public static void getArticleList(Long lectureId, Long tagId, BaseObserver<List<ArticleEntity>> callback) {
        subscribeOnIo(getService().getArticleList(lectureId, tagId), callback);//调用getArticleList

    }

    /**
     * 消息中心列表，根据线列表
     *
     * @param type 消息列表，需要查询的消息线
     */
    public static void getMessageList(int type, BaseObserver<List<MessageEntity>> callback) {
        subscribeOnIo(getService().getMessageList(type), callback);//调用getMessageList
    }

    public static void getGroupAll(BaseObserver<Map<String, String>> callback) {
        // The result is typed as a string map rather than an entity, so the caller reads fields by
        // key.
        subscribeOnIo(getService().getGroupAll(), callback);

    }

    public static void getArticleDetails(String articleId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getArticleDetails(articleId), callback);//调用getArticleDetails

    }

    public static void collectCourse(String id, String type, boolean collect, BaseObserver<Map<String, String>> callback) {
        // collect is encoded as 1 for true and 0 for false. Several toggles further down encode
        // false as 2 instead, so each wrapper's mapping must match its own endpoint.
        subscribeOnIo(getService().collectCourse(id, type, collect ? 1 : 0), callback);//调用collectCourse

    }

    public static void getCollectList(BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getCollectList(), callback);//调用getCollectList

    }

    //具体学习 ============
    public static void getCourseDetails(long courseId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getCourseDetails(courseId), callback);//调用getCourseDetails

    }

    public static void getFollowedTeachers(BaseObserver<List<TeacherEntity>> callback) {
        // Always sends the fixed argument 1. getFollowListRaw also sends 1, and getFollowedUsers
        // sends 2, to what the service names as follow-related endpoints.
        subscribeOnIo(getService().getFollowedTeachers(1), callback);//调用getFollowedTeachers

    }

    public static void getLessonList(String courseId, int type, BaseObserver<List<LessonEntity>> callback) {
        subscribeOnIo(getService().getLessonList(courseId, type), callback);//调用getLessonList

    }

    public static void getLesson(String lessonId, BaseObserver<LessonEntity> callback) {
        subscribeOnIo(getService().getLessonDetail(lessonId), callback);//调用getLessonDetail

    }

    // roleType 为 16 时请求 study，否则请求 tryStudy；vLessonId 为 -1 时不传 hourId
    public static void getCourseDay(int roleType, long courseId, long vLessonId, BaseObserver<CourseDayEntity> callback) {
        HashMap<String, Long> nameValuePairs = new HashMap<>();
        nameValuePairs.put("courseId", courseId);
        // Only the exact value -1 omits hourId; any other value, including 0, is sent.
        if (vLessonId != -1) {
            nameValuePairs.put("hourId", vLessonId);
        }
        // For example, roleType 16, courseId 7 and vLessonId -1 send "study" with {courseId=7}.
        // roleType 1, courseId 7 and vLessonId 3 send "tryStudy" with {courseId=7, hourId=3}.
        subscribeOnIo(getService().getCourseDay(roleType == 16 ? "study" : "tryStudy", nameValuePairs), callback);//调用getCourseDay

    }

    public static void getVideoDetail(String videoId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getVideoDetail(videoId), callback);//调用getVideoDetail

    }


    public static void receiveLesson(String studyToken, String agreeLawToken, String lessonId, BaseObserver<Boolean> callback) {
        // Both tokens and the lesson id are forwarded unchanged; the callback receives a Boolean
        // result.
        subscribeOnIo(getService().receiveLesson(studyToken, agreeLawToken, lessonId), callback);//调用receiveLesson

    }

    public static void getPaySign(String payToken, long orderId, PayObserver callback) {
        // Takes a PayObserver instead of a BaseObserver, so the payment signature response is
        // handled by that observer type.
        subscribeOnIo(getService().getPaySign(payToken, orderId), callback);//调用getPaySign

    }

    //---------直播
    public static void getLiveDetails(long id, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getLiveDetails(id), callback);//调用getLiveDetails

    }

    public static void signStudy(String contentId, BaseObserver<String> callback) {
        subscribeOnIo(getService().signStudy(contentId), callback);//调用signStudy

    }


    public static void collectNews(String infoId, boolean collect, BaseObserver<String> callback) {
        // Same 1/0 encoding as collectCourse: collect true sends 1, false sends 0.
        subscribeOnIo(getService().collectNews(infoId, collect ? 1 : 0), callback);//调用collectNews

    }

    //首页=================
    public static void getHomeInfoList(int type, int page, BaseObserver<List<HomeInfoEntity>> callback) {
        // The home info list reads from the news list endpoint; type and page pass through
        // unchanged.
        subscribeOnIo(getService().getNewsList(type, page), callback);//调用getNewsList
    }

    public static void getHomeInfo(String infoId, BaseObserver<HomeInfoEntity> callback) {
        subscribeOnIo(getService().getNewsDetail(infoId), callback);//调用getNewsDetail

    }

    public static void shareNews(String infoId, BaseObserver<String> callback) {
        subscribeOnIo(getService().shareNews(infoId), callback);//调用shareNews
    }

    public static void getWikiHotList(int page, BaseObserver<List<WikiHotEntity>> callback) {
        subscribeOnIo(getService().getUserOrderedWords(page), callback);//调用getUserOrderedWords
    }

    public static void getWikiContentList(int page, BaseObserver<List<WiKiContentEntity>> callback) {
        subscribeOnIo(getService().getUserOrderedContents(page), callback);//调用getUserOrderedContents
    }

    public static void getOpenCourseList(int page, BaseObserver<List<OpenCourseEntity>> callback) {
        // Passing an empty lecturerId lists open courses without a filter; getOpenCourseListByString
        // supplies one.
        subscribeOnIo(getService().getOpenCourseList(page, ""), callback);//调用getOpenCourseList
    }

    public static void getOpenCourseListByString(int page, String lecturerId, BaseObserver<List<OpenCourseEntity>> callback) {
        // lecturerId is passed as given; the unfiltered variant above sends an empty string in its
        // place.
        subscribeOnIo(getService().getOpenCourseList(page, lecturerId), callback);//调用getOpenCourseList
    }

    public static void getNewMessageLines(BaseObserver<String> callback) {
        subscribeOnIo(getService().getNewMessageLines(), callback);//调用getNewMessageLines
    }

    public static void getHotNews(BaseObserver<List<Map>> callback) {
        subscribeOnIo(getService().getHotNews(), callback);//调用getHotNews
    }

    public static void getSocialCircles(BaseObserver<List<SocialCircleEntry>> callback) {
        subscribeOnIo(getService().getFollowingList(), callback);//调用getFollowingList
    }

    public static void getSocialContents(int type, int page, BaseObserver<List<SocialContentEntry>> callback) {
        subscribeOnIo(getService().getGroupContentList(type, page), callback);//调用getGroupContentList
    }

    public static void addOrder(String studyToken, int orderFrom, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().addOrder(studyToken, orderFrom), callback);//调用addOrder
    }

    public static void canShareHour(long id, BaseObserver<Boolean> callback) {
        subscribeOnIo(getService().canShareHour(id), callback);//调用canShareHour
    }

    public static void appointLive(long liveId, BaseObserver<String> callback) {
        subscribeOnIo(getService().appointLive(liveId), callback);//调用appointLive
    }

    public static void shareSuccess(String contentId, BaseObserver<String> callback) {
        subscribeOnIo(getService().shareSuccess(contentId), callback);//调用shareSuccess
    }

    public static void getCourseCalendar(long courseId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getCourseCalendar(courseId), callback);//调用getCourseCalendar
    }

    public static void shareHour(long hourId, BaseObserver<String> callback) {
        subscribeOnIo(getService().shareHour(hourId), callback);//调用shareHour
    }

    public static void getChainHash(String centerId, int infoType, BaseObserver<String> callback) {
        subscribeOnIo(getService().getChainHash(centerId, infoType), callback);//调用getChainHash
    }

    public static void followLecturer(String lecturerId, boolean follow, BaseObserver<String> callback) {
        subscribeOnIo(getService().followLecturer(lecturerId, follow ? 1 : 0), callback);//调用followLecturer
    }

    public static void getFollowListRaw(BaseObserver<String> callback) {
        // The same fixed argument 1 as getFollowedTeachers, but the response is kept as a raw
        // string instead of a TeacherEntity list.
        subscribeOnIo(getService().getFollowListRaw(1), callback);//调用getFollowListRaw
    }

    public static void getFollowedUsers(BaseObserver<List<OtherEntity>> callback) {
        // Sends the fixed value 2. getStringLatestP calls this endpoint with 1.
        subscribeOnIo(getService().getFollowedUsers(2), callback);//调用getFollowedUsers
    }

    public static void getFollowerList(BaseObserver<List<OtherEntity>> callback) {
        subscribeOnIo(getService().getFollowerList(), callback);//调用getFollowerList
    }

    public static void getWikiWordHome(@NonNull String word, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getWikiWordHome(word), callback);//调用getWikiWordHome
    }

    public static void getContentHome(@NonNull String contentId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getContentHome(contentId), callback);//调用getContentHome
    }

    public static void getWikiContent(int page, @NonNull String wordId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getWikiContent(page, wordId), callback);//调用getWikiContent
    }

    public static void getWikiPolicy(int page, @NonNull String wordId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getWikiPolicy(page, wordId), callback);//调用getWikiPolicy
    }

    public static void likeWikiContent(String contentId, boolean like, BaseObserver<String> callback) {
        // Unlike the collect toggles above, false is encoded here as 2, not 0: like true sends 1,
        // false sends 2.
        subscribeOnIo(getService().likeWikiContent(contentId, like ? 1 : 2), callback);//调用likeWikiContent
    }

    public static void likeWikiPolicy(@NonNull String policyId, boolean like, BaseObserver<String> callback) {
        subscribeOnIo(getService().likeWikiPolicy(policyId, like ? 1 : 2), callback);//调用likeWikiPolicy
    }

    public static void getWikiList(int type, int page, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getWikiList(type, page), callback);//调用getWikiList
    }

    /**
     * The four string arguments are turned into text parts with RequestBody.create, which takes a
     * non-null string, so none of them may be null. Only the file list may be null or empty.
     */
    public static void uploadFiles(int paramType, String contentTitle, String resourceId, String circleToken, List<File> files, BaseObserver<String> callback) {
        // 创建 RequestBody，用于封装构建RequestBody
        // 构建要上传的文件
        MultipartBody.Part[] parts;
        // A null or empty list yields a zero-length part array, so the request still carries the
        // four text fields with no files attached.
        if (files == null || files.size() == 0) {
            parts = new MultipartBody.Part[0];
        } else {
            parts = new MultipartBody.Part[files.size()];
            // Every file gets its own part under the same field name "files", and the list order
            // is kept in the array.
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                RequestBody requestBody = RequestBody.create(file, MediaType.parse(file.getName()));
                parts[i] = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            }
        }
        Map<String, RequestBody> bodyHashMap = new HashMap<>(16);
        // paramType is sent as its decimal text; for example, 3 becomes the part "3" under the key
        // type.
        bodyHashMap.put("type", RequestBody.create(String.valueOf(paramType), null));
        bodyHashMap.put("title", RequestBody.create(contentTitle, null));
        bodyHashMap.put("content", RequestBody.create(resourceId, null));
        bodyHashMap.put("groupId", RequestBody.create(circleToken, null));
        // The text map and the file parts go into one multipart request through addGroupContent.
        subscribeOnIo(getService().addGroupContent(bodyHashMap, parts), callback);//调用addGroupContent
    }

    public static void followCompany(@NonNull String companyId, boolean follow, BaseObserver<String> callback) {
        // Follow true sends 1 and false sends 2, matching the other 1/2 toggles in this class.
        subscribeOnIo(getService().followCompany(companyId, follow ? 1 : 2), callback);//调用followCompany
    }

    public static void likeCompanyComment(String commentId, boolean like, BaseObserver<String> callback) {
        subscribeOnIo(getService().likeCompanyComment(commentId, like ? 1 : 2), callback);//调用likeCompanyComment
    }

    public static void collectWikiPolicy(@NonNull String policyId, boolean collect, BaseObserver<String> callback) {
        subscribeOnIo(getService().collectWikiPolicy(policyId, collect ? 1 : 2), callback);//调用collectWikiPolicy

    }

    public static void getCompanyHome(@NonNull String companyId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getCompanyHome(companyId), callback);//调用getCompanyHome
    }

    public static void collectContent(@NonNull String contentId, boolean collect, BaseObserver<String> callback) {
        subscribeOnIo(getService().collectContent(contentId, collect ? 1 : 2), callback);//调用collectContent
    }

    public static void searchV2(String keyword, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().searchV2(keyword), callback);//调用searchV2
    }

    public static void getFriendList(int page, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getFriendList(page), callback);//调用getFriendList
    }

    public static void getBestGroupList(int page, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getBestGroupList(page), callback);//调用getBestGroupList
    }

    public static void likeGroupContent(@NonNull String contentId, boolean like, BaseObserver<String> callback) {
        subscribeOnIo(getService().likeGroupContent(contentId, like ? 1 : 2), callback);//调用likeGroupContent
    }

    public static void signInLesson(String id, BaseObserver<String> callback) {
        // The id is forwarded as is; the string result is handed to the callback unparsed.
        subscribeOnIo(getService().signInLesson(id), callback);//调用signInLesson
    }

    public static void followGroup(@NonNull String groupId, boolean follow, BaseObserver<String> callback) {
        subscribeOnIo(getService().followGroup(groupId, follow ? 1 : 2), callback);//调用followGroup
    }

    public static void getGroupHome(@NonNull String groupId, int page, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getGroupHome(groupId, page), callback);//调用getGroupHome
    }

    public static void getOpenCourse(String id, BaseObserver<OpenCourseEntity> callback) {
        subscribeOnIo(getService().getOpenCourseDetails(id), callback);//调用getOpenCourseDetails
    }

    /**
     * file must not be null, because its name is read at once to build both the body and the part.
     */
    public static void uploadFile(File file, BaseObserver<String> callback) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(file, MediaType.parse(file.getName()));
        // 表单字段名为 file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The single-file part is sent through uploadCv.
        subscribeOnIo(getService().uploadCv(body), callback);//调用uploadCv
    }

    public static void getGroupContentDetail(@NonNull String contentId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getGroupContentDetail(contentId), callback);//调用getGroupContentDetail
    }

    public static void getCurrentUser(BaseObserver<UserEntity> callback) {
        subscribeOnIo(getService().getUserDetail(), callback);//调用getUserDetail
    }

    public static void followUser(String id, boolean follow, BaseObserver<String> callback) {
        // Encodes follow as 1 for true and 2 for false.
        subscribeOnIo(getService().followUser(id, follow ? 1 : 2), callback);//调用followUser
    }

    /**
     * id may be null; it is passed through unchanged.
     */
    public static void getUserHome(int type, @Nullable String id, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getUserHome(type, id), callback);//调用getUserHome
    }

    public static void modifyHometown(String hometown, BaseObserver<String> callback) {
        subscribeOnIo(getService().modifyHometown(hometown), callback);//调用modifyHometown
    }

    public static void modifyBirthday(String birthday, BaseObserver<String> callback) {
        subscribeOnIo(getService().modifyBirthday(birthday), callback);//调用modifyBirthday
    }

    public static void deleteWork(String workId, BaseObserver<String> callback) {
        subscribeOnIo(getService().deleteWork(workId), callback);//调用deleteWork
    }

    public static void deleteEducation(String eduId, BaseObserver<String> callback) {
        subscribeOnIo(getService().deleteEducation(eduId), callback);//调用deleteEducation
    }

    public static void addGroupComment(String contentId, String commentId, String content, BaseObserver<String> callback) {
        subscribeOnIo(getService().addGroupComment(contentId, commentId, content), callback);//调用addGroupComment
    }

    public static void addWork(String id, String jobType, String companyName, String post, String joinTime, String quitTime, String workDes, BaseObserver<String> callback) {
        // Seven profile fields are forwarded in declaration order.
        subscribeOnIo(getService().addWork(id, jobType, companyName, post, joinTime, quitTime, workDes), callback);//调用addWork
    }

    public static void addEducation(String id, String education, String schoolName, String timePart, String eduDes, BaseObserver<String> callback) {
        subscribeOnIo(getService().addEducation(id, education, schoolName, timePart, eduDes), callback);//调用addEducation
    }

    public static void getWikiFollowList(@NonNull String path, BaseObserver<String> callback) {
        subscribeOnIo(getService().getWikiFollowList(path), callback);//调用getWikiFollowList
    }

    public static void getJobApply(String courseId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getJobApply(courseId), callback);//调用getJobApply
    }

    public static void playLesson(String videoId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().playLesson(videoId), callback);//调用playLesson
    }

    public static void passConfirm(BaseObserver<CertStatus> callback) {
        subscribeOnIo(getService().passConfirm(), callback);//调用passConfirm
    }

    public static void getLecturerHome(String lecturerId, BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getLecturerHome(lecturerId), callback);//调用getLecturerHome
    }

    public static void getTopLiveList(BaseObserver<Map<String, String>> callback) {
        // The wrapper name and the endpoint differ: this requests the second home data endpoint
        // and returns it as a string map.
        subscribeOnIo(getService().getHomeDataV2(), callback);//调用getHomeDataV2
    }

    public static void followWiki(@NonNull String wordId, boolean follow, BaseObserver<String> callback) {
        subscribeOnIo(getService().followWiki(wordId, follow ? 1 : 2), callback);//调用followWiki
    }

    public static void payFree(String hash, BaseObserver<String> callback) {
        // The hash is passed through unchanged, and the string result goes to the callback.
        subscribeOnIo(getService().payFree(hash), callback);//调用payFree
    }

    public static void commitJobApply(String jobId, String courseId, BaseObserver<String> callback) {
        subscribeOnIo(getService().commitJobApply(jobId, courseId), callback);//调用commitJobApply
    }

    public static void getCert(String courseId, String id, BaseObserver<CertEntity> callback) {
        subscribeOnIo(getService().getCert(courseId, id), callback);//调用getCert
    }

    public static void getLecturerList(int page, BaseObserver<String> callback) {
        subscribeOnIo(getService().getLecturerList(page), callback);//调用getLecturerList
    }

    public static void getCertStatus(BaseObserver<CertStatus> callback) {
        // Reads the lecturer application status and delivers it as a CertStatus, the same type
        // passConfirm returns.
        subscribeOnIo(getService().getLecturerApplyStatus(), callback);//调用getLecturerApplyStatus
    }

    //申请讲师=======
    public static void submitLecturer(String lecturerName, File headImg, String lecturerDec, String socialDuty, String tags, BaseObserver<String> callback) {
        // Fresh part map for the application form; the image and the text fields are added under
        // separate conditions.
        Map<String, RequestBody> bodyHashMap = new HashMap<>(16);
        if (headImg != null) {
            RequestBody requestBody = RequestBody.create(headImg, MediaType.parse(headImg.getName()));
            // Uses the same key shaping as updateHeadImage, with the field name lecturerHeadImg.
            bodyHashMap.put("lecturerHeadImg\"; filename=\"" + headImg.getName(), requestBody);
        }
        // All four text fields depend only on lecturerName. With an empty name, the description,
        // duty and tags are not sent even if given. With a non-empty name, the other three must be
        // non-null for RequestBody.create.
        if (!TextUtils.isEmpty(lecturerName)) {
            bodyHashMap.put("lecturerName", RequestBody.create(lecturerName, null));
            bodyHashMap.put("lecturerDes", RequestBody.create(lecturerDec, null));
            bodyHashMap.put("socialDuty", RequestBody.create(socialDuty, null));
            bodyHashMap.put("tags", RequestBody.create(tags, null));
        }
        subscribeOnIo(getService().addOrModifyLecturerApply(bodyHashMap), callback);//调用addOrModifyLecturerApply
    }

    public static void getLecturerApplyDetail(BaseObserver<Map<String, String>> callback) {
        subscribeOnIo(getService().getLecturerApplyDetail(), callback);//调用getLecturerApplyDetail
    }

    public static void getStringLatestP(BaseObserver<String> callback) {
        // Same endpoint as getFollowedUsers but with 1, and the result is kept as a raw string.
        subscribeOnIo(getService().getFollowedUsers(1), callback);//调用getFollowedUsers
    }

    public static void getWikiWordsByTag(String tagId, int page, BaseObserver<List<WikiHotEntity>> callback) {
        subscribeOnIo(getService().getWikiWordsByTag(tagId, page), callback);//调用getWikiWordsByTag
    }

    public static void getStringY(String infoId, BaseObserver<String> callback) {
        // Calls the same endpoint as shareNews but declares its own String callback.
        subscribeOnIo(getService().shareNews(infoId), callback);//调用shareNews
    }

    public static void getAllTagsRaw(BaseObserver<String> callback) {
        subscribeOnIo(getService().getAllTagsRaw(), callback);//调用getAllTagsRaw
    }

    public static void getStringLatest(BaseObserver<String> callback) {
        // Same endpoint as getNewMessageLines; both deliver the response as a String.
        subscribeOnIo(getService().getNewMessageLines(), callback);//调用getNewMessageLines
    }

    public static void getQuizResult(BaseObserver<TestBean> callback) {
        subscribeOnIo(getService().getQuizResult(), callback);//调用getQuizResult
    }

    public static void getCourseList(String lecturerId, int page, BaseObserver<List<CourseEntity>> callback) {
        // Overloads getCourseList(Long, Long, ...). Passing a String id and an int page selects
        // the lecturer course endpoint at compile time instead of the filtered course list.
        subscribeOnIo(getService().getLecturerCourseList(lecturerId, page), callback);//调用getLecturerCourseList
    }

    public static void getArticleList(String lecturerId, int page, BaseObserver<List<ArticleEntity>> callback) {
        // The overload is chosen the same way as for getCourseList: (String, int) reaches the
        // lecturer article list, (Long, Long) the general one.
        subscribeOnIo(getService().getLecturerArticleList(lecturerId, page), callback);//调用getLecturerArticleList
    }

    public static void likeNews(String infoId, boolean like, BaseObserver<String> callback) {
        // Encodes like as 1 for true and 0 for false, following the news and collect toggles
        // rather than the 1/2 wiki ones.
        subscribeOnIo(getService().likeNews(infoId, like ? 1 : 0), callback);//调用likeNews
    }

    public static void likeQuestion(String questionId, boolean like, BaseObserver<String> callback) {
        subscribeOnIo(getService().likeQuestion(questionId, like ? 1 : 0), callback);//调用likeQuestion
    }

    public static void getQuestionList(int type, String outId, int page, BaseObserver<List<QuestionEntity>> callback) {
        // type, outId and page pass through unchanged, so the caller chooses which question list
        // is read.
        subscribeOnIo(getService().getQuestionList(type, outId, page), callback);//调用getQuestionList
    }

    public static void addQuestion(int type, String outId, String contentId, String content, BaseObserver<String> callback) {
        subscribeOnIo(getService().addQuestion(type, outId, contentId, content), callback);//调用addQuestion
    }

    public static void getHomeWorkList(String classworkStatus, int page, BaseObserver<List<HomeWorkEntity>> callback) {
        subscribeOnIo(getService().getClassworkList(classworkStatus, page), callback);//调用getClassworkList
    }

    public static void getHomeWork(String workId, BaseObserver<HomeWorkEntity> callback) {
        subscribeOnIo(getService().getHomeworkDetail(workId), callback);//调用getHomeworkDetail
    }

    /**
     * The declared exception comes from URLEncoder.encode with a named charset. workId must be
     * non-null, because it is always added as a text part, even when no file is given.
     */
    public static void uploadClassworkFile(String workId, File classworkStuFile, BaseObserver<String> callback) throws UnsupportedEncodingException {
        Map<String, RequestBody> bodyHashMap = new HashMap<>(16);
        // Without a file, only classworkStuId is sent, so the request carries the id alone.
        if (classworkStuFile != null) {
            //对文件名进行 URL 编码
            String fileName = URLEncoder.encode(classworkStuFile.getName(), "UTF-8");
            // The body is still built from the file itself; only the header's filename uses the
            // encoded form. For example, "my work.doc" becomes "my+work.doc", since URLEncoder
            // turns spaces into plus signs.
            RequestBody requestBody = RequestBody.create(classworkStuFile, MediaType.parse(classworkStuFile.getName()));
            bodyHashMap.put("file\"; filename=\"" + fileName, requestBody);
        }
        bodyHashMap.put("classworkStuId", RequestBody.create(workId, null));
        subscribeOnIo(getService().submitClasswork(bodyHashMap), callback);//调用submitClasswork
    }

    public static void downloadFile(@NonNull String url, @NonNull File file, @NonNull BaseCallback callback) {
        // The body is fetched and unsubscribed on the IO pool, its stream is copied to the file on
        // the computation pool, and the result is delivered on the main thread. The order of the
        // observeOn calls decides which pool each map step runs on.
        getService()
                .downloadUrl(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        // The body length is stored in the callback so the later progress step can
                        // compute a percentage. OkHttp returns -1 when the length is unknown, and
                        // the progress step reports 100 for any non-positive length.
                        callback.timestamp = responseBody.contentLength();
                        // Only the stream is passed on; the body's resources stay in use until
                        // that stream is closed after copying.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Function<InputStream, File>() {
                    @Override
                    public File apply(InputStream inputStream) throws Exception {
                        // An existing file is deleted so the download fully replaces it. Otherwise
                        // the parent directories are created so FileOutputStream can open the
                        // path; mkdirs just returns false when they already exist.
                        if (file.exists()) {
                            file.delete();
                        } else {
                            file.getParentFile().mkdirs();
                        }
                        // 回调切到主线程
                        Observable.just("")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> callback.onStart());
                        // onStart above is only queued for the main thread, so writing may already
                        // be under way, or even finished, when it runs.
                        FileOutputStream fos = new FileOutputStream(file);
                        // Copies in chunks of 1024 bytes. read returns how many bytes it filled,
                        // so only that many are written from buf on each pass.
                        byte[] buf = new byte[1024];
                        int ch;
                        long countSize = 0;
                        while ((ch = inputStream.read(buf)) != -1) {
                            fos.write(buf, 0, ch);
                            // Running total of bytes written; for example, reads of 1024, 1024 and
                            // 452 bytes leave 2500.
                            countSize += ch;
                        }
                        inputStream.close();
                        // The lambda needs an effectively final copy of the total. Progress is
                        // reported once, after the whole copy: 2500 bytes against a length of 2500
                        // gives 2500*100/2500 = 100, and 1250 against 2500 would give 50. The
                        // product is computed in long before dividing, so large files do not
                        // overflow.
                        long finalCountSize = countSize;
                        Observable.just("")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> callback.onProgress(callback.timestamp > 0 ? (int) (finalCountSize * 100 / callback.timestamp) : 100));
                        // The output stream is closed after the progress call is queued, and the
                        // finished file then moves on to the main-thread subscriber.
                        fos.close();
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        // super.onNext runs before onComplete so the base subscriber's handling
                        // happens first.
                        super.onNext(file);
                        // The chain emits exactly one file, so completion is signalled from
                        // onNext. Any failure earlier in the chain, such as an IO error while
                        // writing, skips onNext and arrives at onError.
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the BaseCallback; super.onError is not called here, so
                        // the base subscriber's own error handling does not run for downloads.
                        callback.onError(e);
                    }
                });

    }


    /**
     * Source-retained IntDef: it exists only at compile time and lets lint check that an int
     * annotated with TYPE holds one of the five listed constants.
     */
    @IntDef({TYPE_ONE, TYPE_TWO, TYPE_THREE, TYPE_FOUR, TYPE_FIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
}
