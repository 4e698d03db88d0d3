/*
 * Gathers static values that the app shares: the numeric ids of stored key rows, folder names for
 * app storage, the option lists for job type and education level, the share channels, and a
 * builder for chain explorer links.
 */
package com.selronex.school.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fixed values shared by the app: the ids of the stored keys, folder names and option lists.
 */
public class AppConstants {

    // ids of the KeyEntity rows
    public static final Long tokenKeyId = 1L;
    public static final Long userIdKeyId = 2L;
    public static final Long TYPE_TAG_ID = 5L;
    public static final Long GET_WORK_ID = 6L;

    // folders under getExternalFilesDir / getCacheDir
    public static final String picturesDirName = "Pictures";
    public static final String downloadsDirName = "Download";
    public static final String documentsDirName = "Documents";

    /**
     * Both lists are ArrayLists held in public static fields, so a change made through one screen
     * is seen by every other screen.
     */
    public static final ArrayList<String> jobTypeList = new ArrayList<>(Arrays.asList("全职", "兼职", "实习", "自由职业"));
    public static final ArrayList<String> educationLevelList = new ArrayList<>(Arrays.asList("专科", "本科", "硕士", "博士"));

    /**
     * Used as the display list of the share panel by shareWeb and shareImage in AppUtils.
     */
    public static final SHARE_MEDIA[] shareMediaChannels = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    /**
     * The chain explorer's page of a record's hash. Its base is the setting school.chain.url (as
     * school.base.url is the server's); the default is the explorer's own address.
     */
    public static String chainUrl(String pkHash) {
        // The property is read on every call, so setting it at runtime affects later links. pkHash
        // is appended exactly as given, without encoding.
        return System.getProperty("school.chain.url", "http://203.0.113.10:5100/") + "#/transaction/transactionDetail?pkHash=" + pkHash;
    }
}
