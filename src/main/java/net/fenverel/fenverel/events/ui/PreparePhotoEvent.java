/*
 * Carries a Photo together with an isDone flag, both set by the constructor.
 */
package net.fenverel.fenverel.events.ui;

import net.fenverel.fenverel.model.Photo;

public class PreparePhotoEvent {

    public Photo photo;
    public boolean isDone;

    public PreparePhotoEvent(Photo photo, boolean isDone){
        this.isDone = isDone;
        this.photo = photo;

    }
}
