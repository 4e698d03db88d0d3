/*
 * A launcher with no on-screen decisions. initData turns on immersive mode, sets the guest state
 * when UserManager holds no user, starts the home screen and finishes.
 */
package com.selronex.school.login;

import android.os.Bundle;

import com.selronex.school.R;
import com.selronex.school.base.BaseActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.IntentRouter;

/**
 * Launcher screen. Without a stored user the app runs as a guest (state 1, as after skipping the
 * login); either way it goes on to the home screen.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        if (UserManager.getInstance().getUser() == null) {
            UserManager.getInstance().setState(1);
        }
        startActivity(IntentRouter.getHomeIntent(this));
        // Finishing removes this screen from the back stack, so pressing Back on the home screen
        // does not return here.
        finish();
    }
}
