package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for ImageSelector's picker screen: lists the pictures in the phone's media store, newest
 * first; tapping one (single mode) returns its path in {@link ImageSelector#SELECT_RESULT}.
 */
public class ImageSelectorActivity extends Activity {
    private final ArrayList<String> paths = new ArrayList<>();

    /**
     * Unlike the library's picker, this screen reads none of the intent's extras, so it allows
     * only one pick and has no camera, preview or count limit. Its result's IS_CAMERA_IMAGE is
     * always false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();
        ListView list = new ListView(this);
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> result = new ArrayList<>();
            result.add(paths.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result)
                    .putExtra(ImageSelector.IS_CAMERA_IMAGE, false));
            finish();
        });
        setContentView(list);
    }

    @SuppressWarnings("deprecation")
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media store on this phone: an empty list
        }
    }
}
