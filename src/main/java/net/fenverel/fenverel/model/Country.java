/*
 * Holds one country entry. The constructor sets image, name and both codes; selected starts false
 * until it is set directly.
 */
package net.fenverel.fenverel.model;

public class Country {

    public int image;
    public String name;
    public String code;
    public String localCode;
    public boolean selected;

    public Country(int image, String name, String code, String localCode) {
        this.image = image;
        this.name = name;
        this.code = code;
        this.localCode = localCode;
    }
}
