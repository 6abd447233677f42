/*
 * Holds a list of Photo objects, stored as the reference passed in.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Photo;

public class GetPhotosEvent {

    public ArrayList<Photo> photos;

    public GetPhotosEvent(ArrayList<Photo> photos) {

        this.photos = photos;
    }
}
