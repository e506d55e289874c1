/*
 * Describes one media entry for a list: a file path, whether it is a video along with its preview
 * bitmap, selection and edit flags, an item type and date strings. getItemType lets a multi-type
 * adapter from the BaseRecyclerViewAdapterHelper library pick a layout for each entry. The
 * Parcelable methods let an entry be put into an Android Parcel and rebuilt from it.
 */
package com.renvivio.custom;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Fara419MultiMediaBean implements Parcelable, MultiItemEntity {

    private boolean isCheck;
    private boolean isEdit;
    private String path;
    private Bitmap videoBitmap;
    private boolean video;
    private int itemType;
    private String date;
    private String date1;
    public Fara419MultiMediaBean(){

    }
    public Fara419MultiMediaBean(String path) {
        this.path = path;
    }

    /**
     * The only constructor that sets video to true. The path-only constructor leaves video false
     * and videoBitmap null.
     */
    public Fara419MultiMediaBean(String path,Bitmap videoBitmap) {
        this.path = path;
        this.video = true;
        this.videoBitmap = videoBitmap;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and changing one side without
     * the other misaligns every later read. itemType, date and date1 are not in the parcel, so a
     * restored copy has itemType 0 and null dates.
     */
    public Fara419MultiMediaBean(Parcel in) {
        isCheck = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        path = in.readString();
        videoBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        video = in.readByte() != 0;
    }

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public static final Creator<Fara419MultiMediaBean> CREATOR = new Creator<Fara419MultiMediaBean>() {
        @Override
        public Fara419MultiMediaBean createFromParcel(Parcel in) {
            return new Fara419MultiMediaBean(in);
        }

        @Override
        public Fara419MultiMediaBean[] newArray(int size) {
            return new Fara419MultiMediaBean[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public Bitmap getVideoBitmap() {
        return videoBitmap;
    }

    public void setVideoBitmap(Bitmap videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Returns this so calls can be chained, as in new Fara419MultiMediaBean(p).setEdit(true).
     */
    public Fara419MultiMediaBean setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeString(path);
        // Bitmap is itself Parcelable, so the pixels travel inside the parcel. A null bitmap is
        // written as null and read back as null.
        dest.writeParcelable(videoBitmap, flags);
        dest.writeByte((byte) (video ? 1 : 0));
    }

    @Override
    public String toString() {
        return "MultiMediaBean{" +
                "isCheck=" + isCheck +
                ", isEdit=" + isEdit +
                ", path='" + path + '\'' +
                ", videoBitmap=" + videoBitmap +
                ", video=" + video +
                ", itemType=" + itemType +
                ", date='" + date + '\'' +
                '}';
    }
}
