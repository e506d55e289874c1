/*
 * A Parcelable value holding an int, a string and a display text, for passing a selectable option
 * through Android Parcels. writeToParcel and the Parcel constructor use the same field order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.ValneRel.project.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Fara419SingleSelectBean implements Parcelable {

    private int intValue;
    private String stringValue;
    private String text;

    /**
     * Reads the fields in the order writeToParcel writes them: int, string, string.
     */
    public Fara419SingleSelectBean(Parcel in) {
        this.intValue = in.readInt();
        this.stringValue = in.readString();
        this.text = in.readString();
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
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay in step with the Parcel constructor. A mismatch would misread the
        // fields that follow.
        dest.writeInt(this.intValue);
        dest.writeString(this.stringValue);
        dest.writeString(this.text);
    }

    public Fara419SingleSelectBean(){

    }
    /**
     * Android looks up this public static final CREATOR field by name to unparcel instances.
     */
    public static final Creator<Fara419SingleSelectBean> CREATOR = new Creator<Fara419SingleSelectBean>() {
        @Override
        public Fara419SingleSelectBean createFromParcel(Parcel source) {
            return new Fara419SingleSelectBean(source);
        }

        @Override
        public Fara419SingleSelectBean[] newArray(int size) {
            return new Fara419SingleSelectBean[size];
        }
    };
}
