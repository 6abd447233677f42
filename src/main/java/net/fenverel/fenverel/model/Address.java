/*
 * Postal and contact details of one address, mapped by Gson to JSON keys of the same names and
 * passed between Android components as a Parcelable through CREATOR.
 */
package net.fenverel.fenverel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {


  @SerializedName("id")
  @Expose
  public int id;
  @SerializedName("phone")
  @Expose
  public String phone;
  @SerializedName("address")
  @Expose
  public String address;
  @SerializedName("note")
  @Expose
  public String note;
  @SerializedName("fullName")
  @Expose
  public String fullName;
  @SerializedName("city")
  @Expose
  public String city;
  @SerializedName("postalCode")
  @Expose
  public String postalCode;
  @SerializedName("email")
  @Expose
  public String email;
  @SerializedName("county")
  @Expose
  public String county;
  @SerializedName("estate")
  @Expose
  public String estate;
  @SerializedName("number")
  @Expose
  public String number;
  @SerializedName("place")
  @Expose
  public String place;
  @SerializedName("country")
  @Expose
  public String country;

  /**
   * Leaves every field at its Java default; Gson can build instances from JSON through it.
   */
  public Address() {
  }

  /**
   * The read order must match writeToParcel exactly. estate comes before email in both methods,
   * unlike the field order. county follows email in both methods.
   */
  protected Address(Parcel in) {
    this.id = in.readInt();
    this.phone = in.readString();
    this.address = in.readString();
    this.note = in.readString();
    this.fullName = in.readString();
    this.city = in.readString();
    this.postalCode = in.readString();
    this.estate = in.readString();
    this.email = in.readString();
    this.county = in.readString();
    this.number = in.readString();
    this.place = in.readString();
    this.country = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString accepts null, so any string field may be null and comes back null. id is written
    // first as a plain int.
    dest.writeInt(this.id);
    dest.writeString(this.phone);
    dest.writeString(this.address);
    dest.writeString(this.note);
    dest.writeString(this.fullName);
    dest.writeString(this.city);
    dest.writeString(this.postalCode);
    dest.writeString(this.estate);
    dest.writeString(this.email);
    dest.writeString(this.county);
    dest.writeString(this.number);
    dest.writeString(this.place);
    dest.writeString(this.country);
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android looks up this static field by name to rebuild an Address from a parcel; it hands the
   * parcel to the protected constructor.
   */
  public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel source) {
      return new Address(source);
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };
}
