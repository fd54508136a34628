package model;

/** A photo of the server: its path under the media host, its id, and the row type ("TAGS" for the tag row). */
public class Photo {
    public int id;
    public String path, type;

    public Photo(String path, int id, String type) {
        this.path = path;
        this.id = id;
        this.type = type;
    }
}
