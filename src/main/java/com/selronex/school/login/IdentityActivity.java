/*
 * Lets the user pick one of three identity buttons. Each click stores a numbered login step in the
 * shared UserManager singleton and then opens the screen from IntentRouter.getPoiIntent.
 * PoiActivity reads that step back through getLoginStep when it submits tags.
 */
package com.selronex.school.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BaseActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.IntentRouter;

public class IdentityActivity extends BaseActivity {

    @OnClick({R.id.bt_student, R.id.bt_working, R.id.bt_liberals})
    public void onViewClicked(View view) {
        UserManager userManager = UserManager.getInstance();
        // Each button maps to a fixed step: student 1, working 2, liberals 3. Any other id leaves
        // the step unchanged but still navigates.
        switch (view.getId()) {
            case R.id.bt_student:
                userManager.setLoginStep(1);
                break;
            case R.id.bt_working:
                userManager.setLoginStep(2);
                break;
            case R.id.bt_liberals:
                userManager.setLoginStep(3);
                break;
        }
        startActivity(IntentRouter.getPoiIntent(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Immersive mode is switched on after the base class has set up its data.
        setImmersive(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity;
    }
}
