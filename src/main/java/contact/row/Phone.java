/*
 * Holds one phone number of a contact with an optional normalized form and primary flag. It can
 * build the insert that stores the number as a phone row in the Android contacts Data table, or
 * flatten itself into an insertion-ordered map through toMap. Equality and hashing cover number,
 * normalizedNumber, isPrimary and label but not metadata. The builder resolves the label first,
 * links the row to its raw contact, then writes the number, the label columns and the primary
 * flag.
 */
package contact.row;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import labels.Label;
import labels.PhoneLabel;

public final class Phone {
    public final String number;
    public final String normalizedNumber;
    public final Boolean isPrimary;
    public final Label label;
    public final Metadata metadata;

    public Phone(String number, String normalizedNumber, Boolean isPrimary, Label label, Metadata metadata) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.isPrimary = isPrimary;
        this.label = label;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return "Phone(number=" + this.number + ", normalizedNumber=" + this.normalizedNumber + ", isPrimary=" + this.isPrimary + ", label=" + this.label + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        // Leaves metadata out, in step with equals.
        return Objects.hash(this.number, this.normalizedNumber, this.isPrimary, this.label);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Phone)) {
            return false;
        }
        Phone phone = (Phone) obj;
        return Intrinsics.areEqual(this.number, phone.number) && Intrinsics.areEqual(this.normalizedNumber, phone.normalizedNumber) && Intrinsics.areEqual(this.isPrimary, phone.isPrimary) && Intrinsics.areEqual(this.label, phone.label);
    }

    public final LinkedHashMap toMap() {
        // number and label always come first, and number is stored even when null. The optional
        // keys follow in a fixed order and are left out, not set to null, when missing. Example: a
        // phone with isPrimary true and no normalized number or metadata yields the keys number,
        // label and isPrimary.
        LinkedHashMap mapOf = MapsKt.linkedMapOf(new Pair[]{new Pair("number", this.number), new Pair("label", this.label.toMap())});
        String normalizedNumber = this.normalizedNumber;
        if (normalizedNumber != null) {
            mapOf.put("normalizedNumber", normalizedNumber);
        }
        Boolean isPrimary = this.isPrimary;
        if (isPrimary != null) {
            mapOf.put("isPrimary", isPrimary);
        }
        Metadata metadata = this.metadata;
        if (metadata != null) {
            mapOf.put("metadata", metadata.toMap());
        }
        return mapOf;
    }

    // Set bits of defaultsMask: 1 drops rawContactId, 2 resets backReference to 0, 4 disables yielding.
    public static ContentProviderOperation buildPhoneOperation$default(Phone phone, Long rawContactId, int backReference, boolean yieldAllowed, int defaultsMask) {
        // Example: mask 1 with yieldAllowed true gives a back-reference row that still allows
        // yielding.
        if ((defaultsMask & 1) != 0) {
            rawContactId = null;
        }
        if ((defaultsMask & 2) != 0) {
            backReference = 0;
        }
        if ((defaultsMask & 4) != 0) {
            yieldAllowed = false;
        }
        Pair<Integer, String> resolve = PhoneLabel.resolve(phone.label.kind, phone.label.text);
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/phone_v2");
        // The number is written untrimmed, and normalizedNumber is not written to any column here.
        withValue.withValue("data1", phone.number);
        RowColumns.writeLabel(withValue, resolve);
        // writePrimary receives the flag as it stands, null included, after the label columns.
        RowColumns.writePrimary(withValue, phone.isPrimary);
        return withValue.build();
    }

    // Bit 2 of defaultsMask drops normalizedNumber, bit 8 uses the "mobile" label.
    public Phone(String number, String normalizedNumber, Label label, int defaultsMask) {
        // Example: mask 10 sets both bits, giving a null normalizedNumber and a "mobile" label
        // whatever was passed. This constructor always passes null for isPrimary and metadata.
        this(number, (defaultsMask & 2) != 0 ? null : normalizedNumber, null, (defaultsMask & 8) != 0 ? new Label("mobile") : label, null);
    }
}
