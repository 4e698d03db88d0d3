/*
 * Builds Android Intents for the app's screens and, in a few cases, starts them. Most methods
 * return an Intent, either made straight from the target class or from that activity's own factory
 * method, and leave starting it to the caller. openCourseItem, startTeacher and
 * startImageTransition build the Intent and start it at once. Some routes pick their target from
 * values: course type, wiki type and level, teacher application status, and the user state kept by
 * UserManager for payment. The class keeps no state of its own, so calls can come in any order.
 */
package com.selronex.school.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.course.content.CourseArticleActivity;
import com.selronex.school.course.content.CourseCalendarActivity;
import com.selronex.school.course.content.CourseDayActivity;
import com.selronex.school.course.content.CourseDetailsActivity;
import com.selronex.school.course.content.CourseSchoolActivity;
import com.selronex.school.course.content.SchoolLiveActivity;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.course.home.CourseListActivity;
import com.selronex.school.course.home.CourseListItem;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.BannerEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.course.video.CourseVideoActivity;
import com.selronex.school.course.video.LiveActivity;
import com.selronex.school.course.work.LectureWorkActivity;
import com.selronex.school.course.work.ReadFileActivity;
import com.selronex.school.home.HomeActivity;
import com.selronex.school.login.IdentityActivity;
import com.selronex.school.login.PhoneActivity;
import com.selronex.school.login.PoiActivity;
import com.selronex.school.login.SchoolActivity;
import com.selronex.school.login.WelcomeActivity;
import com.selronex.school.login.WxLoginActivity;
import com.selronex.school.open.OpenCourseActivity;
import com.selronex.school.open.OpenCourseListActivity;
import com.selronex.school.search.SearchActivity;
import com.selronex.school.social.CircleActivity;
import com.selronex.school.social.CreateArticleActivity;
import com.selronex.school.social.CreateDynamicActivity;
import com.selronex.school.social.SocialContentActivity;
import com.selronex.school.user.CircleListActivity;
import com.selronex.school.user.EditUserActivity;
import com.selronex.school.user.SettingActivity;
import com.selronex.school.user.UserActivity;
import com.selronex.school.user.UserDynamicActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.buy.BoughtActivity;
import com.selronex.school.user.collect.CollectActivity;
import com.selronex.school.user.follow.FollowActivity;
import com.selronex.school.user.follow.FollowInfoActivity;
import com.selronex.school.user.follow.FollowerActivity;
import com.selronex.school.user.info.CertActivity;
import com.selronex.school.user.info.EditExperienceActivity;
import com.selronex.school.user.info.EducationListActivity;
import com.selronex.school.user.info.OtherUserActivity;
import com.selronex.school.user.info.ResumeActivity;
import com.selronex.school.user.info.WorkListActivity;
import com.selronex.school.user.info.bean.EducationEntity;
import com.selronex.school.user.info.bean.WorkEntity;
import com.selronex.school.user.message.MessageActivity;
import com.selronex.school.utils.view.ImageActivity;
import com.selronex.school.utils.view.PayActivity;
import com.selronex.school.utils.view.ShareWebActivity;
import com.selronex.school.utils.view.WebActivity;
import com.selronex.school.utils.view.WebTestActivity;
import com.selronex.school.wallet.WalletActivity;
import com.selronex.school.wiki.WikiListActivity;
import com.selronex.school.wiki.company.CompanyActivity;
import com.selronex.school.wiki.company.CompanyListActivity;
import com.selronex.school.wiki.entry.EntryActivity;
import com.selronex.school.wiki.entry.EntryContentActivity;
import com.selronex.school.wiki.entry.EntryListActivity;
import com.selronex.school.wiki.policy.PolicyActivity;
import com.selronex.school.wiki.policy.PolicyFileActivity;
import com.selronex.school.wiki.policy.PolicyNewsActivity;
import com.selronex.school.wiki.teacher.AuditTeacherActivity;
import com.selronex.school.wiki.teacher.CreateTeacherActivity;
import com.selronex.school.wiki.teacher.MentorListActivity;
import com.selronex.school.wiki.teacher.TeacherActivity;
import com.selronex.school.wiki.teacher.bean.CertStatus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Static routing table in which each route is looked up by its method, not by a string key.
 */
