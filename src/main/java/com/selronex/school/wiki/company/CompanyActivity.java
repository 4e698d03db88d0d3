/*
 * Shows a company's profile. initView reads the company id from KEY1 and prepares the manager list
 * and tag slots, then loadData requests the company home data, whose map holds separate JSON
 * strings for company, products, managers and jobs. bindData parses each one and fills or hides
 * its section, caching the intro, product text, file link and job list that the click handler
 * later hands to dialogs or other screens. The follow state lives in a field that flips only when
 * the follow request reports data, and the two dialogs are kept and reused across clicks.
 */
package com.selronex.school.wiki.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.company.adapter.ManagerAdapter;
import com.selronex.school.wiki.company.bean.CompanyJobEntity;
import com.selronex.school.wiki.company.bean.CompanyManagerEntity;
import com.selronex.school.wiki.company.bean.CompanyProductEntity;
import com.selronex.school.wiki.company.dialog.CompanyBottomDialog;
import com.selronex.school.wiki.company.dialog.CompanyInfoDialog;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.selronex.school.wiki.teacher.MasterItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 企业详情
 */
public class CompanyActivity extends PaddingToolbarActivity {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tv_industry_info)
    TextView mTvIndustryInfo;
    @BindView(R.id.ll_industry)
    LinearLayout mLlIndustry;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.bt_recruit)
    Button mBtRecruit;
    @BindView(R.id.tv_product_info)
    TextView mTvProductInfo;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.rl_file)
    RelativeLayout mRlFile;
    @BindView(R.id.rc_manager)
    RecyclerView mRcManager;
    /**
     * Declared as View because only its visibility is changed.
     */
    @BindView(R.id.rl_manager)
    View mTvManager;
    @BindView(R.id.rl_product)
    RelativeLayout mRlProduct;
    @BindView(R.id.tv_welfare)
    TextView mTvWelfare;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    private String companyId;
    private String productFileUrl;
    /**
     * Local copy of whether the user follows the company; it drives the follow button text and
     * picks the state sent on the next toggle.
     */
    private boolean following;
    /**
     * Kept as ArrayList because Bundle.putParcelableArrayList takes that type; null when parsing
     * gave no list.
     */
    private ArrayList<CompanyJobEntity> jobs;
    private CompanyBottomDialog bottomDialog;
    private CompanyInfoDialog infoDialog;
    /**
     * Three tag slots filled in initView; bindData shows at most this many tags.
     */
    private TextView[] tagViews = new TextView[3];
    /**
     * Full texts kept for the read-more dialogs.
     */
    private String companyIntro;
    private String productContent;

    public static Intent newIntent(Context context, String companyId) {
        Intent intent = new Intent(context, CompanyActivity.class);
        intent.putExtra("KEY1", companyId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run first because it sets companyId, which loadData sends, and fills
        // tagViews, which bindData writes into.
        super.initData(savedInstanceState);
        initView();
        loadData();
    }

    private void initView() {
        initToolbar(false);

        companyId = getIntent().getStringExtra("KEY1");
        // Managers scroll in one horizontal row.
        mRcManager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRcManager.addItemDecoration(new EmptyFirstItemDecoration(0));
        mRcManager.addItemDecoration(new EmptyLastItemDecoration(0));
        mRcManager.addItemDecoration(new MasterItemDecoration());
        tagViews[0] = mTvOne;
        tagViews[1] = mTvTwo;
        tagViews[2] = mTvThree;
    }

    private void loadData() {
        ApiRequest.getCompanyHome(companyId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                bindData(data);
            }
        });
    }

    private void bindData(Map<String, String> data) {
        //公司详情
        CompanyDetailsEntity detailsEntity = JSON.parseObject(data.get("company"), CompanyDetailsEntity.class);
        // When parsing yields null, the header, intro, address, recruit button and tags keep their
        // layout defaults.
        if (detailsEntity != null) {
            ImageLoader.loadImage(detailsEntity.getCompanyLogo(), mIvImg);
            mTvCompany.setText(detailsEntity.getCompanyName());
            mTvDes.setText(AppUtils.formatCompanyDetails(detailsEntity));
            following = detailsEntity.isYouFollow();
            refreshFocusButton();

            companyIntro = detailsEntity.getCompanyIntro();
            mTvIndustryInfo.setText(companyIntro);
            // Line and ellipsis counts exist only after layout, so the check waits for the next
            // global layout and then removes its listener so it runs once. If the last visible
            // line is cut, for example when the intro runs past the view's line limit, the
            // read-more row is shown. If the text fits, its ellipsis count is 0 and the row is
            // hidden.
            mTvIndustryInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int line = mTvIndustryInfo.getLineCount() - 1;
                    int ellipsisCount = mTvIndustryInfo.getLayout().getEllipsisCount(line);
                    mLlIndustry.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);
                    mTvIndustryInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // City and address are joined with no separator.
            mTvAddress.setText(detailsEntity.getCompanyCity() + detailsEntity.getCompanyAddress());
            String recruitTitle = String.format(getResources().getString(R.string.in_the_recruitment), detailsEntity.getJobNum());
            mBtRecruit.setText(recruitTitle);
            // A job count of 0 hides the recruit button.
            mBtRecruit.setVisibility(detailsEntity.getJobNum() == 0 ? View.GONE : View.VISIBLE);

            String tagStr = detailsEntity.getTags();
            if (!TextUtils.isEmpty(tagStr)) {
                // For example, "a,b,c,d" fills the three slots with a, b and c and drops d, while
                // "a" shows only the first slot and leaves the other two as the layout set them.
                String[] tags = tagStr.split(",");
                int tagLength = tags.length;
                tagLength = Math.min(tagLength, 3);
                for (int i = 0; i < tagLength; i++) {
                    tagViews[i].setText(tags[i]);
                    tagViews[i].setVisibility(View.VISIBLE);
                }
            }
        }
        //公司产品
        List<CompanyProductEntity> productEntities = JSON.parseArray(data.get("products"), CompanyProductEntity.class);
        // Only the first product is shown; an absent or empty list hides the whole product section
        // in the else branch.
        if (productEntities != null && productEntities.size() != 0) {
            CompanyProductEntity productEntity = productEntities.get(0);
            productContent = productEntity.getProductContent();
            mTvProductInfo.setText(productContent);
            productFileUrl = productEntity.getProductFileUrl();
            // True when there is no file link, which hides the file row.
            boolean isFileVisible = TextUtils.isEmpty(productFileUrl);
            mRlFile.setVisibility(isFileVisible ? View.GONE : View.VISIBLE);

            // Same one-shot ellipsis check as for the intro, controlling the product read-more
            // row.
            mTvProductInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int line = mTvProductInfo.getLineCount() - 1;
                    int ellipsisCount = mTvProductInfo.getLayout().getEllipsisCount(line);
                    mLlProduct.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);
                    mTvProductInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            mRlFile.setVisibility(View.GONE);
            mRlProduct.setVisibility(View.GONE);
            mLlProduct.setVisibility(View.GONE);
            mTvProductInfo.setVisibility(View.GONE);
        }
        //公司管理人员
        List<CompanyManagerEntity> managerEntities = JSON.parseArray(data.get("managers"), CompanyManagerEntity.class);
        // No managers hides both the section header and the list.
        if (managerEntities == null || managerEntities.size() == 0) {
            mTvManager.setVisibility(View.GONE);
            mRcManager.setVisibility(View.GONE);
        } else {
            ManagerAdapter managerAdapter = new ManagerAdapter(managerEntities);
            mRcManager.setAdapter(managerAdapter);
            managerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CompanyManagerEntity managerEntity = (CompanyManagerEntity) adapter.getData()
                            .get(position);
                    // Only managers with a lecturer id open a teacher screen; others ignore the
                    // click.
                    if (!TextUtils.isEmpty(managerEntity.getLecturerId())) {
                        startActivity(IntentRouter.getTeacherIntent(CompanyActivity.this, managerEntity.getLecturerId() ));
                    }
                }
            });
        }
        //公司职位
        List<CompanyJobEntity> jobEntities = JSON.parseArray(data.get("jobs"), CompanyJobEntity.class);
        // Copied into an ArrayList so it can go into the job dialog's arguments.
        jobs = jobEntities == null ? null : new ArrayList<>(jobEntities);
    }

    private void refreshFocusButton() {
        mTvFocus.setText(following ? R.string.has_focus : R.string.focus);
    }

    @OnClick({R.id.tv_focus, R.id.bt_recruit, R.id.rl_file, R.id.ll_industry, R.id.ll_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                // Asks the server for the opposite of the current state. The field flips only in
                // onDataReceived, so the button text changes only when that callback runs.
                ApiRequest.followCompany(companyId, !following, new BaseObserver(this, false) {
                    @Override
                    protected void onDataReceived(Object data) {
                        onFocusChanged((String) data);
                    }

                    protected void onFocusChanged(String msg) {
                        following = !following;
                        refreshFocusButton();
                        // Posts a LoginEvent so other EventBus subscribers can react to the follow
                        // change.
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
                break;
            case R.id.bt_recruit:
                showJobDialog();
                break;
            case R.id.rl_file:
                // Opens the product file link with an empty second argument.
                startActivity(IntentRouter.getPolicyFileIntent(this, productFileUrl, ""));
                break;
            case R.id.ll_industry:
                showInfoDialog("公司介绍", companyIntro);
                break;
            case R.id.ll_product:
                showInfoDialog("解决方案/产品", productContent);
                break;
            default:
                break;
        }
    }

    private void showJobDialog() {
        // With no jobs the button does nothing.
        if (jobs == null || jobs.size() == 0) {
            return;
        }
        if (bottomDialog == null && jobs != null) {
            // Reuses a dialog the fragment manager still holds under the "Company" tag, such as
            // one restored after recreation. Only a newly created dialog gets the job list as
            // arguments, and the cached one is shown again on later clicks.
            bottomDialog = (CompanyBottomDialog) getSupportFragmentManager().findFragmentByTag("Company");
            if (bottomDialog == null) {
                bottomDialog = new CompanyBottomDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("KEY1", jobs);
                bottomDialog.setArguments(bundle);
            }
        }
        bottomDialog.show(getSupportFragmentManager(), "Company");
    }

    private void showInfoDialog(String title, String info) {
        // Reuses one dialog for both the intro and product texts, found by tag or created on first
        // use.
        if (infoDialog == null) {
            infoDialog = (CompanyInfoDialog) getSupportFragmentManager()
                    .findFragmentByTag("Company_Info");
            if (infoDialog == null) {
                infoDialog = new CompanyInfoDialog();
            }
        }
        // Arguments are replaced on every call so the same dialog shows whichever title and text
        // was clicked.
        Bundle bundle = new Bundle();
        bundle.putString("KEY1", title);
        bundle.putString("KEY2", info);
        infoDialog.setArguments(bundle);
        infoDialog.show(getSupportFragmentManager(), "Company_Info");
    }
}
