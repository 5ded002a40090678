// Stand-in for TedBottomPicker (gun0912.tedbottompicker): a bottom sheet with a camera tile, a gallery tile and the device's images.
package gun0912.tedbottompicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TedBottomPicker extends BottomSheetDialogFragment {

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private Builder mBuilder;

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (mBuilder.mShowTitle) {
            TextView title = new TextView(getContext());
            title.setText(mBuilder.mTitle);
            title.setPadding(32, 32, 32, 32);
            layout.addView(title);
        }
        final List<Uri> items = new ArrayList<>();
        items.add(null);
        items.add(null);
        // Every image on external storage is listed, newest first, while the real TedBottomPicker
        // caps the preview at a configurable count.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(Uri.fromFile(new File(cursor.getString(0))));
            }
            cursor.close();
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<Uri>(getContext(), 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell;
                if (position < 2) {
                    TextView tile = new TextView(getContext());
                    tile.setText(position == 0 ? "Camera" : "Gallery");
                    tile.setGravity(Gravity.CENTER);
                    tile.setTextColor(Color.WHITE);
                    tile.setBackgroundResource(position == 0 ? mBuilder.mCameraTileRes : mBuilder.mGalleryTileRes);
                    cell = tile;
                } else {
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (items.get(position).equals(mBuilder.mSelectedUri)) {
                        image.setPadding(8, 8, 8, 8);
                        image.setBackgroundColor(Color.BLUE);
                    }
                    Glide.with(TedBottomPicker.this).load(items.get(position)).into(image);
                    cell = image;
                }
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The camera starts with no output file, so only the small thumbnail in the
                    // result's data extra comes back, and this stub saves that into MediaStore
                    // under the title camera. The real TedBottomPicker passes its own file as the
                    // capture output and returns that full-size photo's Uri.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else if (position == 1) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                } else {
                    select(items.get(position));
                }
            }
        });
        layout.addView(grid);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBuilder.mPeekHeight > 0) {
            BottomSheetBehavior.from((View) getView().getParent()).setPeekHeight(mBuilder.mPeekHeight);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            select(data.getData());
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            String saved = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), photo, "camera", null);
            if (saved != null) {
                select(Uri.parse(saved));
            }
        }
    }

    private void select(Uri uri) {
        mBuilder.mListener.onImageSelected(uri);
        dismissAllowingStateLoss();
    }

    public static class Builder {
        private OnImageSelectedListener mListener;
        private Uri mSelectedUri;
        private int mPeekHeight;
        private boolean mShowTitle;
        private String mTitle;
        private int mCameraTileRes;
        private int mGalleryTileRes;

        /**
         * The activity is ignored, and the tile resources default to 0, which leaves both tiles
         * without a background. The real Builder keeps the context and starts with the library's
         * own camera and gallery tile drawables.
         */
        public Builder(FragmentActivity activity) {
        }

        public Builder setOnImageSelectedListener(OnImageSelectedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setSelectedUri(Uri uri) {
            mSelectedUri = uri;
            return this;
        }

        public Builder setPeekHeight(int peekHeight) {
            mPeekHeight = peekHeight;
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            mShowTitle = showTitle;
            return this;
        }

        public Builder setCameraTileBackgroundResId(int resId) {
            mCameraTileRes = resId;
            return this;
        }

        public Builder setGalleryTileBackgroundResId(int resId) {
            mGalleryTileRes = resId;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public TedBottomPicker create() {
            TedBottomPicker picker = new TedBottomPicker();
            picker.mBuilder = this;
            return picker;
        }
    }
}
