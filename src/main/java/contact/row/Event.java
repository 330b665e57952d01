/*
 * Holds a contact event date with an optional year and inserts it as an event row in the Android
 * contacts Data table. formatDate turns the date parts into the single string stored in data1. The
 * builder links the row to its raw contact, writes that string and adds the resolved label.
 * Equality and hashing ignore metadata.
 */
package contact.row;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import labels.EventLabel;
import labels.Label;

public final class Event {
    public final Integer year;
    public final int month;
    public final int day;
    public final Label label;
    public final Metadata metadata;

    public Event(Integer year, int month, int day, Label label, Metadata metadata) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.label = label;
        this.metadata = metadata;
    }

    // Without a year the date uses the "--MM-dd" form.
    public final String formatDate() {
        // Example: year 1990, month 3, day 7 gives "1990-03-07"; the same date with a null year
        // gives "--03-07". Month and day are padded to two digits but not range-checked here, so a
        // value such as 13 passes through unchanged.
        Integer year = this.year;

        if (year != null) {
            return String.format("%04d-%02d-%02d", year, this.month, this.day);
        }
        return String.format("--%02d-%02d", this.month, this.day);
    }

    @Override
    public String toString() {
        return "Event(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", label=" + this.label + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.year, this.month, this.day, this.label);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        // month and day are primitives compared with ==, while year is boxed and may be null, and
        // two null years count as equal.
        return Intrinsics.areEqual(this.year, event.year) && this.month == event.month && this.day == event.day && Intrinsics.areEqual(this.label, event.label);
    }

    // Set bits of defaultsMask: 1 drops rawContactId, 2 resets backReference to 0, 4 disables yielding.
    public static ContentProviderOperation buildEventOperation$default(Event event, Long rawContactId, int backReference, boolean yieldAllowed, int defaultsMask) {
        // Example: mask 7 yields a row linked to batch index 0 with yielding off, whatever the
        // caller passed for those three arguments.
        if ((defaultsMask & 1) != 0) {
            rawContactId = null;
        }
        if ((defaultsMask & 2) != 0) {
            backReference = 0;
        }
        if ((defaultsMask & 4) != 0) {
            yieldAllowed = false;
        }
        Pair<Integer, String> resolve = EventLabel.resolve(event.label.kind, event.label.text);
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/contact_event");
        // The date is always written, because formatDate builds its result with String.format,
        // which never returns null.
        withValue.withValue("data1", event.formatDate());
        // Adds the label columns resolved by EventLabel.resolve above.
        RowColumns.writeLabel(withValue, resolve);
        return withValue.build();
    }
}
