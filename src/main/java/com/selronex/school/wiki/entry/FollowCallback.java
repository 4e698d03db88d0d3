/*
 * Handles the server reply to a follow or unfollow request sent from EntryActivity. On success it
 * flips the activity's follow flag and moves the follower count by one in the same direction. It
 * then refreshes the description line and the button text and posts a LoginEvent.
 */
package com.selronex.school.wiki.entry;

import android.content.Context;

import com.selronex.school.R;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.callback.BaseObserver;

import org.greenrobot.eventbus.EventBus;

class FollowCallback extends BaseObserver {
    final EntryActivity entryActivity;

    FollowCallback(EntryActivity activity, Context context, boolean loadingEnable) {
        super(context, loadingEnable);
        entryActivity = activity;
    }

    @Override
    protected void onDataReceived(Object data) {
        toggleFollow(((String) data));
    }

    protected void toggleFollow(String result) {
        entryActivity.isFollowing = !entryActivity.isFollowing;
        // Uses the flag after the flip: following with followNum 10 gives 11, and unfollowing
        // after that gives 10 again.
        entryActivity.followNum += entryActivity.isFollowing ? 1 : -1;
        entryActivity.updateDescribe();
        entryActivity.mTvFocus.setText(entryActivity.isFollowing ? R.string.has_focus : R.string.focus);
        EventBus.getDefault().post(new LoginEvent());
    }
}
