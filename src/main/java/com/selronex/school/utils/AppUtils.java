/*
 * Gathers stateless static helpers used across screens. The formatting helpers turn times,
 * weekdays, numbers and company fields into display text. The list helpers set empty views, tag
 * chips, follow buttons and course-home rows on BaseQuickAdapter lists. The image helpers launch
 * pick, camera and crop intents and map a Uri to a file path, while the share, dialog and payment
 * helpers wrap the Umeng share panel, two DialogFragments and the WeChat and Alipay SDKs. The only
 * shared state is the compiled phone pattern and the tag id table, both fixed when the class
 * loads.
 */
package com.selronex.school.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selronex.school.R;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.PayEntity;
import com.selronex.school.course.home.CourseListItem;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.dialog.AgreementDialog;
import com.selronex.school.utils.dialog.BuyCourseConfirmDialog;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import android.os.Bundle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Helpers shared by the screens: formatting, list empty views and tags, permissions, image
 * pick/capture/crop, share, the agreement and buy dialogs, and payment.
 */
public class AppUtils {

    /**
     * Matches eleven digits: a 1, then a digit from 3 to 9, then nine more. The anchors require
     * the whole string to match, so a number with spaces or a country prefix fails.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * bindTags fills these in order, so a row shows at most three tags and any further tags are
     * ignored.
     */
    private static final int[] TAG_VIEW_IDS = {R.id.tv_tag_one, R.id.tv_tag_two, R.id.tv_tag_three};

    // ==== 格式化 ====

