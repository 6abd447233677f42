/*
 * Camera details of one photo, read from JSON by Gson under the keys shown and passed between
 * components as a Parcelable. Every field is a String or a boxed Double that may be null. The
 * parcel code writes the fields and reads them back in one fixed order, using writeValue and
 * readValue.
 */
package net.fenverel.fenverel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GPhoto implements Parcelable {

    @SerializedName("cameraMake")
    @Expose
    private String cameraMake;
    @SerializedName("cameraModel")
    @Expose
    private String cameraModel;
    @SerializedName("focalLength")
    @Expose
    private Double focalLength;
    @SerializedName("apertureFNumber")
    @Expose
    private Double apertureFNumber;
    @SerializedName("isoEquivalent")
    @Expose
    private Double isoEquivalent;
    @SerializedName("exposureTime")
    @Expose
    private String exposureTime;

    /**
     * readValue returns what writeValue stored along with its type tag, so a null written by
     * writeToParcel comes back as null. The six reads must stay in the order of the six writes.
     */
    protected GPhoto(Parcel in) {
        cameraMake = (String) in.readValue(String.class.getClassLoader());
        cameraModel = (String) in.readValue(String.class.getClassLoader());
        focalLength = (Double) in.readValue(Double.class.getClassLoader());
        apertureFNumber = (Double) in.readValue(Double.class.getClassLoader());
        isoEquivalent = (Double) in.readValue(Double.class.getClassLoader());
        exposureTime = (String) in.readValue(String.class.getClassLoader());
    }

    public GPhoto() {
    }

    public String getCameraMake() {
        return cameraMake;
    }

    public void setCameraMake(String cameraMake) {
        this.cameraMake = cameraMake;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public Double getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(Double focalLength) {
        this.focalLength = focalLength;
    }

    public Double getApertureFNumber() {
        return apertureFNumber;
    }

    public void setApertureFNumber(Double apertureFNumber) {
        this.apertureFNumber = apertureFNumber;
    }

    public Double getIsoEquivalent() {
        return isoEquivalent;
    }

    public void setIsoEquivalent(Double isoEquivalent) {
        this.isoEquivalent = isoEquivalent;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type. That costs more bytes than writeString or
     * writeDouble, but no separate null flag is needed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cameraMake);
        dest.writeValue(cameraModel);
        dest.writeValue(focalLength);
        dest.writeValue(apertureFNumber);
        dest.writeValue(isoEquivalent);
        dest.writeValue(exposureTime);
    }

    /**
     * Android reaches this field by name when it unparcels a GPhoto, so it must stay even though
     * nothing in this class refers to it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GPhoto> CREATOR = new Parcelable.Creator<GPhoto>() {
        @Override
        public GPhoto createFromParcel(Parcel in) {
            return new GPhoto(in);
        }

        @Override
        public GPhoto[] newArray(int size) {
            return new GPhoto[size];
        }
    };
}
