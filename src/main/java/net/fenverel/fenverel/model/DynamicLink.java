/*
 * Gson request body with one package-private field, sent under the key dynamicLink and set only by
 * the constructor.
 */
package net.fenverel.fenverel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicLink {

    @SerializedName("dynamicLink")
    @Expose
    String dynamicLink;

    public DynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }
}
