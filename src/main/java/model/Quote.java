package model;

/** A quote: from the local database (text_id, text, text_cate) or the server (id, text, category). */
public class Quote {
    public int id, quoteId;
    public String text, category = "", tag, author;
}
