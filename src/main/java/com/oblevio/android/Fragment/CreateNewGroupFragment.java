/*
 * Collects an email and a student-or-faculty choice, then opens SignUpSelectCampusFragment with
 * them. onCreateView inflates and binds the views, animates the greeting label, routes the next
 * button to onClick and recolors the radio labels on a choice. onClick runs validateFields and,
 * when it passes, packs the email and a student flag into a Bundle. It then asks the hosting
 * BaseActivity to swap in the next fragment.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotEditText;
import com.oblevio.android.Views.CampusknotTextView;

public class CreateNewGroupFragment extends Fragment implements View.OnClickListener
{
    private View mRootView;
    private Context mContext;
    @SuppressWarnings("unused")
    private LayoutInflater mInflater;

    @Bind(R.id.et_email)
    CampusknotEditText mEdtEmail;

    @Bind(R.id.rb_Student)
    RadioButton rb_Student;

    @Bind(R.id.rb_Faculty)
    RadioButton rb_Faculty;

    @Bind(R.id.btnNext)
    Button btnNext;

    @Bind(R.id.tv_LableNiceToMeetYou)
    CampusknotTextView tv_LableNiceToMeetYou;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a container, no view is built and none of the bound fields are set.
        if (container == null) {
            return null;
        }
        mInflater = LayoutInflater.from(getActivity());
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against the container.
        mRootView = inflater.inflate(R.layout.create_group_activity, null);
        mContext = getActivity();

        ButterKnife.bind(this, mRootView);
        BaseActivity.animateText(getResources().getString(R.string.lbl_nice_to_meet_you),tv_LableNiceToMeetYou);


        btnNext.setOnClickListener(this);

        // Only the faculty button is watched. The else branch highlights the student label
        // whenever faculty becomes unchecked.
        rb_Faculty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @SuppressWarnings("deprecation")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {
                    rb_Faculty.setTextColor(getResources().getColor(R.color.colorBlue));
                    rb_Student.setTextColor(getResources().getColor(R.color.black));
                }
                else {
                    rb_Student.setTextColor(getResources().getColor(R.color.colorBlue));
                    rb_Faculty.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });

        setHasOptionsMenu(true);
        return mRootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up navigation finishes the whole activity rather than popping this fragment.
        if (item.getItemId() == android.R.id.home)
        {
            getActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private boolean validateFields()
    {
        boolean isValidate = true;
        // The text is trimmed only for this check, so whitespace-only input fails while " a@b "
        // passes and is sent untrimmed.
        if (TextUtils.isEmpty(mEdtEmail.getText().toString().trim()))
        {
            isValidate = false;
            Utils.ToastCustomActivity(mContext,"Enter email address.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        }
        return isValidate;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.btnNext:
                if (validateFields())
                {
                    BaseActivity activity = (BaseActivity) getActivity();
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConstant.PARA_EMAIL, mEdtEmail.getText().toString());
                    // The type flag is true only when student is checked. Faculty, or no choice at
                    // all, sends false.
                    bundle.putBoolean(AppConstant.PARA_TYPE, rb_Student.isChecked());

                    Fragment fragment = new SignUpSelectCampusFragment();
                    fragment.setArguments(bundle);
                    // The cast requires a BaseActivity host, and the new fragment receives the
                    // bundle through its arguments.
                    activity.changeFragment(fragment, true);
                }
                break;
        }
    }
}
