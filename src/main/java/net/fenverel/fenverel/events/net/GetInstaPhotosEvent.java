/*
 * Carries a list of Photo objects and a maxId string, both stored by the constructor as given.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Photo;

public class GetInstaPhotosEvent {

    public ArrayList<Photo> photos;
    public String maxId = "";

    public GetInstaPhotosEvent(ArrayList<Photo> photos, String maxId) {
        this.photos = photos;
        this.maxId = maxId;
    }
}
