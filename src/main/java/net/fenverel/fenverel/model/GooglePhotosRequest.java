/*
 * Gson request body holding one package-private page token under the key nextPageToken, set only
 * by the constructor.
 */
package net.fenverel.fenverel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GooglePhotosRequest {

    @SerializedName("nextPageToken")
    @Expose
    String nextPageToken;

    public GooglePhotosRequest(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }


}
