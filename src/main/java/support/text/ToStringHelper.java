/*
 * create starts a builder with an opening text; build appends a value and a closing text and
 * returns the result.
 */
package support.text;

/**
 * The StringBuilder steps that the playback models' toString methods share.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static String build(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
