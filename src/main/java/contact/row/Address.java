/*
 * Holds one postal address of a contact and turns it into a single insert into the Android
 * contacts Data table. Value equality covers every text field and the label but not metadata, so
 * two addresses that differ only in metadata compare equal and hash alike.
 * buildAddressOperation$default resolves the label first and links the row to its raw contact,
 * either directly or by back-reference. It then tags the row with the postal-address MIME type and
 * writes each filled-in field, trimmed, into its own data column.
 */
package contact.row;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import labels.AddressLabel;
import labels.Label;
import util.TextChecks;

public final class Address {
    public final String formatted;
    public final Label label;
    public final String street;
    public final String city;
    public final String state;
    public final String postalCode;
    public final String country;
    public final String poBox;
    public final String neighborhood;
    public final Metadata metadata;

    public Address(String formatted, Label label, String street, String city, String state, String postalCode, String country, String poBox, String neighborhood, Metadata metadata) {
        this.formatted = formatted;
        this.label = label;
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.poBox = poBox;
        this.neighborhood = neighborhood;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return "Address(formatted=" + this.formatted + ", label=" + this.label + ", street=" + this.street + ", city=" + this.city + ", state=" + this.state + ", postalCode=" + this.postalCode + ", country=" + this.country + ", poBox=" + this.poBox + ", neighborhood=" + this.neighborhood + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        // metadata is left out here to match equals; adding it to only one of the two would break
        // the hashCode contract.
        return Objects.hash(this.formatted, this.label, this.street, this.city, this.state, this.postalCode, this.country, this.poBox, this.neighborhood);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address address = (Address) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a field missing on both sides does not
        // make the addresses differ.
        return Intrinsics.areEqual(this.formatted, address.formatted) && Intrinsics.areEqual(this.label, address.label) && Intrinsics.areEqual(this.street, address.street) && Intrinsics.areEqual(this.city, address.city) && Intrinsics.areEqual(this.state, address.state) && Intrinsics.areEqual(this.postalCode, address.postalCode) && Intrinsics.areEqual(this.country, address.country) && Intrinsics.areEqual(this.poBox, address.poBox) && Intrinsics.areEqual(this.neighborhood, address.neighborhood);
    }

    // Set bits of defaultsMask: 1 drops rawContactId, 2 resets backReference to 0, 4 disables yielding.
    public static ContentProviderOperation buildAddressOperation$default(Address address, Long rawContactId, int backReference, boolean yieldAllowed, int defaultsMask) {
        // Example: mask 5 clears rawContactId and turns yielding off but keeps the caller's
        // backReference, so the row is linked by back-reference.
        if ((defaultsMask & 1) != 0) {
            rawContactId = null;
        }
        if ((defaultsMask & 2) != 0) {
            backReference = 0;
        }
        if ((defaultsMask & 4) != 0) {
            yieldAllowed = false;
        }
        String country = address.country;
        String postalCode = address.postalCode;
        String state = address.state;
        String city = address.city;
        String neighborhood = address.neighborhood;
        String poBox = address.poBox;
        String street = address.street;
        String formatted = address.formatted;
        // The label pair is resolved up front but only handed to RowColumns.writeLabel after all
        // address columns are set.
        Pair<Integer, String> resolve = AddressLabel.resolve(address.label.kind, address.label.text);
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        // A known raw contact id is written directly; otherwise raw_contact_id is filled from the
        // result of the operation at index backReference in the same batch, which has to be the
        // insert that creates the raw contact.
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        // Yielding is only switched on here; when the flag is false the builder keeps its default.
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/postal-address_v2");
        // Each field is written only when TextChecks.hasText accepts it, so rejected fields leave
        // their column unset. Values are trimmed first, for example "  Main St " is stored as
        // "Main St" in data4. Columns follow the structured postal kind: data1 formatted, data4
        // street, data5 PO box, data6 neighborhood, data7 city, data8 region, data9 postcode,
        // data10 country.
        if (TextChecks.hasText(formatted)) {
            withValue.withValue("data1", formatted != null ? StringsKt.trim(formatted).toString() : null);
        }
        if (TextChecks.hasText(street)) {
            withValue.withValue("data4", street != null ? StringsKt.trim(street).toString() : null);
        }
        if (TextChecks.hasText(poBox)) {
            withValue.withValue("data5", poBox != null ? StringsKt.trim(poBox).toString() : null);
        }
        if (TextChecks.hasText(neighborhood)) {
            withValue.withValue("data6", neighborhood != null ? StringsKt.trim(neighborhood).toString() : null);
        }
        if (TextChecks.hasText(city)) {
            withValue.withValue("data7", city != null ? StringsKt.trim(city).toString() : null);
        }
        if (TextChecks.hasText(state)) {
            withValue.withValue("data8", state != null ? StringsKt.trim(state).toString() : null);
        }
        if (TextChecks.hasText(postalCode)) {
            withValue.withValue("data9", postalCode != null ? StringsKt.trim(postalCode).toString() : null);
        }
        if (TextChecks.hasText(country)) {
            withValue.withValue("data10", country != null ? StringsKt.trim(country).toString() : null);
        }
        // The label columns are added last, after every address field.
        RowColumns.writeLabel(withValue, resolve);
        return withValue.build();
    }
}
