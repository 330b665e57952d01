/*
 * Holds one email address of a contact and builds the insert that stores it as an email row in the
 * Android contacts Data table. Equality and hashing use address, isPrimary and label only, leaving
 * metadata out. The builder links the row to its raw contact, writes the address into data1, then
 * hands the resolved label and the primary flag to the shared RowColumns helpers.
 */
package contact.row;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import labels.EmailLabel;
import labels.Label;

public final class Email {
    public final String address;
    public final Boolean isPrimary;
    public final Label label;
    public final Metadata metadata;

    public Email(String address, Boolean isPrimary, Label label, Metadata metadata) {
        this.address = address;
        this.isPrimary = isPrimary;
        this.label = label;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return "Email(address=" + this.address + ", isPrimary=" + this.isPrimary + ", label=" + this.label + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        // metadata is omitted so that hashing stays consistent with equals.
        return Objects.hash(this.address, this.isPrimary, this.label);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Email)) {
            return false;
        }
        Email email = (Email) obj;
        return Intrinsics.areEqual(this.address, email.address) && Intrinsics.areEqual(this.isPrimary, email.isPrimary) && Intrinsics.areEqual(this.label, email.label);
    }

    // Set bits of defaultsMask: 1 drops rawContactId, 2 resets backReference to 0, 4 disables yielding.
    public static ContentProviderOperation buildEmailOperation$default(Email email, Long rawContactId, int backReference, boolean yieldAllowed, int defaultsMask) {
        // Example: mask 3 forces a back-reference to index 0, the first operation of the batch,
        // while keeping the caller's yield choice.
        if ((defaultsMask & 1) != 0) {
            rawContactId = null;
        }
        if ((defaultsMask & 2) != 0) {
            backReference = 0;
        }
        if ((defaultsMask & 4) != 0) {
            yieldAllowed = false;
        }
        Pair<Integer, String> resolve = EmailLabel.resolve(email.label.kind, email.label.text);
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        // Uses the direct id when one is known, otherwise the id produced by the batch operation
        // at index backReference.
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/email_v2");
        // The address is neither trimmed nor checked, unlike the address and organization fields,
        // so a blank value is written as it is.
        withValue.withValue("data1", email.address);
        RowColumns.writeLabel(withValue, resolve);
        // writePrimary receives the Boolean as it stands, including null.
        RowColumns.writePrimary(withValue, email.isPrimary);
        return withValue.build();
    }
}
