/*
 * Holds the display and ordering options for one item. The values come from JSON keys named by the
 * Gson annotations, and the object is copied through an Android Parcel by writeToParcel and the
 * Parcel constructor. Each nullable number goes into the parcel as a presence byte, followed by
 * the value only when the byte is 1. The Boolean uses a three-state byte, and strings and string
 * lists use Parcel's own null-aware writers. Reads and writes must follow the same field order,
 * because a Parcel holds no field names.
 */
package net.fenverel.fenverel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every field has a getter and setter, and several also have a chainable with-method that returns
 * this.
 */
public class Options implements Parcelable {
    @Expose
    @SerializedName("minPhoto")
    private Integer minPhoto;
    @Expose
    @SerializedName("maxPhoto")
    private Integer maxPhoto;
    @Expose
    @SerializedName("orientation")
    private String orientation;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("descMini")
    private String descMini;
    @Expose
    @SerializedName("dimensions")
    private String dimensions;
    @Expose
    @SerializedName("deliveryTime")
    private String deliveryTime;
    @Expose
    @SerializedName("aspect")
    private Float aspect;
    @Expose
    @SerializedName("columnCount")
    private Integer columnCount;

    @Expose
    @SerializedName("imageAspect")
    private String imageAspect = null;

    /**
     * Like the other initialised fields, this default of 500 applies to any Options built with the
     * no-argument constructor until a setter, the parcel or JSON data replaces it.
     */
    @Expose
    @SerializedName("minSize")
    private Integer minSize = 500;

    @Expose
    @SerializedName("showDimens")
    private Boolean showDimens = false;

    /**
     * Both image lists start empty rather than null, so a freshly built object returns a usable
     * list from the getters.
     */
    @Expose
    @SerializedName("calendarImages")
    private ArrayList<String> calendarImages = new ArrayList<>();

    @Expose
    @SerializedName("calendarBackgroundImages")
    private ArrayList<String> calendarBackgroundImages = new ArrayList<>();

    public Options() {
    }

    /**
     * Consumes values in exactly the order writeToParcel produced them, so a new field has to be
     * added at the same position in both methods. Otherwise every later read shifts and picks up
     * the wrong bytes.
     */
    protected Options(Parcel in) {
        // A 0 byte means the writer had null and wrote no int after it. For example, the bytes 1
        // then 4 give minPhoto = 4, while a single 0 gives null and the next read moves on to
        // maxPhoto.
        if (in.readByte() == 0) {
            minPhoto = null;
        } else {
            minPhoto = in.readInt();
        }
        if (in.readByte() == 0) {
            maxPhoto = null;
        } else {
            maxPhoto = in.readInt();
        }
        orientation = in.readString();
        desc = in.readString();
        descMini = in.readString();
        dimensions = in.readString();
        deliveryTime = in.readString();
        if (in.readByte() == 0) {
            aspect = null;
        } else {
            aspect = in.readFloat();
        }

        // imageAspect sits between aspect and columnCount in the stream, not where it is declared
        // among the fields.
        imageAspect = in.readString();

        if (in.readByte() == 0) {
            columnCount = null;
        } else {
            columnCount = in.readInt();
        }

        if (in.readByte() == 0) {
            minSize = null;
        } else {
            minSize = in.readInt();
        }

        // 0 = null, 1 = true, 2 = false
        byte tmpShowDimens = in.readByte();
        // Byte 1 gives true, byte 2 gives false and byte 0 gives null, matching the encoding in
        // writeToParcel.
        showDimens = tmpShowDimens == 0 ? null : tmpShowDimens == 1;

        // Parcel's string-list writer records a null list as length -1, and createStringArrayList
        // turns that back into null, so a list that was null stays null after the copy.
        calendarImages = in.createStringArrayList();
        calendarBackgroundImages = in.createStringArrayList();
    }

    public Integer getMinPhoto() {
        return minPhoto;
    }

    public void setMinPhoto(Integer minPhoto) {
        this.minPhoto = minPhoto;
    }

    /**
     * Sets the field and returns the same instance so calls can be chained.
     */
    public Options withMinPhoto(Integer minPhoto) {
        this.minPhoto = minPhoto;
        return this;
    }

    public Integer getMaxPhoto() {
        return maxPhoto;
    }

    public void setMaxPhoto(Integer maxPhoto) {
        this.maxPhoto = maxPhoto;
    }

    public Options withMaxPhoto(Integer maxPhoto) {
        this.maxPhoto = maxPhoto;
        return this;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public Options withOrientation(String orientation) {
        this.orientation = orientation;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Options withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getDescMini() {
        return descMini;
    }

    public void setDescMini(String descMini) {
        this.descMini = descMini;
    }

    public Options withDescMini(String descMini) {
        this.descMini = descMini;
        return this;
    }

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public Options withDimensions(String dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Options withDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
        return this;
    }

    public Float getAspect() {
        return aspect;
    }

    public void setAspect(Float aspect) {
        this.aspect = aspect;
    }

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }


    public String getImageAspect() {
        return imageAspect;
    }

    public void setImageAspect(String imageAspect) {
        this.imageAspect = imageAspect;
    }

    public Integer getMinSize() {
        return minSize;
    }

    public void setMinSize(Integer minSize) {
        this.minSize = minSize;
    }

    public Boolean getShowDimens() {
        return showDimens;
    }

    public void setShowDimens(Boolean showDimens) {
        this.showDimens = showDimens;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this object.
     */
    public ArrayList<String> getCalendarImages() {
        return calendarImages;
    }

    public void setCalendarImages(ArrayList<String> calendarImages) {
        this.calendarImages = calendarImages;
    }

    public ArrayList<String> getCalendarBackgroundImages() {
        return calendarBackgroundImages;
    }

    public void setCalendarBackgroundImages(ArrayList<String> calendarBackgroundImages) {
        this.calendarBackgroundImages = calendarBackgroundImages;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check comes before writeInt because passing a null Integer to writeInt would
        // fail on unboxing. For example, null writes only byte 0, while 3 writes byte 1 and then
        // int 3.
        if (minPhoto == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(minPhoto);
        }
        if (maxPhoto == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(maxPhoto);
        }
        dest.writeString(orientation);
        dest.writeString(desc);
        dest.writeString(descMini);
        dest.writeString(dimensions);
        dest.writeString(deliveryTime);
        if (aspect == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(aspect);
        }

        dest.writeString(imageAspect);

        if (columnCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(columnCount);
        }

        if (minSize == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(minSize);
        }

        // For example, true writes 1, false writes 2 and null writes 0.
        dest.writeByte((byte) (showDimens == null ? 0 : showDimens ? 1 : 2));

        dest.writeStringList(calendarImages);
        dest.writeStringList(calendarBackgroundImages);
    }

    /**
     * Android uses this static field to rebuild Options from a parcel via the protected
     * constructor, and newArray supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
