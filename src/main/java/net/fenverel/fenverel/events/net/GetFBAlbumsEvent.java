/*
 * Holds a list of Album objects and an after string; the constructor replaces both defaults, so a
 * null argument leaves that field null.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Album;

public class GetFBAlbumsEvent {

    public ArrayList<Album> albums = new ArrayList<>();
    public String after = "";

    public GetFBAlbumsEvent(ArrayList<Album> albums, String after) {
        this.albums = albums;
        this.after = after;
    }
}
