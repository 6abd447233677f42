/*
 * Holds a list of CoverCategory objects, stored as the same reference the caller passes in.
 */
package net.fenverel.fenverel.events.net;

import java.util.List;

import net.fenverel.fenverel.model.CoverCategory;

public class GetCoversEvent {

    public List<CoverCategory> coverCategories;

    public GetCoversEvent(List<CoverCategory> coverCategories) {
        this.coverCategories = coverCategories;
    }
}
