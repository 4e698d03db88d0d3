/*
 * Adds a share action to the web screen. The intent builders store the url under KEY1 and, for a
 * banner, the banner itself under KEY2. The menu handler reads both extras back and uses the
 * presence of a banner to decide what is shared. The activity passes itself as the share listener,
 * and all of its callbacks do nothing.
 */
package com.selronex.school.utils.view;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.course.home.bean.BannerEntity;
import com.selronex.school.utils.AppUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * WebActivity with a share button: a banner shares its own title, summary and image, a bare url
 * shares the page title.
 */
public class ShareWebActivity extends WebActivity implements UMShareListener {

    public static Intent newIntent(Context context, BannerEntity bannerEntity) {
        Intent intent = new Intent(context, ShareWebActivity.class);
        intent.putExtra("KEY1", bannerEntity.getAdLink());
        // The banner must be Parcelable to travel as an extra. Its presence under KEY2 is what
        // later selects the banner share.
        intent.putExtra("KEY2", bannerEntity);
        return intent;
    }

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, ShareWebActivity.class);
        // No KEY2 is added here, so getParcelableExtra later returns null and the url-only branch
        // runs.
        intent.putExtra("KEY1", url);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.web_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The item id is never checked, so any menu item starts a share before the superclass
        // handler also runs.
        String url = getIntent().getStringExtra("KEY1");
        BannerEntity banner = getIntent().getParcelableExtra("KEY2");
        if (banner != null) {
            AppUtils.shareWeb(this, banner.getAdTitle(), banner.getAdDes(), banner.getAdImg(), url, this);
        } else {
            // The title comes from the text mTvTitle shows when the item is tapped. The
            // description and image are passed as empty strings.
            AppUtils.shareWeb(this, mTvTitle.getText().toString(), "", "", url, this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
    }
}
