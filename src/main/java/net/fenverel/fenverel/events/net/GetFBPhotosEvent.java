/*
 * Holds a list of Photo objects and an after string; the constructor replaces both defaults, so a
 * null argument leaves that field null.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Photo;

public class GetFBPhotosEvent {

    public ArrayList<Photo> photos = new ArrayList<>();
    public String after = "";

    public GetFBPhotosEvent(ArrayList<Photo> photos, String after) {
        this.photos = photos;
        this.after = after;
    }
}
