/*
 * Shows the group settings tab by inflating sub_fragment_group_setting_tab and binding it with
 * ButterKnife. onCreate and onActivityCreated only pass on to the superclass, and the fragment
 * keeps no other state.
 */
package com.oblevio.android.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.UI.BaseFragment;

public class GroupSettingsTabFragment extends BaseFragment {
    private View mRootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a container, null is returned and nothing is inflated.
        if (container == null) return null;

        // Inflated with a null parent; the container attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.sub_fragment_group_setting_tab, null);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
