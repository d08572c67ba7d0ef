/* Stand-in for ImagePicker's ImageGridActivity (the library is not served by the registry): a grid of the image files the device
 * holds (MediaStore and the app's own files) to pick from, or a photo taken with the camera; returns them as EXTRA_RESULT_ITEMS. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";
    private static final int REQUEST_TAKE = 1001;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private Button okButton;
    private BaseAdapter adapter;
    private int cellSize;
    private boolean takeDirectly;
    private File takeFile;
    private Uri takeUri;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        takeDirectly = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        ArrayList<ImageItem> pre = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (pre != null && picker.isMultiMode()) {
            for (ImageItem item : pre) if (item != null && item.path != null) selected.add(item);
        }
        if (savedInstanceState != null) {
            takeFile = (File) savedInstanceState.getSerializable("takeFile");
            takeUri = savedInstanceState.getParcelable("takeUri");
        }
        setContentView(buildViews());
        loadImages();
        if (savedInstanceState == null && takeDirectly) takePicture();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("takeFile", takeFile);
        outState.putParcelable("takeUri", takeUri);
    }

    private View buildViews() {
        float dp = getResources().getDisplayMetrics().density;
        cellSize = getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF393A3F);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(-1, (int) (48 * dp)));
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        if (picker.isShowCamera()) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> takePicture());
            bar.addView(camera);
        }
        if (picker.isMultiMode()) {
            okButton = new Button(this);
            okButton.setOnClickListener(v -> finishWith(new ArrayList<>(selected)));
            bar.addView(okButton);
            updateOk();
        }
        FrameLayout body = new FrameLayout(this);
        root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        body.addView(grid, new FrameLayout.LayoutParams(-1, -1));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        body.addView(empty, new FrameLayout.LayoutParams(-1, -1));
        grid.setEmptyView(empty);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(images.get(position)));
        return root;
    }

    private void updateOk() {
        okButton.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        okButton.setEnabled(!selected.isEmpty());
    }

    private void onPick(ImageItem item) {
        if (!picker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(cropIfAsked(item));
            finishWith(one);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        updateOk();
        adapter.notifyDataSetChanged();
    }

    private ImageItem cropIfAsked(ImageItem item) {
        if (picker.isMultiMode() || !picker.isCrop()) return item;
        ImageItem cropped = picker.crop(item, new File(getCacheDir(), "crop"));
        return cropped != null ? cropped : item;
    }

    private void finishWith(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** Image files from MediaStore and from the app's own folders, newest first. */
    private void loadImages() {
        Map<String, ImageItem> found = new LinkedHashMap<>();
        String[] cols = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null, null)) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = c.getString(0);
                if (item.path == null || !new File(item.path).isFile()) continue;
                item.name = c.getString(1);
                item.size = c.getLong(2);
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                item.mimeType = c.getString(5);
                item.addTime = c.getLong(6);
                found.put(item.path, item);
            }
        } catch (Exception ignored) {
            // no media provider here: the app's own files still count
        }
        scan(getExternalFilesDir(null), found, 3);
        scan(getFilesDir(), found, 3);
        images.clear();
        images.addAll(found.values());
        Collections.sort(images, (a, b) -> Long.compare(b.addTime, a.addTime));
        adapter.notifyDataSetChanged();
    }

    private static void scan(File dir, Map<String, ImageItem> found, int depth) {
        File[] files = dir == null || depth < 0 ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                scan(f, found, depth - 1);
            } else if (!found.containsKey(f.getAbsolutePath()) && f.length() > 0 && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png") || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"))) {
                found.put(f.getAbsolutePath(), ImageItem.ofFile(f));
            }
        }
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getFilesDir(), "Pictures");
        dir.mkdirs();
        takeFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        takeUri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, takeFile.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            takeUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ignored) {
            // falls back to a file address below
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeUri != null ? takeUri : Uri.fromFile(takeFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE || takeFile == null) return;
        if (resultCode != RESULT_OK) {
            if (takeUri != null) getContentResolver().delete(takeUri, null, null);
            if (takeDirectly) finish();
            return;
        }
        try {
            if (takeUri != null) {
                try (InputStream in = getContentResolver().openInputStream(takeUri);
                     OutputStream out = new FileOutputStream(takeFile)) {
                    byte[] buf = new byte[8192];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
            Bitmap thumb = data == null ? null : (Bitmap) data.getParcelableExtra("data");
            if (takeFile.length() == 0 && thumb != null) {
                try (OutputStream out = new FileOutputStream(takeFile)) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (takeFile.length() == 0) return;
        ArrayList<ImageItem> result = new ArrayList<>(selected);
        result.add(cropIfAsked(ImageItem.ofFile(takeFile)));
        finishWith(result);
    }

    private class GridAdapter extends BaseAdapter {
        @Override public int getCount() { return images.size(); }
        @Override public Object getItem(int position) { return images.get(position); }
        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, cellSize));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                CheckBox check = new CheckBox(ImageGridActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            }
            ImageItem item = images.get(position);
            ImagePicker.display(ImageGridActivity.this, item.path, (ImageView) cell.getChildAt(0), cellSize, cellSize);
            CheckBox check = (CheckBox) cell.getChildAt(1);
            check.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
            check.setChecked(selected.contains(item));
            return cell;
        }
    }
}
