/*
 * Forwards toolbar navigation clicks to the live activity's onBack, ignoring which view was
 * clicked.
 */
package com.selronex.school.course.video;

import android.view.View;

class LiveBackClickListener implements View.OnClickListener {

    final LiveActivity activity;

    LiveBackClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.onBack();
    }
}
