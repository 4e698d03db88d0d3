/*
 * Shows a bottom sheet listing the companies passed in the fragment arguments. onCreateView
 * inflates the layout and binds the two view fields. Each onStart then reads the parcelable list
 * stored under "KEY1", attaches a fresh adapter to the RecyclerView and writes the list size into
 * the counter text. The arguments and the list must both be present before the dialog starts,
 * since setupList uses them without null checks.
 */
package com.selronex.school.wiki.company.dialog;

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
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.wiki.company.adapter.CompanyBottomAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class CompanyBottomDialog extends BaseBottomDialogFragment {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_bottom_company, container, false);
        Logger.i("onCreateView: ");
        // Binding must happen here, before onStart, because setupList reads mRcList and mTvNumber.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.i("onStart: ");
        // Runs on every start, so the list and counter are rebuilt each time the dialog becomes
        // visible again.
        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("onResume: ");
    }

    private void setupList() {
        Bundle arguments = getArguments();
        ArrayList companies = arguments.getParcelableArrayList("KEY1");
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds the decoration only once; without this check each repeated onStart would stack
        // another decoration on the same RecyclerView.
        if (mRcList.getItemDecorationCount() == 0) {
            mRcList.addItemDecoration(new EmptyLastItemDecoration());
        }
        mRcList.setAdapter(new CompanyBottomAdapter(companies));
        // For a list of three companies the counter reads "/3".
        mTvNumber.setText("/" + companies.size());
    }
}
