package app.strings.builder.outline;

public final class StringConcat {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(String start, int value, String end) {
        return start + value + end;
    }
}