public class IntentRouter {
    /**
     * Source-only retention means the compiler drops this annotation, so it gives no check when
     * the app runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeDef {

    }

    /**
     * Two distinct integer modes, 1 and 2.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Starts the Intent with the given context and adds no flags. When the context is not an
     * Activity, the platform needs FLAG_ACTIVITY_NEW_TASK to be set on the intent already.
     */
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Maps a course list row to a screen by its item type. Types 1 and 3 are section rows, 2 and 4
     * are entries, and any other type does nothing.
     */
    public static void openCourseItem(Context context, CourseListItem item) {
        switch (item.getItemType()) {
            case 1: {
                // A section row opens the full list only while it is expanded; a collapsed row is
                // ignored.
                if (item.isExpanded()) {
                    launch(context,  getCourseListIntent(context, CourseListActivity.TYPE_COURSE));
                }
            }
            break;

            case 2: {
                // The course's own type picks the details screen. For example, courseType 1 leads
                // to CourseDetailsActivity and 2 leads to CourseSchoolActivity.
                CourseEntity course = item.getCourse();
                launch(context, getCourseDetailsIntent(context, course.getCourseId(), course
                        .getCourseType()));
            }
            break;

            case 3: {
                if (item.isExpanded()) {
                    launch(context,  getCourseListIntent(context, CourseListActivity.TYPE_ARTICLE));
                }
            }
            break;

            case 4: {
                ArticleEntity article = item.getArticle();
                // The article text goes into the schedule argument of getCourseArticleIntent.
                launch(context, getCourseArticleIntent(context, article.getArticleId(), article
                        .getArticleText()));
            }
            break;
        }
    }

    /**
     * Opens the teacher screen at once, with the id sent through String.valueOf in
     * getTeacherIntent.
     */
    public static void startTeacher(Context context, String authorId) {
        launch(context, IntentRouter.getTeacherIntent(context, authorId));
    }

    public static Intent getPhoneIntent(Context context, int phoneType) {
        return PhoneActivity.newIntent(context, phoneType);
    }

    public static Intent getHomeIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static Intent getIdentityIntent(Context context) {
        return new Intent(context, IdentityActivity.class);
    }

    public static Intent getSchoolIntent(Context context) {
        return SchoolActivity.newIntent(context);
    }

    public static Intent getSearchIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    public static Intent getPoiIntent(Context context) {
        return new Intent(context, PoiActivity.class);
    }

    public static Intent getUserIntent(Context context, int tabType) {
        return UserActivity.newIntent(context, tabType);
    }

