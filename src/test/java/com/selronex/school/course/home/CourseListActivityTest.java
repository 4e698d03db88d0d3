/*
 * Builds CourseListActivity for one list type through its intent, then waits until both the list
 * and the tag bar have content, so both server replies are in. In the course list, tapping a tag
 * chip filters the rows. A regular course opens CourseDetailsActivity with its id, and a class
 * course opens CourseSchoolActivity. An article row opens CourseArticleActivity.
 */
package com.selronex.school.course.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.course.content.CourseArticleActivity;
import com.selronex.school.course.content.CourseDetailsActivity;
import com.selronex.school.course.content.CourseSchoolActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The course and article lists as the lecture tab's section headers open them. */
public class CourseListActivityTest extends AppServerTest {

    private static CourseListActivity open(int type) throws Exception {
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class,
                IntentRouter.getCourseListIntent(RuntimeEnvironment.getApplication(), type)).setup().get();
        // Needs more than one list child and at least one tag chip; waiting on only one of them
        // could return before the other reply is bound.
        settle(() -> ((RecyclerView) list.findViewById(R.id.rc_list)).getChildCount() > 1
                && ((RecyclerView) list.findViewById(R.id.rc_key)).getChildCount() > 0);
        return list;
    }

    @Test
    public void coursesListByTagAndATapOpensTheCoursePage() throws Exception {
        CourseListActivity list = open(CourseListActivity.TYPE_COURSE);
        View rows = list.findViewById(R.id.rc_list);
        List<String> all = texts(rows);
        assertTrue(all.toString(), all.contains("机器学习基础") && all.contains("云原生架构"));
        row(list.findViewById(R.id.rc_key), "大数据").performClick(); // the tag chip
        // Waits until the unfiltered course is gone, which shows the tag's reply replaced the
        // rows.
        settle(() -> !texts(rows).contains("机器学习基础"));
        List<String> bigData = texts(rows);
        assertTrue(bigData.toString(), bigData.contains("Hadoop 与 Spark") && bigData.contains("数据可视化"));
        assertFalse(bigData.toString(), bigData.contains("机器学习基础"));
        row(rows, "Hadoop 与 Spark").performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The course id is read as a long extra named TYPE; the default -1 would mean it was not
        // set.
        assertEquals(102L, details.getLongExtra("TYPE", -1));
    }

    @Test
    public void articlesListAndATapOpensTheArticleAClassCourseItsOwnPage() throws Exception {
        CourseListActivity articles = open(CourseListActivity.TYPE_ARTICLE);
        View rows = articles.findViewById(R.id.rc_list);
        assertTrue(texts(rows).toString(), texts(rows).contains("过拟合与正则化"));
        row(rows, "过拟合与正则化").performClick();
        assertEquals(CourseArticleActivity.class.getName(),
                shadowOf(articles).getNextStartedActivity().getComponent().getClassName());
        // A fresh course list is opened because the class course is looked for among courses, not
        // articles.
        CourseListActivity courses = open(CourseListActivity.TYPE_COURSE);
        row(courses.findViewById(R.id.rc_list), "软件工程1班·数据结构").performClick();
        assertEquals(CourseSchoolActivity.class.getName(),
                shadowOf(courses).getNextStartedActivity().getComponent().getClassName());
    }
}
