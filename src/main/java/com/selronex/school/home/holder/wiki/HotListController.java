/*
 * Fills a RecyclerView in a home-page holder with a mixed hot list of wiki words, companies and
 * lecturers, opens the matching detail screen on tap, and toggles following a lecturer. The
 * constructor must run initView first, because loadData and bindListeners both use the adapter it
 * creates. The list is built only from the JSON string in the entity and is never fetched from the
 * server. setEntity replaces the rows and keeps the listeners. A follow change is applied locally
 * after the server replies, and a LoginEvent is then posted.
 */
package com.selronex.school.home.holder.wiki;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selronex.school.R;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.home.bean.HomeViewPagerEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.home.holder.adapter.HotAdapter;
import com.selronex.school.home.holder.adapter.HotItem;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotListController {

    /**
     * Supplies both the RecyclerView and the Context used for intents and requests.
     */
    private BaseViewHolder holder;
    private HomeViewPagerEntity entity;

    private RecyclerView recyclerView;
    private HotAdapter adapter;

    public HotListController(BaseViewHolder holder, HomeViewPagerEntity entity) {
        this.holder = holder;
        this.entity = entity;
        initView();
        loadData();
        bindListeners();
    }

    public void setEntity(HomeViewPagerEntity entity) {
        this.entity = entity;
        // Only the adapter data is swapped; the listeners from the constructor stay attached.
        loadData();
    }

    private void initView() {
        recyclerView = (RecyclerView) holder.getView(R.id.rc_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HotAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    private void loadData(){
        // The data is a JSON array of string maps. Each map carries a "type" key and a nested JSON
        // string under a key chosen by that type.
        List<Map<String,String>> datas = JSON.parseObject(entity.getData(), new TypeReference<List<Map<String, String>>>() {});
        List<HotItem> entities = new ArrayList<>();
        // Entries whose type parseItem does not recognise come back null and are skipped, so
        // adapter positions can differ from positions in the raw array.
        for (Map<String,String> data : datas) {
            HotItem item = parseItem(data);
            if (item != null) {
                entities.add(item);
            }
        }
        adapter.setNewData(entities);
    }

    private void bindListeners() {
        /**
         * 选项的点击
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<HotItem> items = adapter.getData();
                HotItem item = items.get(position);

                int type = item.getItemType();

                Context context = holder.itemView.getContext();
                // The numbers compared here are getItemType values, not the "type" strings
                // parseItem reads: 1 opens a company, 16 a lecturer, and 256 a wiki entry.
                if (1 == type) {

                    context.startActivity(IntentRouter.getCompanyIntent(
                            context,
                            item.getCompany().getCompanyId()));

                } else if (16 == type) {

                    context.startActivity(IntentRouter.getTeacherIntent(
                            context,
                            item.getTeacher().getLecturerId()));

                } else if (256 == type) {

                    // 百科
                    context.startActivity(IntentRouter.getEntryIntent(
                            context,
                            item.getWiki().getWordId()));

                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final int id = view.getId();
                switch (id) {
                    // Only the follow button is handled; any other child id does nothing.
                    case R.id.tv_follow:
                        toggleFollow(adapter, position);
                }
            }
        });
    }

    /**
     * 关注或取消关注
     *
     */

    private void toggleFollow(BaseQuickAdapter adapter, int position) {

        List<HotItem> items = adapter.getData();
        HotItem item = items.get(position);

        TeacherEntity teacher = item.getTeacher();
        // Only lecturer rows have a teacher, so a follow tap on any other row returns without a
        // request.
        if (null == teacher) return;

        // The desired new state is sent. A lecturer already followed gets false, which unfollows.
        ApiRequest.followLecturer(teacher.getLecturerId(),
                !teacher.isYouFollow(), new BaseObserver(holder.itemView.getContext(), false) {
            @Override
            protected void onDataReceived(Object o) {
                handleFollow((String) o);
            }

            protected void handleFollow(String result) {

                // The count is adjusted before the flag flips, because the sign depends on the old
                // state. For example, if the user follows and the count is 10, it becomes 9 and
                // the flag becomes false.
                teacher.setFollowNum(teacher.getFollowNum()
                        + (teacher.isYouFollow() ? -1 : 1));
                teacher.setYouFollow(!teacher.isYouFollow());

                // Only this row is redrawn, so the new count and button state show without
                // rebinding the whole list.
                adapter.notifyItemChanged(position);
                org.greenrobot.eventbus.EventBus.getDefault()
                        .post(new LoginEvent());

            }
        });
    }

    private HotItem parseItem(Map<String, String> data) {

        // Every entry must carry "type", because a switch on a null String throws
        // NullPointerException.
        String type = data.get("type");
        // "1" reads the word object from "word", "3" a company from "company", and "4" a lecturer
        // from "boss". Any other type falls through to null.
        switch (type) {
            case "1":
                WikiHotEntity wikiHotEntity = JSON.parseObject(data.get("word"), WikiHotEntity.class);
                return new HotItem(wikiHotEntity);

            case "3":
                HomeCompanyEntity companyEntity = JSON.parseObject(data.get("company"), HomeCompanyEntity.class);
                return new HotItem(companyEntity);

            case "4":
                TeacherEntity teacherEntity = JSON.parseObject(data.get("boss"), TeacherEntity.class);
                return new HotItem(teacherEntity);
        }
        return null;
    }
}
