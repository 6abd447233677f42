/*
 * Carries a float progress value and an isUpload flag, both taken from the constructor.
 */
package net.fenverel.fenverel.events.ui;

public class ProgressEvent {

    public float progress;
    public boolean isUpload;


    public ProgressEvent(float progress, boolean isUpload){
        this.progress = progress;
        this.isUpload = isUpload;

    }
}
