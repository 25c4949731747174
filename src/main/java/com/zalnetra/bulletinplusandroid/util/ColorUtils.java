package com.zalnetra.bulletinplusandroid.util;

/**
 * Helpers for the colour codes of the church configuration, which may come without a '#'.
 */
public class ColorUtils
{
    /**
     * Returns the colour code with a leading '#', added when missing ("ff0000" -> "#ff0000").
     */
    public static String addSharpToColorCode(String color)
    {
        // A null color throws NullPointerException; the rest of the code is not checked.
        return color.startsWith("#") ? color : "#" + color;
    }
}
