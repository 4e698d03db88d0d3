/*
 * Edits or creates one education, work or teacher work entry, with the mode chosen by an int extra
 * and any existing entry passed as a parcelable extra. initData sets the labels and fills the
 * fields from the entry, onViewClicked opens wheel picker dialogs, and onMessageEvent takes each
 * PickerEvent and writes it into whichever field pickerRequest says the dialog was opened for.
 * onSave checks the inputs and then either sends education or work to the server or, for teacher
 * entries, posts a TeacherExperienceEntity on EventBus. The server paths post a LoginEvent and
 * close the screen on success, and startMillis and endMillis carry the chosen dates between the
 * pickers.
 */
package com.selronex.school.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.user.info.bean.EducationEntity;
import com.selronex.school.user.info.bean.WorkEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.dialog.WheelPickerBottomDialog;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.event.PickerEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.bean.TeacherExperienceEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditExperienceActivity extends ToolbarActivity{

    /**
     * Restricts type parameters to the three TYPE constants. With SOURCE retention the check
     * exists only for lint and not at run time.
     */
    @IntDef({TYPE_EDUCATION, TYPE_WORK, TYPE_TEACHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExperienceType {};

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.bt_delete)
    Button mBtDelete;
    @BindView(R.id.tv_status_title)
    TextView mTvStatusTitle;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.tv_company_title)
    TextView mTvCompanyTitle;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.et_position)
    EditText mEtPosition;
    @BindView(R.id.rl_position)
    RelativeLayout mRlPosition;
    @BindView(R.id.rl_status)
    RelativeLayout mRlStatus;

    /**
     * 职业
     */
    public static final int TYPE_WORK = 0x01;
    /**
     * 教育
     */
    public static final int TYPE_EDUCATION = 0x10;

    public static final int TYPE_TEACHER = 0x100;
    /**
     * Stored in pickerRequest to tell which field the next PickerEvent belongs to. These codes are
     * compared only with one another, never with the TYPE values, so the shared value 0x01 does
     * not clash.
     */
    public static final int REQUEST_STATUS = 0x01;
    public static final int REQUEST_EDUCATION_STATUS = 0x02;
    public static final int REQUEST_START_TIME = 0x03;
    public static final int REQUEST_END_TIME = 0x04;
    public static final int REQUEST_EDUCATION_TIME = 0x05;

    private @ExperienceType int type;

    /**
     * Stays -1 until a picker opens, and in that state the final else branch of onMessageEvent
     * would treat an incoming event as a year range.
     */
    private int pickerRequest = -1;
    /**
     * Both hold epoch milliseconds for the year-month pickers. An endMillis of 0 means no end has
     * been chosen yet, and -1 means the entry runs to the present.
     */
    private long startMillis;
    private long endMillis;

    private WorkEntity work;
    private EducationEntity education;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_experoence;
    }

    /**
     * With no entry extra, initData treats the screen as adding a new item and hides the delete
     * button.
     */
    public static Intent createTypeIntent(Context context, @ExperienceType int type) {
        Intent intent = new Intent(context, EditExperienceActivity.class);
        intent.putExtra("KEY1", type);

        return intent;
    }

    public static Intent createWorkIntent(Context context, WorkEntity work) {
        return createWorkIntentWithType(context, work, TYPE_WORK);
    }

    /**
     * Also used for TYPE_TEACHER, because the work entity carries the data for both layouts.
     */
    public static Intent createWorkIntentWithType(Context context, WorkEntity work, @ExperienceType int type) {
        Intent intent = new Intent(context, EditExperienceActivity.class);
        intent.putExtra("KEY1", type);
        intent.putExtra("KEY2", work);

        return intent;
    }

    public static Intent createEducationIntent(Context context, EducationEntity education) {
        Intent intent = new Intent(context, EditExperienceActivity.class);
        intent.putExtra("KEY1", TYPE_EDUCATION);
        intent.putExtra("KEY2", education);

        return intent;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initData();
        bindListeners();
    }

    private void initData() {
        initToolbar(true);

        Intent intent = getIntent();
        // A missing type extra falls back to the work layout.
        type = intent.getIntExtra("KEY1", TYPE_WORK);

        // Default start for a new item: the current moment with its year replaced by 2010, which
        // the start picker opens on.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2010);
        startMillis = calendar.getTimeInMillis();

        // The education branch returns early, so the work and teacher setup below never runs for
        // it and startMillis keeps its default.
        if (type == TYPE_EDUCATION) {
            education = intent.getParcelableExtra("KEY2");

            mTvStatusTitle.setText(R.string.education);
            mTvCompanyTitle.setText(R.string.shcool);
            mTvDes.setText(R.string.learning_description);
            mRlPosition.setVisibility(View.GONE);

            if (education == null) {
                mTvStatus.setText(R.string.bachelor);
                mTvStart.setHint(R.string.time_of_nerollment);
                mTvEnd.setHint(R.string.graduation_time);
                mEtInput.setHint(R.string.add_learning_description);
                mBtDelete.setVisibility(View.GONE);
            } else {
                mTvStatus.setText(education.getEducation());
                mEtCompany.setText(education.getSchoolName());
                // The time part is the start and end joined by a hyphen, the same form onSave
                // builds. For example, 2012-2016 gives a start of 2012 and an end of 2016.
                String [] times = education.getTimePart().split("-");

                mTvStart.setText(times[0]);
                mTvEnd.setText(times[1]);


                mEtInput.setText(education.getEduDes());
            }

            return;
        }

        //工作状态是否隐藏
        if (type == TYPE_TEACHER) {
            mRlStatus.setVisibility(View.GONE);
        }

        work = intent.getParcelableExtra("KEY2");

        mTvStatusTitle.setText(R.string.professional_status);
        mTvCompanyTitle.setText(R.string.the_company_unit);
        mTvDes.setText(R.string.job_description);
        if (work == null) {
            mTvStatus.setText(R.string.work_status);
            mTvStart.setHint(R.string.in_the_time);
            mTvEnd.setHint(R.string.departure_time);
            mEtInput.setHint(R.string.add_job_description);
            mBtDelete.setVisibility(View.GONE);
        } else {
            // An existing entry with an empty job type hides the status row, the same as for
            // teachers.
            if (TextUtils.isEmpty(work.getJobType())) {
                mRlStatus.setVisibility(View.GONE);
            }

            mTvStatus.setText(work.getJobType());
            mEtCompany.setText(work.getCompanyName());
            mEtPosition.setText(work.getPost());
            mTvStart.setText(work.getJoinTime());
            mTvEnd.setText(work.getQuitTime());
            mEtInput.setText(work.getWorkDes());

            Calendar calendar1 = Calendar.getInstance();
            // The join time has the form year.month. For example, 2015.3 sets year 2015 and
            // Calendar month 2, because Calendar months count from 0.
            String[] start = work.getJoinTime().split("\\.");
            calendar1.set(Calendar.YEAR, Integer.valueOf(start[0]));
            calendar1.set(Calendar.MONTH, Integer.valueOf(start[1]) - 1);
            startMillis = calendar1.getTimeInMillis();

            // calendar1 is reused with only year and month overwritten, so day and time still come
            // from now. An end of "至今" is kept as -1, as the picker gives it.
            if ("至今".equals(work.getQuitTime())) {
                endMillis = -1;
            } else {
                String[] end = work.getQuitTime().split("\\.");
                calendar1.set(Calendar.YEAR, Integer.valueOf(end[0]));
                calendar1.set(Calendar.MONTH, Integer.valueOf(end[1]) - 1);
                endMillis = calendar1.getTimeInMillis();
            }
        }
    }

    private void bindListeners() {
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length after each change, for example 37/200. The
                // 200 is only displayed and is not enforced in this code.
                mTvNumber.setText((s.length() + "/200"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every toolbar menu item triggers onSave, whichever item was tapped.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onSave();
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.tv_status, R.id.tv_start, R.id.tv_end, R.id.bt_delete})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_status:
                // Education has its own status list, and both of its time fields open the same
                // year-range picker.
                showPicker(
                        type == TYPE_EDUCATION ? REQUEST_EDUCATION_STATUS
                                :REQUEST_STATUS
                                );
                break;
            case R.id.tv_start:
                //获取时间
                showPicker(
                        type == TYPE_EDUCATION ? REQUEST_EDUCATION_TIME
                                : REQUEST_START_TIME
                );
                break;
            case R.id.tv_end:
                //获取时间
                showPicker(
                        type == TYPE_EDUCATION ? REQUEST_EDUCATION_TIME
                                :REQUEST_END_TIME
                );
                break;
            case R.id.bt_delete:
                deleteExperience();
                break;
        }
    }

    @OnClick(R.id.bt_save)
    public void onSave() {
        // All values are read from the views rather than from the entities, so the values on
        // screen are what gets sent.
        String status = mTvStatus.getText().toString().trim();
        String company = mEtCompany.getText().toString().trim();
        String post = mEtPosition.getText().toString().trim();
        String start = mTvStart.getText().toString().trim();
        String end = mTvEnd.getText().toString().trim();
        String workDes = mEtInput.getText().toString().trim();

        if (type == TYPE_EDUCATION) {
            if (TextUtils.isEmpty(company)) {
                ToastUtils.showShortRes(this, R.string.please_enter_the_school_information);
                return;
            }
            if (TextUtils.isEmpty(end)) {
                ToastUtils.showShortRes(this, R.string.please_select_the_shcool_learing_time);
                return;
            }
            // A new education sends an empty id, and an existing one sends its own id. The start
            // and end are joined with a hyphen, the form initData later splits.
            ApiRequest.addEducation(
                    education == null ? "" : education.getId(),
                    status,
                    company,
                    start + "-" + end,
                    workDes,
                    new BaseObserver(this){

                        @Override
                        protected void onDataReceived(Object data) {
                            // The data is cast to String, but handleSuccess ignores it and only
                            // shows a toast, notifies and closes.
                            handleSuccess((String) data);
                        }

                        protected void handleSuccess(String s) {
                            ToastUtils.showShortRes(EditExperienceActivity.this, R.string.save_success);
                            //通知刷新
                            notifyAndFinish();
                        }
                    }
            );
            return;
        }

        if (TextUtils.isEmpty(company)) {
            ToastUtils.showShortRes(this, R.string.please_enter_unit_of_information);
            return;
        }
        if (TextUtils.isEmpty(post)) {
            ToastUtils.showShortRes(this, R.string.please_enter_the_post_information);
            return;
        }
        if (TextUtils.isEmpty(start)) {
            ToastUtils.showShortRes(this, R.string.please_enter_the_start_time);
            return;
        }
        if (TextUtils.isEmpty(end)) {
            ToastUtils.showShortRes(this, R.string.please_enter_the_end_time);
            return;
        }
        //职业经历
        if (type == TYPE_TEACHER) {
            // Teacher entries are not sent to the server here. The model goes out on EventBus for
            // any subscriber, and the screen closes at once.
            TeacherExperienceEntity model = new TeacherExperienceEntity();
            model.setCompanyName(company);
            model.setPostName(post);
            model.setWorkTime(start + "-" + end);
            model.setWorkContent(workDes);

            EventBus.getDefault().post(model);
            finish();

            return;
        }
        //工作经历默认状态
        String defaultWorkStats = getResources().getString(R.string.work_status);
        if (defaultWorkStats.equals(status)) {
            ToastUtils.showShortRes(this, R.string.please_select_professional_status);
            return;
        }

        // Work sends the start and end as separate year.month strings, unlike the hyphenated
        // period used for education.
        ApiRequest.addWork(
                work == null ? "" : work.getId(),
                status,
                company,
                post,
                start,
                end,
                workDes,
                new BaseObserver(this) {
                    @Override
                    protected void onDataReceived(Object data) {
                        handleSuccess((String) data);
                    }

                    protected void handleSuccess(String s) {
                        ToastUtils.showShortRes(EditExperienceActivity.this, R.string.save_success);
                        //通知刷新
                        notifyAndFinish();
                    }
                }
        );
    }

    private void deleteExperience() {
        // The delete button is hidden when no entry was passed, so the entity used in each branch
        // is the one taken from the intent.
        if (type == TYPE_WORK) {
            ApiRequest.deleteWork(
                    work.getId(),
                    new BaseObserver(this) {
                        @Override
                        protected void onDataReceived(Object data) {
                            handleSuccess((String) data);
                        }

                        protected void handleSuccess(String s) {
                            ToastUtils.showShortRes(EditExperienceActivity.this, R.string.delete_success);
                            //通知刷新
                            notifyAndFinish();
                        }
                    });
        } else if (type == TYPE_EDUCATION){
            ApiRequest.deleteEducation(
                    education.getId(),
                    new BaseObserver(this) {
                        @Override
                        protected void onDataReceived(Object data) {
                            handleSuccess((String) data);
                        }

                        protected void handleSuccess(String s) {
                            ToastUtils.showShortRes(EditExperienceActivity.this, R.string.delete_success);
                            //通知刷新
                            notifyAndFinish();
                        }
                    });
        } else {
            work.setCompanyName("");
            // Teacher deletion posts a model carrying only the id on EventBus, then closes without
            // a server call.
            TeacherExperienceEntity model = new TeacherExperienceEntity();
            model.setId(work.getId());
            EventBus.getDefault().post(model);
            finish();
        }
    }

    private void showPicker(int requestCode) {
        // Recorded before the dialog opens so that onMessageEvent knows which field the reply
        // fills.
        pickerRequest = requestCode;

        if (requestCode == REQUEST_STATUS || requestCode == REQUEST_EDUCATION_STATUS) {
            String hint = requestCode == REQUEST_STATUS ? "职业状况" : "教育状况";
            WheelPickerBottomDialog dialog = WheelPickerBottomDialog.newListInstance(hint,
                    requestCode == REQUEST_STATUS ?
                            AppConstants.jobTypeList : AppConstants.educationLevelList);
            dialog.show(getSupportFragmentManager(), "STATUS");
        }
        else if (requestCode == REQUEST_START_TIME || requestCode == REQUEST_END_TIME ) {
            if (requestCode == REQUEST_START_TIME) {
                WheelPickerBottomDialog dialog = WheelPickerBottomDialog.newYearMonthInstance("入职时间",
                        0, startMillis, false);
                dialog.show(getSupportFragmentManager(), "MONTH");
            } else {
                // An end of 0 means none has been chosen yet, so the picker opens on the current
                // time. An end of -1 is passed through unchanged.
                if (endMillis == 0) {
                    endMillis = System.currentTimeMillis();
                }
                WheelPickerBottomDialog dialog = WheelPickerBottomDialog.newYearMonthInstance("离职时间",
                        startMillis, endMillis, true);
                dialog.show(getSupportFragmentManager(), "MONTH");
            }
        }
        else {
            // The education time picker chooses a start year and an end year between 1970 and the
            // current year, and the reply carries both.
            WheelPickerBottomDialog dialog = WheelPickerBottomDialog.newNumberRangeInstance("时间段",
                    1970, Calendar.getInstance().get(Calendar.YEAR));
            dialog.show(getSupportFragmentManager(), "YEAR");
        }
    }

    /**
     * 通知刷新
     */
    private void notifyAndFinish() {
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickerEvent event) {
        // The event does not say which field it is for, so pickerRequest decides where it goes.
        if (pickerRequest == REQUEST_STATUS
                || pickerRequest == REQUEST_EDUCATION_STATUS) {
            String status = event.getText();
            mTvStatus.setText(status);

            // Choosing 自由职业 fills the company with 无 and locks it, so the company check in onSave
            // passes. Any other status clears 无 only if it is still there, which keeps a company
            // the user typed.
            if ("自由职业".equals(status)) {
                mEtCompany.setText("无");
                mEtCompany.setEnabled(false);
            } else {
                String company = mEtCompany.getText().toString();
                if ("无".equals(company)) {
                    mEtCompany.setText("");
                }
                mEtCompany.setEnabled(true);
            }
        }
        else if (pickerRequest == REQUEST_START_TIME) {

            startMillis = event.getTime();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(event.getTime());

            // Shown as year.month with a 1-based month, for example Calendar month 0 of 2015
            // displays as 2015.1, the form initData parses.
            String result = calendar.get(Calendar.YEAR) + "." +
                    (calendar.get(Calendar.MONTH) + 1);
            mTvStart.setText(result);

            //开始时间晚于结束时间时，结束时间调整为开始时间
            if (startMillis > endMillis && -1 != endMillis) {
                endMillis = startMillis;
                mTvEnd.setText(result);
            }
        }
        else if (pickerRequest == REQUEST_END_TIME) {
            //如果选择的是至今
            endMillis = event.getTime();
            // endMillis takes the value even when it is -1, so a later change to the start leaves
            // a to-the-present end alone.
            if (-1 == event.getTime()) {
                mTvEnd.setText("至今");
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(event.getTime());

                String result = calendar.get(Calendar.YEAR) + "." +
                        (calendar.get(Calendar.MONTH) + 1);

                mTvEnd.setText( result);
            }
        }
        else {
            // Year-range reply for education: the start and end are plain years, for example 2012
            // and 2016, which onSave later joins as 2012-2016.
            mTvStart.setText("" + event.getStartYear());
            mTvEnd.setText("" + event.getEndYear());
        }
    }

}
