/*
 * Maps the email kinds home, work, other and mobile to Email types; resolve passes this table to
 * Label.resolve, which turns any unlisted kind into TYPE_CUSTOM.
 */
package labels;

import android.provider.ContactsContract.CommonDataKinds.Email;

import java.util.Map;

import kotlin.Pair;

/**
 * Email label kinds and their Android types.
 */
public final class EmailLabel {
    public static final Map<String, Integer> type = Map.of(
            "home", Email.TYPE_HOME, "work", Email.TYPE_WORK, "other", Email.TYPE_OTHER, "mobile", Email.TYPE_MOBILE);

    private EmailLabel() {
    }

    public static Pair<Integer, String> resolve(String kind, String text) {
        return Label.resolve(type, kind, text);
    }
}
