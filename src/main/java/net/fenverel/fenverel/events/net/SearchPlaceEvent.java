/*
 * Holds a list of PlaceSearch objects; the constructor stores the caller's list without copying
 * it.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.PlaceSearch;

public class SearchPlaceEvent {

    public ArrayList<PlaceSearch> placeSearch;

    public SearchPlaceEvent(ArrayList<PlaceSearch> placeSearch) {
        this.placeSearch = placeSearch;
    }
}
