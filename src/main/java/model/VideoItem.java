package model;

/** A video of the server: id, path under the media host, row type ("TAGS" for the tag row) and thumbnail path. */
public class VideoItem {
    public int id;
    public String videoPath, type, thumbnailPath;

    public VideoItem(int id, String videoPath, String type, String thumbnailPath) {
        this.id = id;
        this.videoPath = videoPath;
        this.type = type;
        this.thumbnailPath = thumbnailPath;
    }
}
