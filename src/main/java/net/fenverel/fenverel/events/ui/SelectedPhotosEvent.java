package net.fenverel.fenverel.events.ui;

import net.fenverel.fenverel.model.Photo;

/**
 * Optionally carries a Photo; the no-argument constructor leaves photo null.
 */
public class SelectedPhotosEvent {

    public Photo photo;

    public SelectedPhotosEvent() {
    }

    public SelectedPhotosEvent(Photo photo) {
        this.photo = photo;
    }
}
