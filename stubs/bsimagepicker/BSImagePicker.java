// Stand-in for BSImagePicker (com.asksira.bsimagepicker): a dialog listing the device's images, picking one or several.
package bsimagepicker;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shown here as a plain DialogFragment holding a grid with an optional Done button, where the
 * library shows its picker as a bottom sheet.
 */
public class BSImagePicker extends DialogFragment {

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri);
    }

    public interface OnMultiImageSelectedListener {
        void onMultiImageSelected(List<Uri> uris);
    }

    private Builder mBuilder;
    private final List<Uri> mSelected = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<Uri> images = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext() && images.size() < mBuilder.mMaxDisplaying) {
                images.add(Uri.fromFile(new File(cursor.getString(0))));
            }
            cursor.close();
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final Button done = new Button(getContext());
        final ArrayAdapter<Uri> adapter = new ArrayAdapter<Uri>(getContext(), 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mSelected.contains(images.get(position))) {
                    image.setPadding(8, 8, 8, 8);
                    image.setBackgroundColor(Color.BLUE);
                }
                Glide.with(BSImagePicker.this).load(images.get(position)).into(image);
                return image;
            }
        };
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = images.get(position);
                if (!mBuilder.mMultiSelect) {
                    OnSingleImageSelectedListener listener = listener(OnSingleImageSelectedListener.class);
                    if (listener != null) {
                        listener.onSingleImageSelected(uri);
                    }
                    dismissAllowingStateLoss();
                    return;
                }
                if (mSelected.contains(uri)) {
                    mSelected.remove(uri);
                } else if (mSelected.size() < mBuilder.mMaxSelect) {
                    mSelected.add(uri);
                }
                done.setText("Done (" + mSelected.size() + ")");
                done.setEnabled(mSelected.size() >= mBuilder.mMinSelect);
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (mBuilder.mMultiSelect) {
            done.setText("Done (0)");
            done.setEnabled(mBuilder.mMinSelect <= 0);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnMultiImageSelectedListener listener = listener(OnMultiImageSelectedListener.class);
                    if (listener != null) {
                        listener.onMultiImageSelected(new ArrayList<>(mSelected));
                    }
                    dismissAllowingStateLoss();
                }
            });
            layout.addView(done);
        }
        return layout;
    }

    // The listener is the fragment that showed the picker with its child fragment manager, else the activity.
    private <T> T listener(Class<T> type) {
        if (type.isInstance(getParentFragment())) {
            return type.cast(getParentFragment());
        }
        return type.isInstance(getActivity()) ? type.cast(getActivity()) : null;
    }

    public static class Builder {
        private int mMaxDisplaying = Integer.MAX_VALUE;
        private boolean mMultiSelect;
        private int mMinSelect = 1;
        private int mMaxSelect = Integer.MAX_VALUE;

        // The provider authority serves the library's own camera tile, which this stand-in does not have.
        public Builder(String providerAuthority) {
        }

        public Builder setMaximumDisplayingImages(int count) {
            mMaxDisplaying = count;
            return this;
        }

        public Builder isMultiSelect() {
            mMultiSelect = true;
            return this;
        }

        public Builder setMinimumMultiSelectCount(int count) {
            mMinSelect = count;
            return this;
        }

        public Builder setMaximumMultiSelectCount(int count) {
            mMaxSelect = count;
            return this;
        }

        public BSImagePicker build() {
            BSImagePicker picker = new BSImagePicker();
            picker.mBuilder = this;
            return picker;
        }
    }
}
