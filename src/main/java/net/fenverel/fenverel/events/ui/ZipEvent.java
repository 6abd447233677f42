/*
 * Carries an isDone flag, a File and an OrderItem; the constructor takes the file as its second
 * argument and stores it as zipFile.
 */
package net.fenverel.fenverel.events.ui;

import java.io.File;

import net.fenverel.fenverel.model.OrderItem;

public class ZipEvent {
    public OrderItem orderItem;
    public boolean isDone = false;
    public File zipFile;

    public ZipEvent(boolean isDone, File file, OrderItem orderItem){
        this.isDone = isDone;
        this.zipFile = file;
        this.orderItem = orderItem;
    }
}
