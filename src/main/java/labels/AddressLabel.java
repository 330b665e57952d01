/*
 * Maps the postal kinds home, work and other to StructuredPostal types; resolve passes this table
 * to Label.resolve, so any other kind becomes TYPE_CUSTOM with a label.
 */
package labels;

import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import java.util.Map;

import kotlin.Pair;

/**
 * Postal address label kinds and their Android types.
 */
public final class AddressLabel {
    public static final Map<String, Integer> type = Map.of(
            "home", StructuredPostal.TYPE_HOME, "work", StructuredPostal.TYPE_WORK, "other", StructuredPostal.TYPE_OTHER);

    private AddressLabel() {
    }

    public static Pair<Integer, String> resolve(String kind, String text) {
        return Label.resolve(type, kind, text);
    }
}
