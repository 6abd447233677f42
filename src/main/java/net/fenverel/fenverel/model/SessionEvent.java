/*
 * Carries a named event, with optional options text, as the JSON body that ApiInterface.addEvent
 * posts; the one-argument constructor leaves options null.
 */
package net.fenverel.fenverel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionEvent {
    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("options")
    @Expose
    String options;

    public SessionEvent(String name, String options){
        this.name = name;
        this.options = options;
    }

    public SessionEvent(String name){
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
