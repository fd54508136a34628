package model;

/** A quote theme of the server: background image, font and text style. */
public class Theme {
    public int id, fontSize, fontGravity, fontSpacing;
    public String imageName, fontName, fontColor, fontShadow;
}
