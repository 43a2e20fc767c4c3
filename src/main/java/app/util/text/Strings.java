package app.util.text;

public final class Strings {
    public static String concat(String first, Object second) {
        return first + second;
    }
}
