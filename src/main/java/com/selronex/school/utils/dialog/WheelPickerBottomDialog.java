/*
 * Bottom-sheet dialog that shows up to three wheel pickers in one of four modes: a plain list,
 * year plus month, a start/end number range, or year/month/day. A static factory stores the mode
 * and its inputs in the fragment arguments, onCreateView copies them into fields and binds the
 * views, and every onStart rebuilds the wheels for that mode from those fields. In date mode the
 * wheels cascade: a year change refills months, and a month change refills days, each clamped to
 * the minimum and maximum dates. Confirm reads the current wheel entries, posts a PickerEvent on
 * the default EventBus and dismisses.
 */
package com.selronex.school.utils.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.selronex.school.R;
import com.selronex.school.base.BaseBottomDialogFragment;
import com.selronex.school.utils.event.PickerEvent;
import com.debug.log.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 滑动轮弹窗选择器
 */
public class WheelPickerBottomDialog extends BaseBottomDialogFragment {

    /**
     * 列表形式
     */
    public static final int TYPE_LIST = 1;
    /**
     * 年月选择器
     */
    public static final int TYPE_YEAR_MONTH = 1 << 4;
    /**
     * 数值区间
     */
    public static final int TYPE_NUMBER_RANGE = 1 << 8;
    /**
     * 年月日
     */
    public static final int TYPE_DATE = 1 << 12;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PickerType {
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_confirm)
    ImageView mIvConfirm;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.wp_left)
    WheelPicker mWpLeft;
    @BindView(R.id.wp_middle)
    WheelPicker mWpMiddle;
    @BindView(R.id.wp_right)
    WheelPicker mWpRight;

    /**
     * One of the TYPE_ constants; they are distinct bit values, but every switch here compares
     * them only by equality.
     */
    @PickerType
    private int type;
    private String title;
    private ArrayList<String> items;
    /**
     * Lower bound of the year-month wheels; endTime picks the initial selection in both year-month
     * and date mode.
     */
    private long startTime;
    private long endTime;
    private boolean includePresent;
    /**
     * Inclusive bounds of the number-range wheels.
     */
    private int minValue;
    private int maxValue;
    private long minTime;
    private long maxTime;
    /**
     * Filled by fillDateParts as [year, 1-based month, day, hour, minute]; the date wheels read
     * only the first three entries of minParts and maxParts.
     */
    private int[] minParts = new int[5];
    private int[] maxParts = new int[5];
    private int[] spareParts = new int[5];
    /**
     * Raw wheel strings, such as "2024年", captured by readSelectedValues just before a date is
     * built from them.
     */
    private String selectedLeft;
    private String selectedMiddle;
    private String selectedRight;

    /**
     * KEY1 always holds the mode and KEY2 the title, while KEY3 to KEY5 change meaning per mode,
     * so onCreateView must decode them under the same type.
     */
    public static WheelPickerBottomDialog newListInstance(String title, ArrayList<String> items) {
        WheelPickerBottomDialog dialog = new WheelPickerBottomDialog();
        Bundle data = new Bundle();
        data.putInt("KEY1", TYPE_LIST);
        data.putString("KEY2", title);
        data.putStringArrayList("KEY3", items);
        dialog.setArguments(data);

        return dialog;
    }

    /**
     * endTime picks the initially selected year and month; includePresent adds a trailing "至今"
     * year entry.
     */
    public static WheelPickerBottomDialog newYearMonthInstance(String title, long startTime,
                                                               long endTime, boolean includePresent) {
        WheelPickerBottomDialog dialog = new WheelPickerBottomDialog();
        Bundle data = new Bundle();
        data.putInt("KEY1", TYPE_YEAR_MONTH);
        data.putString("KEY2", title);
        data.putLong("KEY3", startTime);
        data.putBoolean("KEY4", includePresent);
        data.putLong("KEY5", endTime);
        dialog.setArguments(data);

        return dialog;
    }

    public static WheelPickerBottomDialog newNumberRangeInstance(String title, int minValue,
                                                                 int maxValue) {
        WheelPickerBottomDialog dialog = new WheelPickerBottomDialog();
        Bundle data = new Bundle();
        data.putInt("KEY1", TYPE_NUMBER_RANGE);
        data.putString("KEY2", title);
        data.putInt("KEY3", minValue);
        data.putInt("KEY4", maxValue);
        dialog.setArguments(data);

        return dialog;
    }

    /**
     * minTime and maxTime bound the selectable dates; endTime gives the initial date, whose year
     * falls back to the minimum year if out of range.
     */
    public static WheelPickerBottomDialog newDateInstance(String title, long minTime, long maxTime,
                                                          long endTime) {
        WheelPickerBottomDialog dialog = new WheelPickerBottomDialog();
        Bundle data = new Bundle();
        data.putInt("KEY1", TYPE_DATE);
        data.putString("KEY2", title);
        data.putLong("KEY3", minTime);
        data.putLong("KEY4", maxTime);
        data.putLong("KEY5", endTime);
        dialog.setArguments(data);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_wheel, container, false);

        // Assumes a factory set the arguments; a missing mode key falls back to TYPE_LIST.
        Bundle data = getArguments();
        type = data.getInt("KEY1", TYPE_LIST);
        title = data.getString("KEY2");
        switch (type) {
            case TYPE_LIST:
                items = data.getStringArrayList("KEY3");
                break;
            case TYPE_YEAR_MONTH:
                startTime = data.getLong("KEY3");
                includePresent = data.getBoolean("KEY4");
                endTime = data.getLong("KEY5");
                break;
            case TYPE_NUMBER_RANGE:
                minValue = data.getInt("KEY3");
                maxValue = data.getInt("KEY4");
                break;
            case TYPE_DATE:
                minTime = data.getLong("KEY3");
                maxTime = data.getLong("KEY4");
                endTime = data.getLong("KEY5");
                break;
        }

        // Binding after inflating means the wheel fields exist before onStart calls setupPickers.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the wheels are rebuilt from the stored fields each time the
        // dialog comes back to the foreground.
        setupPickers();
    }

    private void setupPickers() {
        mTvTitle.setText(title);
        switch (type) {
            case TYPE_LIST:
                setupListPicker();
                break;
            case TYPE_YEAR_MONTH:
                setupYearMonthPicker();
                break;
            case TYPE_NUMBER_RANGE:
                setupNumberRangePicker();
                break;
            case TYPE_DATE:
                setupDatePicker();
                break;
        }
    }

    /**
     * List mode uses only the middle wheel; its listener does nothing because confirm reads the
     * current position directly.
     */
    private void setupListPicker() {
        mWpMiddle.setVisibility(View.VISIBLE);
        mWpMiddle.setData(items);
        mWpMiddle.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {

            }

            @Override
            public void onWheelSelected(int i) {

            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    private void setupYearMonthPicker() {
        mWpLeft.setVisibility(View.VISIBLE);
        mWpRight.setVisibility(View.VISIBLE);

        // One Calendar is reused: after the endTime read below it still holds endTime, which the
        // initial month selection further down depends on.
        final Calendar c = Calendar.getInstance();
        final int presentYear = c.get(Calendar.YEAR);
        final int presentMonth = c.get(Calendar.MONTH) + 1;
        c.setTimeInMillis(startTime);
        final int startYear = c.get(Calendar.YEAR);
        final int startMonth = c.get(Calendar.MONTH) + 1;
        c.setTimeInMillis(endTime);
        final int endYear = c.get(Calendar.YEAR);
        // Example: start 2018, end 2021, present 2024 gives position 3, the "2021" entry; an end
        // year after the present year selects the first year.
        int initLeft = endYear <= presentYear ? endYear - startYear : 0;
        List<String> yearList = new ArrayList<>();
        for (int i = startYear; i <= presentYear; i++)
            yearList.add(String.valueOf(i));
        if (includePresent)
            yearList.add("至今");
        mWpLeft.setData(yearList);
        mWpLeft.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {

            }

            @Override
            public void onWheelSelected(int i) {
                // The endYear and endMonth parameters receive the present year and month, so the
                // latest year's months stop at the current month.
                updateMonthWheel(i, startYear, startMonth, presentYear, presentMonth);
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
        // The month wheel is filled for the initial year directly rather than through the left
        // wheel's listener.
        updateMonthWheel(initLeft, startYear, startMonth, presentYear, presentMonth);
        mWpLeft.setSelectedItemPosition(initLeft, false);

        // Selects the endTime month only when it lies inside the month list; a "至今" month list
        // fails to parse, is logged, and keeps the default position.
        try {
            int initMonth = 1 + c.get(Calendar.MONTH);
            List<String> monthList = mWpRight.getData();
            int initRight = Integer.parseInt(monthList.get(0));
            int lastMonth = Integer.parseInt(monthList.get(monthList.size() - 1));
            if (initMonth >= initRight && initMonth <= lastMonth)
                mWpRight.setSelectedItemPosition(initMonth - initRight, false);
        } catch (Exception e) {
            Logger.error(e, "initMonth: ");
        }
    }

    @SuppressWarnings("WeakerAccess")
    private void setupNumberRangePicker() {
        mWpLeft.setVisibility(View.VISIBLE);
        mWpRight.setVisibility(View.VISIBLE);

        // The left wheel holds every value from minValue to maxValue inclusive; the right wheel
        // starts at the chosen left value, so the end is never below the start.
        List<String> data = new ArrayList<>();
        for (int i = minValue; i <= maxValue; i++) {
            data.add(String.valueOf(i));
        }
        mWpLeft.setData(data);
        mWpLeft.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {

            }

            @Override
            public void onWheelSelected(int i) {
                updateRightWheel(i);
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
        updateRightWheel(0);
    }

    @SuppressWarnings("WeakerAccess")
    private void setupDatePicker() {
        mWpLeft.setVisibility(View.VISIBLE);
        mWpRight.setVisibility(View.VISIBLE);
        mWpMiddle.setVisibility(View.VISIBLE);

        fillDateParts(minParts, minTime);
        fillDateParts(maxParts, maxTime);
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(endTime);
        int initYear = c.get(Calendar.YEAR);
        // Example: an endTime year of 2030 with bounds 2020 to 2025 selects 2020; month and day
        // are clamped later by populateMonths and populateDays.
        if (initYear < minParts[0] || initYear > maxParts[0])
            initYear = minParts[0];
        int initMonth = c.get(Calendar.MONTH) + 1;
        int initDay = c.get(Calendar.DAY_OF_MONTH);

        mWpLeft.setSelectedItemPosition(0);
        populateYears(initYear);
        // After a year change the current month is kept if the new year still allows it, otherwise
        // the first allowed month is selected.
        mWpLeft.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                int selectedYear = parseNumericValue(data);
                int selectedMonth = parseNumericValue(mWpMiddle.getData().get
                        (mWpMiddle.getCurrentItemPosition()));
                populateMonths(selectedYear, selectedMonth);
            }
        });

        mWpMiddle.setSelectedItemPosition(0);
        populateMonths(initYear, initMonth);
        // After a month change the current day is kept, or clamped to the new month's last allowed
        // day.
        mWpMiddle.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                int selectedYear = parseNumericValue(mWpLeft.getData().get(mWpLeft
                        .getCurrentItemPosition()));
                int selectedDay = parseNumericValue(mWpRight.getData().get(mWpRight
                        .getCurrentItemPosition()));
                populateDays(selectedYear, parseNumericValue(data), selectedDay);
            }
        });

        mWpRight.setSelectedItemPosition(0);
        // Replaces the day list built through populateMonths with one that selects initDay.
        populateDays(initYear, initMonth, initDay);
    }

    /**
     * Position is year minus the minimum year, so the year must lie within the bounds, which the
     * clamp in setupDatePicker ensures.
     */
    private void populateYears(int year) {
        List<String> data = new ArrayList<>();
        if (maxParts[0] - minParts[0] == 0) {
            data.add(minParts[0] + "年");
        } else {
            for (int y = minParts[0]; y <= maxParts[0]; y++) {
                data.add(y + "年");
            }
        }

        mWpLeft.setData(data);
        mWpLeft.setSelectedItemPosition(year - minParts[0], false);
    }

    @SuppressWarnings("WeakerAccess")
    public void populateMonths(int year, int month) {
        List<String> data = new ArrayList<>();
        int minMonth = 1;
        int maxMonth = 12;
        if (minParts[0] == year && maxParts[0] == year) {
            minMonth = minParts[1];
            maxMonth = maxParts[1];
        } else if (minParts[0] == year) {
            minMonth = minParts[1];
        } else if (maxParts[0] == year) {
            maxMonth = maxParts[1];
        }
        int initMonth = 0;
        for (int i = minMonth; i <= maxMonth; i++) {
            if (month == i) {
                initMonth = i - minMonth;
            }
            data.add(i + "月");
        }
        mWpMiddle.setData(data);
        mWpMiddle.setSelectedItemPosition(initMonth, false);

        int selectedDay = parseNumericValue(mWpRight.getData().get(mWpRight.getCurrentItemPosition()));
        populateDays(year, parseNumericValue(data.get(initMonth)), selectedDay);
    }

    private void populateDays(int year, int month, int day) {
        List<String> data = new ArrayList<>();
        int minDay, maxDay;
        int initDays = 0;

        // Calculate the month days
        final Calendar c = Calendar.getInstance();
        // The 1-based month is read by Calendar as the following month, so day 1 minus one day is
        // the chosen month's last day: month 2 of 2024 becomes 1 March 2024, then 29 February.
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);

        // If it's at start we must create a list of days adapted to it,
        // same thing at end, if it's both (start and end) we create a new list only with those days allowed
        if (year == minParts[0] && month == minParts[1] && year == maxParts[0] && month == maxParts[1]) {
            minDay = minParts[2];
            maxDay = maxParts[2];
        } else if (year == minParts[0] && month == minParts[1]) {
            minDay = minParts[2];
            maxDay = c.get(Calendar.DAY_OF_MONTH);
        } else if (year == maxParts[0] && month == maxParts[1]) {
            minDay = 1;
            maxDay = maxParts[2];
        } else {
            minDay = 1;
            maxDay = c.get(Calendar.DAY_OF_MONTH);
        }

        for (int i = minDay; i <= maxDay; i++) {
            // A day past the range selects the last entry, so 31 becomes 30 for April; a day below
            // the range leaves position 0.
            if (day == i || (i == maxDay && day > maxDay)) {
                initDays = i - minDay;
            }
            data.add(i + "日");
        }

        mWpRight.setData(data);
        mWpRight.setSelectedItemPosition(initDays, false);
    }

    private void fillDateParts(int[] parts, long time) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        parts[0] = c.get(Calendar.YEAR);
        // Calendar months are zero-based; the stored month is 1-based to match the wheel labels.
        parts[1] = c.get(Calendar.MONTH) + 1;
        parts[2] = c.get(Calendar.DAY_OF_MONTH);
        parts[3] = c.get(Calendar.HOUR_OF_DAY);
        parts[4] = c.get(Calendar.MINUTE);
    }

    /**
     * Returns 0 when the first character is not a digit, as with "至今"; otherwise drops the final
     * character, so "2024年" gives 2024 and "5日" gives 5.
     */
    private int parseNumericValue(Object object) {
        String text = String.valueOf(object);
        try {
            Integer.parseInt(text.substring(0, 1));
        } catch (NumberFormatException e) {
            return 0;
        }
        return Integer.parseInt(text.substring(0, text.length() - 1));
    }

    /**
     * 读取已选择的值
     */
    private void readSelectedValues() {
        selectedLeft = (String) mWpLeft.getData().get(mWpLeft.getCurrentItemPosition());
        selectedMiddle = (String) mWpMiddle.getData().get(mWpMiddle.getCurrentItemPosition());
        selectedRight = (String) mWpRight.getData().get(mWpRight.getCurrentItemPosition());
    }

    /**
     * Month is shifted back to zero-based for Calendar; hour, minute and seconds stay those of the
     * current time.
     */
    private long getSelectedTimeMillis() {
        String selectedYear, selectedMonth, selectedDay;
        final Calendar c = Calendar.getInstance();
        readSelectedValues();
        selectedYear = selectedLeft;
        selectedMonth = selectedMiddle;
        selectedDay = selectedRight;
        c.set(Calendar.YEAR, parseNumericValue(selectedYear));
        c.set(Calendar.MONTH, parseNumericValue(selectedMonth) - 1);
        c.set(Calendar.DAY_OF_MONTH, parseNumericValue(selectedDay));
        return c.getTimeInMillis();
    }

    /**
     * Example: start 2019-09 and present 2024-05 give months 9 to 12 for 2019, 1 to 5 for 2024,
     * and 1 to 12 otherwise; a "至今" year fails to parse and leaves only "至今".
     */
    @SuppressWarnings("WeakerAccess")
    private void updateMonthWheel(int position, int startYear, int startMonth, int endYear,
                                  int endMonth) {
        try {
            int year = Integer.parseInt((String) mWpLeft.getData().get(position));
            List<String> newMonths = new ArrayList<>();
            int s = year == startYear ? startMonth : 1;
            int e = year == endYear ? endMonth : 12;
            for (int i = s; i <= e; i++)
                newMonths.add(String.valueOf(i));
            mWpRight.setData(newMonths);
        } catch (NumberFormatException e) {
            List<String> newMonths = new ArrayList<>();
            newMonths.add("至今");
            mWpRight.setData(newMonths);
        }
    }

    /**
     * Example: with maxValue 5, choosing 3 on the left fills the right with 3, 4, 5; a non-numeric
     * entry empties it.
     */
    private void updateRightWheel(int position) {
        try {
            int year = Integer.parseInt((String) mWpLeft.getData().get(position));
            List<String> newMonths = new ArrayList<>();
            for (int i = year; i <= maxValue; i++)
                newMonths.add(String.valueOf(i));
            mWpRight.setData(newMonths);
        } catch (NumberFormatException e) {
            List<String> newMonths = new ArrayList<>();
            mWpRight.setData(newMonths);
        }
    }

    /**
     * List mode posts the chosen string, number-range mode posts the start and end values, and
     * date mode posts epoch milliseconds.
     */
    @OnClick(R.id.iv_confirm)
    public void onClickConfirm() {
        PickerEvent event;
        switch (type) {
            case TYPE_LIST:
                event = new PickerEvent(items.get(mWpMiddle.getCurrentItemPosition()));
                break;
            case TYPE_YEAR_MONTH:
                String strY = (String) mWpLeft.getData().get(mWpLeft.getCurrentItemPosition());
                String strM = (String) mWpRight.getData().get(mWpRight.getCurrentItemPosition());
                // -1 is posted when the year or month is not numeric, which is the "至今" choice.
                // The day, limited to the chosen month's length, and time of day keep the current
                // values.
                long timeInMillis = -1;
                try {
                    Integer y = Integer.valueOf(strY);
                    Integer m = Integer.valueOf(strM);
                    Calendar c = Calendar.getInstance();
                    int d = c.get(Calendar.DAY_OF_MONTH);
                    // Resetting the day first keeps a day such as the 31st from rolling into the
                    // next month while year and month change.
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    c.set(Calendar.YEAR, y);
                    c.set(Calendar.MONTH, m - 1);
                    c.set(Calendar.DAY_OF_MONTH, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    timeInMillis = c.getTimeInMillis();
                } catch (NumberFormatException e) {
                    // a non-numeric entry leaves -1
                }
                event = new PickerEvent(timeInMillis);
                break;
            case TYPE_NUMBER_RANGE:
                String strStart = (String) mWpLeft.getData().get(mWpLeft.getCurrentItemPosition());
                String strEnd = (String) mWpRight.getData().get(mWpRight.getCurrentItemPosition());
                event = new PickerEvent(Integer.valueOf(strStart), Integer.valueOf(strEnd));
                break;
            case TYPE_DATE:
            default:
                // Date mode and any unknown type both post the date built from the three wheels.
                event = new PickerEvent(getSelectedTimeMillis());
                break;
        }
        // The event is posted before dismissing, so subscribers receive it while the dialog is
        // still attached.
        EventBus.getDefault().post(event);
        dismiss();
    }

    @OnClick(R.id.iv_cancel)
    public void onCancel() {
        dismiss();
    }

}
