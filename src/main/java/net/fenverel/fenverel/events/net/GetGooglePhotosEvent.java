/*
 * Carries a list of Photo objects, a nextId string and a status code, all stored as given.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Photo;

public class GetGooglePhotosEvent {

    public ArrayList<Photo> photos;
    public String nextId = "";
    public int statusCode = 200;

    /**
     * Leaves statusCode at 200; the three-argument constructor below sets it explicitly instead.
     */
    public GetGooglePhotosEvent(ArrayList<Photo> photos, String nextId) {
        this.photos = photos;
        this.nextId = nextId;
    }

    public GetGooglePhotosEvent(ArrayList<Photo> photos, String nextId, int statusCode) {
        this.photos = photos;
        this.nextId = nextId;
        this.statusCode = statusCode;
    }

}
