/*
 * Record of an album order, mapped by Gson and passed between components as a Parcelable. It holds
 * the user, status, album JSON, cover, creation time, refId, folder and zip File, and order id.
 */
package net.fenverel.fenverel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.Date;

import net.fenverel.fenverel.App;

public class OldAlbumOrder implements Parcelable {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("user")
    @Expose
    public User user;
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("albumJson")
    @Expose
    public String albumJson;
    @SerializedName("coverId")
    @Expose
    public int coverId;
    @SerializedName("created")
    @Expose
    public Date created;
    @SerializedName("refId")
    @Expose
    public int refId;
    @SerializedName("folderUri")
    @Expose
    public File folderUri;
    @SerializedName("zipFile")
    @Expose
    public File zipFile;
    @SerializedName("orderId")
    @Expose
    public int orderId;

    public OldAlbumOrder() {
    }


    protected OldAlbumOrder(Parcel in) {
        this.id = in.readInt();
        this.user = (User) in.readValue(User.class.getClassLoader());
        this.status = in.readInt();
        this.albumJson = in.readString();
        this.coverId = in.readInt();
        // -1 stands for a null created date, matching writeToParcel. A real Date exactly -1 ms
        // from the epoch would therefore come back as null.
        long tmpCreated = in.readLong();
        this.created = tmpCreated != -1 ? new Date(tmpCreated) : null;
        this.refId = in.readInt();
        // File is Serializable, so writeValue stores these through Java serialization and they
        // come back as new File objects with the same paths.
        this.folderUri = (File) in.readValue(File.class.getClassLoader());
        this.zipFile = (File) in.readValue(File.class.getClassLoader());
        this.orderId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeValue(this.user);
        dest.writeInt(this.status);
        dest.writeString(this.albumJson);
        dest.writeInt(this.coverId);
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeInt(this.refId);
        dest.writeValue(this.folderUri);
        dest.writeValue(this.zipFile);
        dest.writeInt(this.orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Renders the order as JSON with the Gson held by App.getInstance(), so toString depends
        // on that instance being available.
        return App.getInstance().getGson().toJson(this);
    }

    /**
     * Rebuilds orders through the protected Parcel constructor when Android unparcels them.
     */
    public static final Creator<OldAlbumOrder> CREATOR = new Creator<OldAlbumOrder>() {
        @Override
        public OldAlbumOrder createFromParcel(Parcel source) {
            return new OldAlbumOrder(source);
        }

        @Override
        public OldAlbumOrder[] newArray(int size) {
            return new OldAlbumOrder[size];
        }
    };
}
