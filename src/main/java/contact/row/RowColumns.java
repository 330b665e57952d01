package contact.row;

import android.content.ContentProviderOperation;

import kotlin.Pair;

/**
 * Column helpers for the labelled rows: data2 and data3 are TYPE and LABEL for phones, emails,
 * postal addresses and events.
 */
public final class RowColumns {
    private RowColumns() {
    }

    // Writes the type to data2 and, when there is one, the custom label to data3.
    public static void writeLabel(ContentProviderOperation.Builder builder, Pair<Integer, String> resolved) {
        builder.withValue("data2", resolved.getFirst());
        if (resolved.getSecond() != null) {
            builder.withValue("data3", resolved.getSecond());
        }
    }

    // Writes is_primary as 1 or 0, or nothing when isPrimary is null.
    public static void writePrimary(ContentProviderOperation.Builder builder, Boolean isPrimary) {
        if (isPrimary != null) {
            builder.withValue("is_primary", isPrimary ? 1 : 0);
        }
    }
}
