/*
 * Shows up to three popular items in a home-screen card, each a wiki word, a company or a
 * lecturer, built from raw maps whose "type" key decides which nested JSON object to parse. init
 * gathers the bound views into per-slot arrays and calls refresh, which parses each map and fills
 * the matching slot through bindItem. Clicks read the slot index back from the view's tag, parse
 * the map again, and then either toggle follow on the server or open a detail screen. The item
 * list is shared state: setItems replaces it, and each successful follow toggle writes the updated
 * entity back into its map.
 */
package com.selronex.school.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.WikiListActivity;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;

import java.util.List;
import java.util.Map;

/**
 * @ desc: 热门相关
 */
public class HotsHolder extends BindableView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.tv_name_one)
    TextView mTvNameOne;
    @BindView(R.id.tv_follow_one)
    TextView mTvFollowOne;
    @BindView(R.id.bt_one)
    Button mBtOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.tv_name_two)
    TextView mTvNameTwo;
    @BindView(R.id.tv_follow_two)
    TextView mTvFollowTwo;
    @BindView(R.id.bt_two)
    Button mBtTwo;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.ll_three)
    LinearLayout mLlThree;
    @BindView(R.id.tv_name_three)
    TextView mTvNameThree;
    @BindView(R.id.tv_follow_three)
    TextView mTvFollowThree;
    @BindView(R.id.bt_three)
    Button mBtThree;

    /**
     * Per-slot view arrays indexed 0 to 2, filled in init so that refresh, bindItem and the click
     * handlers can address a slot by number instead of by field name.
     */
    private ImageView[] imageViews = new ImageView[3];
    private TextView[] nameViews = new TextView[3];
    private TextView[] followViews = new TextView[3];
    private Button[] followButtons = new Button[3];
    private LinearLayout[] itemLayouts = new LinearLayout[3];
    /**
     * Raw item maps; only the first three are shown, and each is parsed again on every refresh and
     * click, so the maps hold the follow state that the card displays.
     */
    private List<Map> items;

    /**
     * The list may be null or empty; refresh then hides the whole card.
     */
    public HotsHolder(List<Map> items) {
        this.items = items;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.wiki_home_hot, parent, false);
    }

    @Override
    protected void init() {
        mTvTitle.setText(context.getResources().getString(R.string.popular_attention));
        mTvMore.setText(context.getResources().getString(R.string.see_more));
        // The arrays must be filled before refresh, which indexes them; the bound fields must
        // already hold their views when init runs, or the arrays would hold null.
        imageViews[0] = mIvOne;
        imageViews[1] = mIvTwo;
        imageViews[2] = mIvThree;
        itemLayouts[0] = mLlOne;
        itemLayouts[1] = mLlTwo;
        itemLayouts[2] = mLlThree;
        nameViews[0] = mTvNameOne;
        nameViews[1] = mTvNameTwo;
        nameViews[2] = mTvNameThree;
        followViews[0] = mTvFollowOne;
        followViews[1] = mTvFollowTwo;
        followViews[2] = mTvFollowThree;
        followButtons[0] = mBtOne;
        followButtons[1] = mBtTwo;
        followButtons[2] = mBtThree;
        refresh();
    }

    private void refresh() {
        // Null or empty hides the card and leaves the slots as they were.
        if (items == null || items.size() == 0) {
            getView().setVisibility(View.GONE);
            return;
        } else {
            getView().setVisibility(View.VISIBLE);
        }
        // Walks all three slots every time: with two items, slots 0 and 1 are bound and shown,
        // while slot 2 keeps its old content and has its image, name, count and button set to
        // GONE. Items past the third are ignored.
        for (int i = 0; i < 3; i++) {
            if (i < items.size()) {
                // A type that parseItem has no case for yields null, so that slot is not rebound
                // but its views stay visible.
                Object bean = parseItem(items.get(i));
                if (bean instanceof WikiHotEntity) {
                    WikiHotEntity entity = (WikiHotEntity) bean;
                    bindItem(i, entity.getWordTitle(), entity.getWordLogo(), entity.getFollowNum(), entity.isYouFollow());
                } else if (bean instanceof CompanyDetailsEntity) {
                    CompanyDetailsEntity companyEntity = (CompanyDetailsEntity) bean;
                    bindItem(i, companyEntity.getCompanyName(), companyEntity.getCompanyLogo(), companyEntity.getFollowNum(), companyEntity.isYouFollow());
                } else if (bean instanceof TeacherEntity) {

                    TeacherEntity teacherEntity = (TeacherEntity) bean;
                    bindItem(i, teacherEntity.getLecturerName(), teacherEntity.getLecturerHeadImg(), teacherEntity.getFollowNum(), teacherEntity.isYouFollow());

                }
            }
            // The tag stores the slot index, which onClickStart and onClickHot cast back to int to
            // find the map in items.
            itemLayouts[i].setTag(i);
            followButtons[i].setTag(i);
            imageViews[i].setVisibility(i < items.size() ? View.VISIBLE : View.GONE);
            nameViews[i].setVisibility(i < items.size() ? View.VISIBLE : View.GONE);
            followViews[i].setVisibility(i < items.size() ? View.VISIBLE : View.GONE);
            followButtons[i].setVisibility(i < items.size() ? View.VISIBLE : View.GONE);
        }
    }

    public void setItems(List<Map> items) {
        this.items = items;
        refresh();
    }

    /**
     * Loads the logo, sets the name, formats the follower count into the follow_number string and
     * styles the button as followed or not. Used by refresh and again after onClickStart opens a
     * screen.
     */
    private void bindItem(int i, String name, String logo, int followNumber, boolean youFollow) {
        ImageLoader.loadImage(logo, imageViews[i]);
        nameViews[i].setText(name);
        String num = String.format(context.getString(R.string.follow_number), followNumber);
        followViews[i].setText(num);
        setFollowState(followButtons[i], youFollow);
    }

    /**
     * Reads the integer "type" and parses the nested JSON stored under the key that type selects:
     * 1 or 2 read "word" as WikiHotEntity, 3 reads "company", and 4 reads "boss" as TeacherEntity.
     * Any other type returns null. A map without "type", or without the selected key, throws on
     * toString.
     */
    private Object parseItem(Map item) {
        int type = JSON.parseObject(item.get("type").toString(), Integer.class);
        Object bean;
        switch (type) {
            case 1:
            case 2:
                bean = JSON.parseObject(item.get("word").toString(), WikiHotEntity.class);
                return bean;
            case 3:
                bean = JSON.parseObject(item.get("company").toString(), CompanyDetailsEntity.class);
                return bean;
            case 4:
                bean = JSON.parseObject(item.get("boss").toString(), TeacherEntity.class);
                return bean;
        }
        return null;
    }

    private void setFollowState(Button button, boolean youFollow) {
        AppUtils.setFocusState(context, button, youFollow);
    }

    @OnClick({R.id.bt_one, R.id.bt_two, R.id.bt_three})
    public void onClickHot(View view) {
        // The tag was set in refresh to the slot index; items must still hold at least position +
        // 1 entries.
        final int position = (int) view.getTag();
        final Map item = items.get(position);
        // Each click parses a fresh entity from the map, which is why the callbacks below write
        // the changed entity back.
        Object bean = parseItem(item);
        if (bean instanceof WikiHotEntity) {
            final WikiHotEntity wikiHot = (WikiHotEntity) bean;
            // Asks the server for the opposite of the current follow state; local state changes
            // only once data arrives.
            ApiRequest.followWiki(wikiHot.getWordId(),
                    !wikiHot.isYouFollow(), new BaseObserver(context, false) {
                        @Override
                        protected void onDataReceived(Object data) {
                            onFollowChanged((String) data);
                        }

                        protected void onFollowChanged(String extraData) {
                            // The flag is flipped first, so the count moves by the new state: not
                            // following with 10 followers becomes following with 11, and a second
                            // toggle brings it back to 10. Only the button is restyled here; the
                            // new count reaches the screen the next time the slot is bound from
                            // the map.
                            wikiHot.setYouFollow(!wikiHot.isYouFollow());
                            wikiHot.setFollowNum(wikiHot.getFollowNum() + (!wikiHot.isYouFollow() ? -1 : 1));
                            setFollowState(followButtons[position], wikiHot.isYouFollow());
                            // Writes the updated entity back under "word" so that later parseItem
                            // calls see the new state instead of the old JSON.
                            item.put("word", JSON.toJSON(wikiHot));
                        }
                    });
        } else if (bean instanceof CompanyDetailsEntity) {
            final CompanyDetailsEntity company = (CompanyDetailsEntity) bean;
            ApiRequest.followCompany(company.getCompanyId(),
                    !company.isYouFollow(), new BaseObserver(context, false) {
                        @Override
                        protected void onDataReceived(Object data) {
                            onFollowChanged((String) data);
                        }

                        protected void onFollowChanged(String extraData) {
                            // Same toggle as the wiki case, stored back under "company".
                            company.setYouFollow(!company.isYouFollow());
                            company.setFollowNum(company.getFollowNum() + (!company.isYouFollow() ? -1 : 1));
                            setFollowState(followButtons[position], company.isYouFollow());
                            item.put("company", JSON.toJSON(company));

                        }
                    });
        } else if (bean instanceof TeacherEntity) {
            final TeacherEntity teacher = (TeacherEntity) bean;
            ApiRequest.followLecturer(teacher.getLecturerId(),
                    !teacher.isYouFollow(), new BaseObserver(context, false) {
                        @Override
                        protected void onDataReceived(Object data) {
                            onFollowChanged((String) data);
                        }

                        protected void onFollowChanged(String extraData) {
                            // Same toggle again, stored back under "boss".
                            teacher.setYouFollow(!teacher.isYouFollow());
                            teacher.setFollowNum(teacher.getFollowNum() + (!teacher.isYouFollow() ? -1 : 1));
                            setFollowState(followButtons[position], teacher.isYouFollow());
                            item.put("boss", JSON.toJSON(teacher));
                        }
                    });

        }

    }

    /**
     * Opens the detail screen for the tapped slot. A wiki word with word type 1 goes to the entry
     * screen and any other word type goes to the policy screen, while companies and lecturers each
     * have their own screen. The slot is then rebound from the map, which shows any follow count
     * that onClickHot changed.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three})
    public void onClickStart(View view) {
        int position = (int) view.getTag();
        Object bean = parseItem(items.get(position));
        if (bean instanceof WikiHotEntity) {
            WikiHotEntity wikiHot = (WikiHotEntity) bean;
            if (wikiHot.getWordType() == 1) {
                context.startActivity(IntentRouter.getEntryIntent(context, wikiHot.getWordId()));

            } else {
                context.startActivity(IntentRouter.getPolicyIntent(context, wikiHot.getWordId()));
            }
            bindItem(position, wikiHot.getWordTitle(), wikiHot.getWordLogo(), wikiHot.getFollowNum(), wikiHot.isYouFollow());
        } else if (bean instanceof CompanyDetailsEntity) {
            CompanyDetailsEntity company = (CompanyDetailsEntity) bean;
            context.startActivity(IntentRouter.getCompanyIntent(context, company.getCompanyId()));
            bindItem(position, company.getCompanyName(), company.getCompanyLogo(), company.getFollowNum(), company.isYouFollow());
        } else if (bean instanceof TeacherEntity) {

            TeacherEntity teacher = (TeacherEntity) bean;
            context.startActivity(IntentRouter.getTeacherIntent(context, teacher.getLecturerId()));
            bindItem(position, teacher.getLecturerName(), teacher.getLecturerHeadImg(), teacher.getFollowNum(), teacher.isYouFollow());

        }
    }

    /**
     * ll_batch fetches a new hot list and passes it to setItems, which re-renders all three slots;
     * ll_hot opens the wiki list with argument 0 and TYPE_WIKI.
     */
    @OnClick({R.id.ll_batch, R.id.ll_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_batch:
                ApiRequest.getHotNews(new BaseObserver<List<Map>>(context, false) {
                    @Override
                    protected void onDataReceived(List<Map> data) {
                        setItems(data);
                    }
                });
                break;
            case R.id.ll_hot:
                //  人气热门
                context.startActivity(IntentRouter.getWikiListIntent(context, 0, WikiListActivity.TYPE_WIKI));
                break;
        }
    }
}
