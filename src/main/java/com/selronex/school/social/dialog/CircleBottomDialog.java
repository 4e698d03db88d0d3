/*
 * Shows a bottom sheet with a title and a vertical list of circles, and reports the tapped circle
 * to the rest of the app over the default EventBus before closing. newInstance packs the title and
 * list into the fragment arguments. onCreateView inflates the layout and binds the views, and
 * onStart then reads the arguments and fills the title and list. A subscriber for
 * SocialCircleEntry events receives the choice; the dialog keeps no result of its own.
 */
package com.selronex.school.social.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selronex.school.R;
import com.selronex.school.base.BaseBottomDialogFragment;
import com.selronex.school.social.adapter.SelectCircleAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CircleBottomDialog extends BaseBottomDialogFragment {


    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * KEY1 and KEY2 must match the keys read in setupViews; keeping them in the arguments lets the
     * fragment rebuild its content after recreation.
     */
    public static CircleBottomDialog newInstance(String title, ArrayList<SocialCircleEntry> list) {
        CircleBottomDialog fragment = new CircleBottomDialog();
        Bundle args = new Bundle();
        args.putString("KEY1", title);
        args.putParcelableArrayList("KEY2", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_bottom_cricle, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a new adapter is built each time the dialog starts again; it
        // relies on the views already bound in onCreateView.
        setupViews();
    }

    private void setupViews() {
        // The arguments are read without a null check, so the dialog has to be created through
        // newInstance.
        Bundle bundle = getArguments();
        String title = bundle.getString("KEY1");
        ArrayList<SocialCircleEntry> list = bundle.getParcelableArrayList("KEY2");
        mTvTitle.setText(title);
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectCircleAdapter adapter = new SelectCircleAdapter(list);
        mRcList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SocialCircleEntry entry = (SocialCircleEntry) adapter.getData().get(position);
                // This event is the only way the selection leaves the dialog; callers must
                // subscribe to SocialCircleEntry to learn which circle was chosen.
                EventBus.getDefault().post(entry);
                dismiss();
            }
        });
    }
}
