/*
 * Plain mutable holder for one album. scroll starts at 0, the other fields start at Java defaults,
 * and coverId stays null until set.
 */
package net.fenverel.fenverel.model;

public class Album {
    public Long coverId;
    public String name;
    public String id;
    public String thumb;
    public int count;
    public int scroll=0;
}
