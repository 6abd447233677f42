/*
 * Values received as JSON and passed between components as a Parcelable: an int, a currency string
 * and four boxed numbers. The boxed numbers start at 0 when made through the no-arg constructor.
 * The parcel code keeps their nulls by writing a presence byte before each one.
 */
package net.fenverel.fenverel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info implements Parcelable {


    @SerializedName("android")
    @Expose
    public int android;

    @SerializedName("currency")
    @Expose
    public String currency;

    /**
     * The 0 default stays when the JSON has no such key, because Gson builds the object through
     * the no-arg constructor. An explicit JSON null still sets the field to null.
     */
    @SerializedName("fastPrice")
    @Expose
    public Float fastPrice = 0F;

    @SerializedName("giftPackagePrice")
    @Expose
    public Float giftPackagePrice = 0F;

    @SerializedName("referralPercentage")
    @Expose
    public Integer referralPercentage = 0;

    @SerializedName("referralPoints")
    @Expose
    public Float referralPoints = 0F;

    public Info() {
    }

    protected Info(Parcel in) {

        android = in.readInt();

        currency = in.readString();
        // A 0 byte means the writer saw null and wrote no value after it, so nothing more is read
        // for this field.
        if (in.readByte() == 0) {
            fastPrice = null;
        } else {
            fastPrice = in.readFloat();
        }

        if (in.readByte() == 0) {
            giftPackagePrice = null;
        } else {
            giftPackagePrice = in.readFloat();
        }

        if (in.readByte() == 0) {
            referralPercentage = null;
        } else {
            referralPercentage = in.readInt();
        }

        if (in.readByte() == 0) {
            referralPoints = null;
        } else {
            referralPoints = in.readFloat();
        }
    }

    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(android);

        parcel.writeString(currency);

        // For a fastPrice of 2.5 this writes byte 1 and then float 2.5; for null it writes only
        // byte 0. The next three fields follow the same pattern in the same order.
        if (fastPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(fastPrice);
        }

        if (giftPackagePrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(giftPackagePrice);
        }

        if (referralPercentage == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(referralPercentage);
        }

        if (referralPoints == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(referralPoints);
        }
    }
}
