/*
 * A Parcelable value holding an int, a string, a display text and a checked flag, for passing
 * selectable items through Android Parcels. writeToParcel and the Parcel constructor must read and
 * write the fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.ValneRel.project.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Fara419MultipleSelectBean implements Parcelable {

    /**
     * All four fields are parcelled, so a new field must be added to both writeToParcel and the
     * Parcel constructor at the same position.
     */
    private int intValue;
    private String stringValue;
    private String text;
    private boolean isCheck ;

    public Fara419MultipleSelectBean(){

    }
    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: int, string, string, byte. Any
        // mismatch misreads every field after it.
        dest.writeInt(this.intValue);
        dest.writeString(this.stringValue);
        dest.writeString(this.text);
        // Parcel has no boolean write here, so the flag is stored as one byte, 1 or 0.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public Fara419MultipleSelectBean(Parcel in) {
        this.intValue = in.readInt();
        this.stringValue = in.readString();
        this.text = in.readString();
        // Any non-zero byte reads back as true.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this public static final CREATOR field by name when unparcelling.
     */
    public static final Creator<Fara419MultipleSelectBean> CREATOR = new Creator<Fara419MultipleSelectBean>() {
        @Override
        public Fara419MultipleSelectBean createFromParcel(Parcel source) {
            return new Fara419MultipleSelectBean(source);
        }

        @Override
        public Fara419MultipleSelectBean[] newArray(int size) {
            // Only allocates the array. Its slots start null.
            return new Fara419MultipleSelectBean[size];
        }
    };
}
