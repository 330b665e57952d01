/*
 * Maps the event kinds anniversary, other and birthday to Event types; resolve passes this table
 * to Label.resolve, so any unlisted kind becomes TYPE_CUSTOM with a label.
 */
package labels;

import android.provider.ContactsContract.CommonDataKinds.Event;

import java.util.Map;

import kotlin.Pair;

/**
 * Event label kinds and their Android types.
 */
public final class EventLabel {
    public static final Map<String, Integer> type = Map.of(
            "anniversary", Event.TYPE_ANNIVERSARY, "other", Event.TYPE_OTHER, "birthday", Event.TYPE_BIRTHDAY);

    private EventLabel() {
    }

    public static Pair<Integer, String> resolve(String kind, String text) {
        return Label.resolve(type, kind, text);
    }
}
