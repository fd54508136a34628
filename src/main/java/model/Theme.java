package model;

/** A quote theme of the server: background image, font and text style. */
public class Theme {
    public int id, themeId, fontSize, fontGravity, gravity, fontSpacing, lineSpacing;
    public String imageName, fileName, fontName, fontColor, fontShadow, shadowColor;
}