    public static Intent getMessageIntent(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    public static Intent getFollowIntent(Context context) {
        return new Intent(context, FollowActivity.class);
    }

    public static Intent getCollectIntent(Context context) {
        return new Intent(context, CollectActivity.class);
    }

    public static Intent getSettingIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    public static Intent getCourseListIntent(Context context, int courseType) {
        return CourseListActivity.newIntent(context, courseType);
    }

    /**
     * Passes an empty schedule to the three-argument overload.
     */
    public static Intent getCourseArticleIntent(Context context, String articleId) {
        return getCourseArticleIntent(context, articleId, "");
    }

    public static Intent getCourseArticleIntent(Context context, String articleId, String
            schedule) {
        return CourseArticleActivity.createIntent(context, articleId, schedule);
    }

    public static Intent getWxLoginIntent(Context context) {
        return new Intent(context, WxLoginActivity.class);
    }

    public static Intent getWxLoginIntent(Context context, boolean isBackHome) {
        Intent intent = new Intent(context, WxLoginActivity.class);
        return intent;
    }

    public static Intent getEditUserIntent(Context context) {
        return new Intent(context, EditUserActivity.class);
    }

    /**
     * String.valueOf turns a null id into the text "null" rather than null. getTeacherByIdIntent
     * passes its id unchanged.
     */
    public static Intent getTeacherIntent(Context context, String teacherId) {
        return TeacherActivity.createIntent(context, String.valueOf(teacherId));
    }

    /**
     * Only courseType 1 goes to CourseDetailsActivity; 0, 2 and every other value go to
     * CourseSchoolActivity.
     */
    public static Intent getCourseDetailsIntent(Context context, long courseId, int courseType) {
        if (courseType == 1) {
            return CourseDetailsActivity.newIntent(context, courseId);
        } else {
            return CourseSchoolActivity.newIntent(context, courseId);
        }
    }

    /**
     * Same as the four-argument overload with isLevel set to false.
     */
    public static Intent getCourseDayIntent(int courseType, BuyConfirmEntity courseDetails, Context context) {
        return getCourseDayIntent(courseType, courseDetails, false, context);
    }

    public static Intent getCourseDayIntent(int courseType, BuyConfirmEntity courseDetails, boolean isLevel, Context context) {
        return CourseDayActivity.createIntent(courseType, courseDetails, isLevel, context);
    }

    public static Intent getCourseVideoIntent(Context context, String videoId) {
        return CourseVideoActivity.createIntent(context, videoId);
    }

    public static Intent getLiveIntent(Context context, long liveId) {
        return LiveActivity.createIntent(liveId, context);
    }

    public static Intent getCourseCalendarIntent(Context context, String liveImg, long liveId) {
        return CourseCalendarActivity.createIntent(context, liveImg, liveId);
    }

    /**
     * The caller gets either a login Intent or a payment Intent and should start whichever is
     * returned, because the target depends on the current user state.
     */
    public static Intent getPayIntent(Context context, int orderType, String orderId,
                                      String
                                              orderName) {
        // Any user state other than 16 is sent to the login screen instead of payment
        if (16 != UserManager.getInstance().getState()) {
            // This flag is set when the Intent is built, so it changes UserManager even if the
            // caller never starts the login screen.
            UserManager.getInstance().setInitialized(true);
            return IntentRouter.getWxLoginIntent(context);
        } else {
            return PayActivity.createIntent(context, orderType, orderId, orderName);
        }
    }

    public static Intent getWebIntent(Context context, String url) {
        return WebActivity.createIntent(context, url);
    }

    public static Intent getWelcomeIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    /**
     * Inside the wiki level, types 0 to 3 each have their own screen and other types go to the
     * generic list. Any other level goes to FollowInfoActivity, whatever the type.
     */
    public static Intent getWikiListIntent(Context context, int wikiType,
                                           int wikiLevel) {
        if (wikiLevel == WikiListActivity.TYPE_WIKI) {
            // For example, type 2 returns CompanyListActivity, while type 5 goes past every branch
            // to the line after them.
            if (wikiType == 0) {
                return EntryListActivity.newIntent(context);
            } else if (wikiType == 1) {
                return PolicyActivity.newIntent(context);
            } else if (wikiType == 2) {
                return CompanyListActivity.getStartIntent(context);
            } else if (wikiType == 3) {
                return MentorListActivity.createIntent(context);
            }
            // The generic list gets both values, so it can show types that have no screen of their
            // own.
            return WikiListActivity.newIntent(context, wikiType, wikiLevel);
        } else {
            return FollowInfoActivity.newIntent(context);
        }
    }

    public static Intent getTeacherByIdIntent(Context context, String accId) {
        return TeacherActivity.createIntent(context, accId);
    }

    public static Intent getCompanyIntent(Context context, String companyId) {
        return CompanyActivity.newIntent(context, companyId);
    }

    public static Intent getEntryIntent(Context context, String entryId) {
        return EntryActivity.newIntent(context, entryId);
    }

    public static Intent getPolicyNewsIntent(Context context, String newsId) {
        return PolicyNewsActivity.newIntentWithKey(context, newsId);
    }

    public static Intent getEntryContentIntent(Context context, String articleId) {
        return EntryContentActivity.newIntent(context, articleId);
    }

    public static Intent getCircleIntent(Context context, String circleId) {
        return CircleActivity.newIntent(context, circleId);
    }

    /**
     * A null circleId is allowed and is passed on to CreateArticleActivity unchanged.
     */
    public static Intent getCreateArticleIntent(Context context, @Nullable String circleId) {
        return CreateArticleActivity.newIntent(context, circleId);
    }

    public static Intent getFollowerIntent(Context context) {
        return FollowerActivity.newIntent(context);
    }

    public static Intent getBoughtIntent(Context context) {
        return BoughtActivity.newIntent(context);
    }

    public static Intent getCircleListIntent(Context context) {
        return CircleListActivity.newIntent(context);
    }

    public static Intent getUserDynamicIntent(Context context, int contentType) {
        return UserDynamicActivity.newIntent(context, contentType);
    }

    public static Intent getSocialContentIntent(Context context, String contentId) {
        return SocialContentActivity.newIntent(context, contentId);
    }

    public static Intent getOtherUserIntent(Context context, String accId) {
        return OtherUserActivity.newIntent(context, accId);
    }

    public static Intent getEditExperienceIntent(Context context, int dataType) {
        return EditExperienceActivity.createTypeIntent(context, dataType);
    }

    /**
     * Uses EditExperienceActivity.TYPE_WORK as the default data type.
     */
    public static Intent getEditWorkIntent(Context context, WorkEntity work) {
        return getEditWorkIntent(context, work, EditExperienceActivity.TYPE_WORK);
    }

    public static Intent getEditWorkIntent(Context context, WorkEntity work, int dataType) {
        return EditExperienceActivity.createWorkIntentWithType(context, work, dataType);
    }

    public static Intent getEditExperienceIntent(Context context, EducationEntity education) {
        return EditExperienceActivity.createEducationIntent(context, education);
    }

    /**
     * A null circleId is allowed here as well and is passed on unchanged.
     */
    public static Intent getCreateDynamicIntent(Context context, @Nullable String circleId) {
        return CreateDynamicActivity.newIntent(context, circleId);
    }

    /**
     * This overload takes image strings plus a display type; the next one takes content Uris and
     * no type.
     */
    public static Intent getImageIntent(Context context, ArrayList<String> images, int position, int type) {
        return ImageActivity.createIntent(context, images, position, type);
    }

    public static Intent getImageIntent(Context context, ArrayList<Uri> uris, int position) {
        return ImageActivity.createIntent(context, uris, position);
    }

    public static Intent getPolicyIntent(Context context, String wordId) {
        return PolicyActivity.newIntentWithKey(context, wordId);
    }

    public static Intent getPolicyFileIntent(Context context, String fileUrl, String fileName) {
        return PolicyFileActivity.newIntentWithKeys(context, fileUrl, fileName);
    }

    /**
     * Opens the image viewer with a shared-element animation from the given view. The view's
     * context builds the Intent, and the activity both starts it and owns the transition.
     */
    public static void startImageTransition(Activity activity, int position, String transition, View view, ArrayList<String> images, int type) {
        Intent intent = IntentRouter.getImageIntent(view.getContext(), images, position, type);
        Bundle bundle;
        // The transition name must match the name the image screen gives its shared element, or no
        // animation plays between them.
        bundle = ActivityOptions.makeSceneTransitionAnimation(activity, view, transition).toBundle();
        activity.startActivity(intent, bundle);
    }

    public static Intent getEducationListIntent(Context context, ArrayList<EducationEntity> educations) {
        return EducationListActivity.newIntent(context, educations);
    }

    public static Intent getWorkListIntent(Context context, ArrayList<WorkEntity> works) {
        return WorkListActivity.startWorkListIntent(context, works);
    }

    public static Intent getWalletIntent(Context context) {
        return WalletActivity.newIntent(context);
    }

    public static Intent getWebTestIntent(Context context, String origin) {
        return WebTestActivity.createIntent(context, origin);
    }

    /**
     * This overload opens a new resume; the four-argument one edits an existing file given by its
     * id and name.
     */
    public static Intent getResumeIntent(Context context) {
        return ResumeActivity.startCreateIntent(context);
    }

    public static Intent getResumeIntent(@NonNull Context context, @NonNull String fileId, @NonNull String fileName,
                                         @NonNull String jobIntention) {
        return ResumeActivity.startEditIntent(context, fileId, fileName, jobIntention);
    }

    /**
     * The share page can come from a banner entity or from a bare url.
     */
    public static Intent getShareWebIntent(Context context, BannerEntity bannerEntity) {
        return ShareWebActivity.newIntent(context, bannerEntity);
    }

    public static Intent getShareWebIntent(Context context, String url) {
        return ShareWebActivity.newIntent(context, url);
    }

    public static Intent getSchoolLiveIntent(Context context, String courseId, int type) {
        return SchoolLiveActivity.createIntent(context, courseId, type);
    }

    public static Intent getCertIntent(Context context, String courseId, String userId) {
        return CertActivity.createIntent(context, courseId, userId);
    }

    /**
     * Application status 1 opens the creation form with applyCode 1. Every other status opens the
     * audit screen with that status and the server message.
     */
    public static Intent getTeacherAuditIntent(Context context, CertStatus certStatus) {
        if (certStatus.getApplyStatus() == 1) {
            return getCreateTeacherIntent(context, 1);
        } else {
            return AuditTeacherActivity.newIntent(context, certStatus.getApplyStatus(), certStatus.getShowMsg());
        }
    }

    public static Intent getCreateTeacherIntent(Context context, int applyCode) {
        return CreateTeacherActivity.newIntent(context, applyCode);
    }

    public static Intent getOpenCourseIntent(Context context, String courseId) {
        return OpenCourseActivity.newIntent(context, courseId);
    }

    public static Intent getOpenCourseListIntent(Context context) {
        return OpenCourseListActivity.newIntent(context);
    }

    public static Intent getLectureWorkIntent(Context context, String workId) {
        return LectureWorkActivity.createIntent(context, workId);
    }

    public static Intent getReadFileIntent(Context context, String url, int place) {
        return ReadFileActivity.createIntent(context, url, place);
    }
}
