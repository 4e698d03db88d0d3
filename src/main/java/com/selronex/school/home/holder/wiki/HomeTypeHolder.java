/*
 * Inflates a grid of four wiki categories and opens the wiki list for the one tapped. The
 * generated binding attaches the click listeners, and each container id maps to a fixed list
 * index.
 */
package com.selronex.school.home.holder.wiki;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.wiki.WikiListActivity;

public class HomeTypeHolder extends BindableView {

    @Override
    protected View createView(ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the caller
        // attaches the view.
        return LayoutInflater.from(context).inflate(R.layout.wiki_home_type, container, false);
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four})
    public void onViewClicked(View view) {
        // The index follows the container order, not the case order: ll_one→0, ll_two→1,
        // ll_three→2, ll_four→3. For example, tapping ll_three starts the wiki list at index 2
        // with TYPE_WIKI.
        switch (view.getId()) {
            case R.id.ll_two:
                context.startActivity(IntentRouter.getWikiListIntent(context, 1, WikiListActivity.TYPE_WIKI));
                break;
            case R.id.ll_one:
                context.startActivity(IntentRouter.getWikiListIntent(context, 0, WikiListActivity.TYPE_WIKI));
                break;
            case R.id.ll_four:
                context.startActivity(IntentRouter.getWikiListIntent(context, 3, WikiListActivity.TYPE_WIKI));
                break;
            case R.id.ll_three:
                context.startActivity(IntentRouter.getWikiListIntent(context, 2, WikiListActivity.TYPE_WIKI));
                break;
            default:
                break;
        }
    }
}
