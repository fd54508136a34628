package model;

/** A saved or WhatsApp status file: type 12 image, 22 video. */
public class ImageItem {
    public int type;
    public String path, url, fileName;
    /** A WhatsApp status: its content Uri and the WhatsApp folder it came from (e.g. "WhatsApp"). */
    public String uri, folder;
}
