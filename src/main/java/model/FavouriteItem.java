package model;

/** A row of the favourites table: source_key (the item's id), source (its text or path) and type. */
public class FavouriteItem {
    public int itemId, type;
    public String source;
}