    public static String formatDate(long time, String pattern) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前"; a week or more gives the date.
     */
    public static String formatTimeAgo(long time) {
        // A time in the future makes diff negative, which falls into the first branch.
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            // Integer division rounds down. For example, diff 119000 (119 seconds) gives 1 minute.
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 7 * day) {
            // Three days and five hours gives 3. A diff of exactly seven days falls through to the
            // plain date.
            return diff / day + "天前";
        }
        return formatDate(time, "yyyy-MM-dd");
    }

    /**
     * Calendar.DAY_OF_WEEK (1 = Sunday) to its name.
     */
    public static String getWeekdayName(int dayOfWeek) {
        String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            return "";
        }
        // The index is shifted by one, so 1 gives index 0 (Sunday) and 7 gives index 6.
        // Out-of-range values have already returned an empty string.
        return names[dayOfWeek - 1];
    }

    /**
     * 1 -> 一, 10 -> 十, 12 -> 十二, 25 -> 二十五, 100 and more stay digits.
     */
    public static String toChineseNumber(int number) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // Negative numbers and numbers from 100 up come back as plain digits. For example, -3
        // gives "-3".
        if (number < 0 || number >= 100) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return digits[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        // Example: 25 gives tens 2 and ones 5, which builds digits[2] + 十 + digits[5]. For 10 both
        // ends are dropped, giving 十 alone. For 20 only the ones part is dropped, giving 二十.
        return (tens == 1 ? "" : digits[tens]) + "十" + (ones == 0 ? "" : digits[ones]);
    }

    public static String emptyText(int value) {
        // Zero and negative values give an empty string, so a count of 0 shows nothing instead of
        // "0".
        return value <= 0 ? "" : String.valueOf(value);
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String wrapHtml(String content) {
        // The viewport tag and the style shrink images to the screen width and wrap long words. A
        // null content gives an empty body. Content is inserted as is, without escaping.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }

    /**
     * City · jobs, for the company cards.
     */
    public static String formatCompanyDetails(CompanyDetailsEntity company) {
        List<String> parts = new ArrayList<>();
        // Only the city is optional. The job count is always added, so a company with no city
        // shows just the count with no separator.
        if (!TextUtils.isEmpty(company.getCompanyCity())) {
            parts.add(company.getCompanyCity());
        }
        parts.add(company.getJobNum() + "个在招职位");
        return TextUtils.join("  ·  ", parts);
    }

    /**
     * City · size · industry · finance, leaving out what is empty.
     */
    public static String formatCompanyInfo(HomeCompanyEntity company) {
        List<String> parts = new ArrayList<>();
        for (String s : new String[]{company.getCompanyCity(), company.getCompanySize(),
                company.getCompanyIndustry(), company.getCompanyFinance()}) {
            // Null and empty fields are skipped, so no separator is left hanging. If all four
            // fields are empty the result is an empty string.
            if (!TextUtils.isEmpty(s)) {
                parts.add(s);
            }
        }
        return TextUtils.join("  ·  ", parts);
    }

    public static boolean isValidPhone(Context context, String hint, String phone) {
        // On a mismatch the caller's hint is shown as a toast and false is returned, so callers
        // need no error message of their own.
        if (TextUtils.isEmpty(phone) || !PHONE_PATTERN.matcher(phone).matches()) {
            ToastUtils.showShortText(context, hint);
            return false;
        }
        return true;
    }

    // ==== 列表 ====

    public static void setNoDataView(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        adapter.setEmptyView(R.layout.item_no_data, recyclerView);
    }

    /**
     * The empty view of lists inside a page (wrapping its content), shown under the headers.
     */
    public static void setNoDataContentView(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        adapter.setEmptyView(R.layout.item_no_data_content, recyclerView);
        // Makes the header rows stay visible above the empty view instead of being hidden while
        // the list is empty.
        adapter.setHeaderAndEmpty(true);
    }

    /**
     * Fills the tag chips of a row (tv_tag_one..three); the ones past the tags are hidden.
     */
    public static void bindTags(BaseViewHolder helper, String[] tags) {
        for (int i = 0; i < TAG_VIEW_IDS.length; i++) {
            TextView view = helper.getView(TAG_VIEW_IDS[i]);
            // A layout that lacks one of the tag views is allowed, and that slot is skipped.
            if (view == null) {
                continue;
            }
            // An empty tag also hides its chip. For example, tags {"A", "", "B"} show the first
            // and third chips only. A null tags array throws here.
            if (i < tags.length && !TextUtils.isEmpty(tags[i])) {
                view.setText(tags[i]);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like bindTags, as plain text: the tag views lose their chip background.
     */
    public static void bindTagsText(BaseViewHolder helper, String[] tags) {
        // Text and visibility come from bindTags first, and only the backgrounds are removed
        // afterwards.
        bindTags(helper, tags);
        for (int id : TAG_VIEW_IDS) {
            View view = helper.getView(id);
            if (view != null) {
                view.setBackground(null);
            }
        }
    }

    public static void setCourseTag(View view, String tag) {
        // When a tag is given, the view must be a TextView, or the cast below throws.
        if (TextUtils.isEmpty(tag)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(tag);
        }
    }

    public static void setFocusState(Context context, TextView view, boolean isFollow) {
        // setSelected drives any selected-state drawable on the view, while the label and text
        // color are set here by hand.
        view.setSelected(isFollow);
        view.setText(isFollow ? "已关注" : "+ 关注");
        view.setTextColor(ContextCompat.getColor(context, isFollow ? R.color.focus_done : R.color.focus_normal));
    }

    public static void setMentorFocusState(Context context, TextView view, boolean isFollow) {
        view.setSelected(isFollow);
        // Same as setFocusState, except that the not-following label has no plus sign.
        view.setText(isFollow ? "已关注" : "关注");
        view.setTextColor(ContextCompat.getColor(context, isFollow ? R.color.focus_done : R.color.focus_normal));
    }

    /**
     * Title, courses, title, articles: the rows of the course home list.
     */
    public static List<CourseListItem> buildHomeItems(CourseListItem courseTitle, List<CourseEntity> courses,
                                                      CourseListItem articleTitle, List<ArticleEntity> articles) {
        List<CourseListItem> items = new ArrayList<>();
        // Both title rows are always added, even when their list is null or empty, so the result
        // always has at least two rows.
        items.add(courseTitle);
        if (courses != null) {
            for (CourseEntity course : courses) {
                CourseListItem item = new CourseListItem(CourseListItem.TYPE_COURSE);
                item.setCourse(course);
                items.add(item);
            }
        }
        items.add(articleTitle);
        if (articles != null) {
            for (ArticleEntity article : articles) {
                CourseListItem item = new CourseListItem(CourseListItem.TYPE_ARTICLE);
                item.setArticle(article);
                items.add(item);
            }
        }
        return items;
    }

    public static void bindCourseClick(final Context context, BaseQuickAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data must hold CourseListItem objects, such as those built by
                // buildHomeItems, or this cast throws.
                IntentRouter.openCourseItem(context, (CourseListItem) adapter.getData().get(position));
            }
        });
    }

    // ==== 权限、图片 ====

    public static void requestPermissions(Activity activity, int requestCode, String rationale,
                                          EasyPermissions.PermissionCallbacks callbacks, String... perms) {
        // When everything is already granted, the caller's onPermissionsGranted runs at once, on
        // this thread, with all the permissions asked for.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            callbacks.onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else {
            EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
        }
    }

    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void captureImage(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This authority must match the FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "com.selronex.school", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app read and write the Uri so it can save the photo into the given file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A square 300x300 crop of the image; the result comes back as "data".
     */
    public static Intent buildCropIntent(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Equal aspect values force a square selection, which matches the equal output sizes
        // below.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path, so only other schemes go to the content resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Asks the resolver for the DATA column. Try-with-resources closes the cursor. Any
        // failure, such as a provider without that column, is printed and leads to null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // ==== 分享 ====

    public static void shareWeb(Activity activity, String title, String description, String imageUrl,
                                String url, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // Without an image URL, the launcher icon becomes the thumbnail.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, R.mipmap.ic_launcher)
                : new UMImage(activity, imageUrl));
        // open() shows the share panel limited to the listed channels, and the listener receives
        // the outcome.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(AppConstants.shareMediaChannels)
                .setCallback(listener)
                .open();
    }

    /**
     * Shares a web page with a thumbnail from the app's resources, on the given channels.
     */
    public static void shareWebWithThumbRes(Activity activity, String url, String title, String description,
                                            int thumbRes, SHARE_MEDIA[] channels, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, thumbRes));
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(channels)
                .setCallback(listener)
                .open();
    }

    public static void shareImage(Activity activity, String imageUrl, UMShareListener listener) {
        new ShareAction(activity)
                .withMedia(new UMImage(activity, imageUrl))
                .setDisplayList(AppConstants.shareMediaChannels)
                .setCallback(listener)
                .open();
    }

    // ==== 对话框 ====

    public static void showAgreementDialog(FragmentManager manager) {
        new AgreementDialog().show(manager, "agreement");
    }

    public static void showBuyConfirmDialog(BuyConfirmEntity entity, FragmentManager manager) {
        BuyCourseConfirmDialog dialog = new BuyCourseConfirmDialog();
        Bundle arguments = new Bundle();
        // The entity travels in the fragment's arguments under KEY1, so it is kept when the
        // fragment manager recreates the dialog.
        arguments.putParcelable("KEY1", entity);
        dialog.setArguments(arguments);
        dialog.show(manager, "buy_confirm");
    }

    // ==== 支付 ====

    /**
     * Hands the signed order to WeChat; the observer gets whether the request was sent. The
     * result arrives later from WeChat.
     */
    public static void payByWechat(final Activity activity, final PayEntity payEntity, Observer observer) {
        // No scheduler is set, so the callable runs on the caller's thread during subscribe. The
        // observer receives sendReq's boolean and then completion. Every order field is copied
        // from payEntity unchanged, so they must match the server's signature.
        Observable.fromCallable(() -> {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, payEntity.getAppId());
            // The app is registered under the order's appId before the request is sent.
            api.registerApp(payEntity.getAppId());
            PayReq req = new PayReq();
            req.appId = payEntity.getAppId();
            req.partnerId = payEntity.getPartnerId();
            req.prepayId = payEntity.getPrepayId();
            req.packageValue = payEntity.getPackageValue();
            req.nonceStr = payEntity.getNonceStr();
            req.timeStamp = payEntity.getTimeStamp();
            req.sign = payEntity.getSign();
            return api.sendReq(req);
        }).subscribe(observer);
    }

    /**
     * Runs the Alipay order off the main thread; the observer gets Alipay's result map
     * (resultStatus, result, memo) on the main thread.
     */
    public static void payByAlipay(final Activity activity, final PayEntity payEntity, Observer observer) {
        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and the result
        // is moved back to the main thread. The second argument asks Alipay to show its own
        // loading view.
        Observable.fromCallable(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payEntity.getOrderInfo(), true);
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
