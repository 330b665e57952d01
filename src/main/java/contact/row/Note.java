/*
 * Holds the free-text note of a contact and builds the insert that stores it as a note row in the
 * Android contacts Data table. Equality and hashing look at the note text only, never at metadata.
 * The builder links the row to a raw contact by id or back-reference and writes the text unchanged
 * into data1, with no trimming and no label.
 */
package contact.row;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Note {
    public final String note;
    public final Metadata metadata;

    /**
     * The parameters arrive metadata first, the reverse of the field order.
     */
    public Note(Metadata metadata, String note) {
        this.note = note;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return "Note(note=" + this.note + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.note);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Note with equal text matches, including two null notes, whatever their metadata.
        return (obj instanceof Note) && Intrinsics.areEqual(this.note, ((Note) obj).note);
    }

    // Set bits of defaultsMask: 1 drops rawContactId, 2 resets backReference to 0, 4 disables yielding.
    public static ContentProviderOperation buildNoteOperation$default(Note note, Long rawContactId, int backReference, boolean yieldAllowed, int defaultsMask) {
        // Example: mask 1 alone links the row by back-reference to the caller's backReference
        // index.
        if ((defaultsMask & 1) != 0) {
            rawContactId = null;
        }
        if ((defaultsMask & 2) != 0) {
            backReference = 0;
        }
        if ((defaultsMask & 4) != 0) {
            yieldAllowed = false;
        }
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            // Without an id, raw_contact_id comes from the result of the batch operation at index
            // backReference.
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/note");
        withValue.withValue("data1", note.note);
        return withValue.build();
    }
}
