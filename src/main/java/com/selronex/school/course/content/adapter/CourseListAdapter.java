/*
 * Binds a mixed course list of three row kinds, each tied to its own layout by addItemType.
 * convert dispatches on the item's type and casts the item to the class it expects: TypeItem for
 * title rows, LearnProItem for course day rows and TitleItem for the big image row. An item type
 * with no branch in convert binds nothing.
 */
package com.selronex.school.course.content.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdMultiItemQuickAdapter;
import com.selronex.school.course.content.item.LearnProItem;
import com.selronex.school.course.content.item.TitleItem;
import com.selronex.school.course.content.item.TypeItem;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseListAdapter extends BaseEmdMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type codes; each must be returned by getItemType of the matching item class for the
     * casts in convert to hold.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_IMAGE = 2;

    public CourseListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_course_list_title);
        addItemType(TYPE_CONTENT, R.layout.item_course_list_content);
        addItemType(TYPE_IMAGE, R.layout.big_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);
        switch (item.getItemType()) {
            case TYPE_TITLE: {
                convertTitle(helper, item);
                break;
            }
            case TYPE_CONTENT: {
                convertCourseDay(helper, item);
                break;
            }
            case TYPE_IMAGE: {
                // The image row keeps its image source in the title field, which is loaded sized
                // into iv_img.
                ImageLoader.loadImageSized(((TitleItem) item).getTitle(), (ImageView) helper.getView(R.id.iv_img));
                break;
            }
            default: {
            }
        }
    }

    private void convertTitle(BaseViewHolder helper, MultiItemEntity item) {
        // Type 1 marks today's courses; any other value shows the earlier-courses label and icon.
        boolean today = ((TypeItem) item).getType() == 1;
        helper.setText(R.id.tv_name, today ? R.string.today_course : R.string.before_course);
        helper.setImageResource(R.id.iv_icon, today ? R.mipmap.today_icon : R.mipmap.before_icon);
    }

    private void convertCourseDay(BaseViewHolder helper, MultiItemEntity item) {
        LearnProItem learnProItem = (LearnProItem) item;
        // The day's sort number goes through AppUtils.toChineseNumber before it is formatted into
        // the course_day_title string.
        helper.setText(R.id.tv_title, String.format(helper.itemView.getContext().getResources().getString(R.string.course_day_title), AppUtils.toChineseNumber(learnProItem.getEntity().getSort())));
        helper.setText(R.id.tv_count, String.valueOf(learnProItem.getEntity().getStudyTimes()));
        helper.setText(R.id.tv_number, String.valueOf(learnProItem.getEntity().getCourseDay().getStudyPeopleNum()));
    }
}
